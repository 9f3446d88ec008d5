/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package androidx.appcompat.mad;

public class Readme {}

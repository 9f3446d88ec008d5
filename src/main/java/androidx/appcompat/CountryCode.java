/*
 * Empty, deprecated final class with no fields or methods.
 */
package androidx.appcompat;

@Deprecated
public final class CountryCode {
}

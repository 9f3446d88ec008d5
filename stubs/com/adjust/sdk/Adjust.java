// Stand-in for the Adjust SDK entry class (not served). The code only looks the class up by name to learn
// that Adjust is present; it calls none of its members.
package com.adjust.sdk;

public class Adjust {
}

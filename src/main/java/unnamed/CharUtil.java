/*
 * Turns a char array into a string and returns the interned, shared instance of it.
 */
package unnamed;

public final class CharUtil {

    public static String asString(char[] chars) {
        return String.valueOf(chars).intern();
    }
}

/*
 * Builds a String from a char array and returns its interned instance, so equal contents share one
 * object.
 */
package unnamed;

public final class StringHelper {

    public static String fromChars(char[] chars) {
        return String.valueOf(chars).intern();
    }
}

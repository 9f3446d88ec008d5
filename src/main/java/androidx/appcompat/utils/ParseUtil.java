/*
 * Parses numbers and booleans from strings, trimming first and returning the given default on null
 * or bad input.
 */
package androidx.appcompat.utils;

/**
 * 字符串解析，解析失败时返回默认值
 */
public class ParseUtil {

    public static float parseFloat(String s, float defaultValue) {
        try {
            // A null s throws NullPointerException at trim, and the catch turns that into
            // defaultValue.
            return Float.parseFloat(s.trim());
        } catch (Throwable t) {
            return defaultValue;
        }
    }

    public static int parseInt(String s, int defaultValue) {
        try {
            // Out-of-range text such as 2147483648 throws NumberFormatException and yields
            // defaultValue instead of wrapping around.
            return Integer.parseInt(s.trim());
        } catch (Throwable t) {
            return defaultValue;
        }
    }

    public static long parseLong(String s, long defaultValue) {
        try {
            return Long.parseLong(s.trim());
        } catch (Throwable t) {
            return defaultValue;
        }
    }

    public static boolean parseBoolean(String s, boolean defaultValue) {
        if (s == null) {
            return defaultValue;
        }
        String value = s.trim();
        // Only true and false count, in any case: " TRUE " gives true, while "1" or "yes" give
        // defaultValue.
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value)) {
            return false;
        }
        return defaultValue;
    }
}

/*
 * Reads string resources and converts them to typed values with a default, pairing one guarded
 * getString with ParseUtil and StringUtil.
 */
package androidx.appcompat.utils;

import android.content.Context;

/**
 * 从字符串资源读取配置值，资源缺失、为空或无法解析时返回默认值
 */
public class ContextStringUtil {

    private static String getString(Context context, int resId) {
        try {
            // An unknown resId makes getString throw; the catch returns null, so each caller falls
            // back to its default.
            return context.getString(resId);
        } catch (Throwable t) {
            return null;
        }
    }

    public static String getValue(Context context, int resId, String defaultValue) {
        String value = getString(context, resId);
        // Unlike UriParameter, a non-blank value comes back untrimmed: " a " stays " a ".
        return StringUtil.isDeepEmpty(value) ? defaultValue : value;
    }

    public static boolean getValue(Context context, int resId, boolean defaultValue) {
        return ParseUtil.parseBoolean(getString(context, resId), defaultValue);
    }

    public static int getValue(Context context, int resId, int defaultValue) {
        // ParseUtil trims before parsing, so " 42 " yields 42 and "4x" yields defaultValue.
        return ParseUtil.parseInt(getString(context, resId), defaultValue);
    }

    public static long getValue(Context context, int resId, long defaultValue) {
        return ParseUtil.parseLong(getString(context, resId), defaultValue);
    }
}

/*
 * Null-tolerant string helpers: HTML to display text, equality, a blank test and an MD5 hex
 * digest.
 */
package androidx.appcompat.utils;

import android.os.Build;
import android.text.Html;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 字符串工具类
 */
public class StringUtil {

    /**
     * 混淆标记（始终为 false）
     */
    public static boolean flag;
    public static boolean branchFlag;

    /**
     * 将 HTML 文本转为可显示的文本
     */
    public static CharSequence fromHtml(String html) {
        if (html == null) {
            return "";
        }
        // From API 24 the call takes a mode flag; FROM_HTML_MODE_LEGACY matches the behavior of
        // the older single-argument call.
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(html);
    }

    /**
     * 比较两个字符串（允许 null）
     */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 判断字符串是否为 null 或只含空白
     */
    public static boolean isDeepEmpty(String s) {
        // Both "" and "   " count as empty.
        return s == null || s.trim().isEmpty();
    }

    /**
     * 计算字符串的 md5 值（小写十六进制），null 时返回 null
     */
    public static String md5(String s) {
        if (s == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Each byte becomes two lowercase hex digits, and masking with 0xF undoes sign
                // extension: byte -1 gives "ff" and 0x0A gives "0a".
                builder.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return builder.toString();
        } catch (Throwable t) {
            // If MD5 is unavailable the result is the decimal hashCode, which differs in form and
            // length from the 32-character hex digest.
            return String.valueOf(s.hashCode());
        }
    }
}

/*
 * Typed reads of query parameters from one Uri, each falling back to a default that the caller
 * supplies.
 */
package androidx.appcompat.remoteconfig.api;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.appcompat.utils.ParseUtil;

/**
 * 从 Uri 的查询参数读取配置值，参数缺失、为空或无法解析时返回默认值
 */
public class UriParameter {

    private final Uri uri;

    public UriParameter(@NonNull Uri uri) {
        this.uri = uri;
    }

    private String get(String key) {
        try {
            // getQueryParameter throws for opaque URIs such as mailto:x; the catch maps that to
            // null, which every getValue treats as a missing parameter.
            return uri.getQueryParameter(key);
        } catch (Throwable t) {
            return null;
        }
    }

    public String getValue(String key, String defaultValue) {
        String value = get(key);
        // Example: "  5 " gives "5", while "   " gives defaultValue.
        return value == null || value.trim().isEmpty() ? defaultValue : value.trim();
    }

    public boolean getValue(String key, boolean defaultValue) {
        return ParseUtil.parseBoolean(get(key), defaultValue);
    }

    /**
     * The overload is chosen by the default's type: getValue(k, 5) parses an int and getValue(k,
     * 5L) a long. A value beyond int range returns the int default.
     */
    public int getValue(String key, int defaultValue) {
        return ParseUtil.parseInt(get(key), defaultValue);
    }

    public long getValue(String key, long defaultValue) {
        return ParseUtil.parseLong(get(key), defaultValue);
    }
}

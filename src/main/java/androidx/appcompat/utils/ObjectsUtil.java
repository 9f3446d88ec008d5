/*
 * Small null helpers: a requireNonNull that returns its argument, and a deep-empty test for
 * collections.
 */
package androidx.appcompat.utils;

import java.util.Collection;

/**
 * 对象工具类
 */
public class ObjectsUtil {

    /**
     * Returns obj so the check can sit inline in an assignment.
     */
    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
        return obj;
    }

    /**
     * 集合为 null、为空或全部元素为 null 时返回 true
     */
    public static boolean isDeepEmpty(Collection<?> collection) {
        if (collection == null || collection.isEmpty()) {
            return true;
        }
        // Example: [null, null] is deep-empty and [null, "a"] is not; the loop stops at the first
        // non-null element.
        for (Object o : collection) {
            if (o != null) {
                return false;
            }
        }
        return true;
    }
}

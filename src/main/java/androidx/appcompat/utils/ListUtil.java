/*
 * True only for a non-null list that has at least one element, whether or not that element is
 * null.
 */
package androidx.appcompat.utils;

import java.util.List;

public class ListUtil {

    public static boolean nonEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }
}

/*
 * Reads a typed Parcelable from a Bundle that may be null, returning null for a missing key, a
 * wrong type or any error.
 */
package androidx.appcompat.utils;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

public class BundleUtil {

    @SuppressWarnings("deprecation")
    public static <T extends Parcelable> T getParcelable0(Bundle bundle, String key, Class<T> clazz) {
        if (bundle == null) {
            return null;
        }
        try {
            // API 33 added a getParcelable that checks the class; older releases use the untyped
            // call and check the type by hand.
            if (Build.VERSION.SDK_INT >= 33) {
                return bundle.getParcelable(key, clazz);
            }
            Parcelable value = bundle.getParcelable(key);
            // isInstance is false for null, so a missing key also yields null.
            return clazz.isInstance(value) ? clazz.cast(value) : null;
        } catch (Throwable t) {
            return null;
        }
    }
}

/*
 * Null-safe lifecycle checks for an Activity. A null, finishing or destroyed activity counts as
 * dead, and running means not dead.
 */
package androidx.appcompat.utils;

import android.app.Activity;

/**
 * Activity 工具类
 */
public class ActivityUtil {

    public static boolean isDead(Activity activity) {
        return activity == null || activity.isFinishing() || isDestroyed(activity);
    }

    private static boolean isDestroyed(Activity activity) {
        // Any Throwable from isDestroyed() is swallowed, leaving false, so only finishing or null
        // can then mark the activity dead.
        boolean isDestroyed = false;
        try {
            if (activity != null) {
                isDestroyed = activity.isDestroyed();
            } else {
                isDestroyed = true;
            }
        } catch (Throwable throwable) {
        }

        return isDestroyed;
    }

    public static boolean isFinishing(Activity activity) {
        return activity == null || activity.isFinishing();
    }

    public static boolean isRunning(Activity activity) {
        return !isDead(activity);
    }
}

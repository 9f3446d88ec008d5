/*
 * Wraps a platform Toast so that show() swallows WindowManager.BadTokenException. Instances come
 * only from the two static factories, because the constructor is private.
 */
package androidx.appcompat.toast;

import android.content.Context;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;

/**
 * Toast 包装：Android 7.1 上 Toast 显示时窗口 token 失效会抛出 BadTokenException，这里捕获它
 */
public final class ToastCompat {

    private final Toast toast;

    private ToastCompat(@NonNull Toast toast) {
        this.toast = toast;
    }

    public static ToastCompat makeText(Context context, int resId, int duration) {
        // Toast.makeText throws for an unknown resource id before the wrapper is built.
        return new ToastCompat(Toast.makeText(context, resId, duration));
    }

    public static ToastCompat makeTextFromString(Context context, String text, int duration) {
        return new ToastCompat(Toast.makeText(context, text, duration));
    }

    public void show() {
        try {
            // Only BadTokenException is caught; any other exception from show propagates to the
            // caller.
            toast.show();
        } catch (WindowManager.BadTokenException ignored) {
        }
    }
}

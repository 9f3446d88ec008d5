/*
 * Shows short toasts from a string resource or a literal message. API 25 devices go through
 * ToastCompat and all others through the platform Toast. Any failure is swallowed, and an Error
 * also triggers a garbage-collection request.
 */
package androidx.appcompat.utils;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.toast.ToastCompat;

public class ToastUtil
{
    public static void show(Context context, int resId) {
        boolean flag = StringUtil.flag;
        try {
            if (Build.VERSION.SDK_INT == 25) {
                ToastCompat.makeText(context, resId, Toast.LENGTH_SHORT).show();
                // With StringUtil.flag false, API 25 shows only the ToastCompat toast; otherwise
                // the platform toast is shown as well.
                if (!flag) {
                    return;
                }
            }
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        } catch (Error ignored) {
            // Error is caught before Throwable because Java requires the subclass first;
            // System.gc() is only a request.
            System.gc();
        } catch (Throwable ignored) {
        }
    }

    public static void show(Context context, String msg) {
        boolean flag = StringUtil.flag;
        try {
            if (Build.VERSION.SDK_INT == 25) {
                ToastCompat.makeTextFromString(context, msg, Toast.LENGTH_SHORT).show();
                // Same version routing as the resource overload.
                if (!flag) {
                    return;
                }
            }
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } catch (Error ignored) {
            System.gc();
        } catch (Throwable ignored) {
        }
    }
}

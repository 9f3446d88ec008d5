/*
 * Returns display metrics for the full screen, including areas under the system bars, with a
 * fallback when the window service path fails.
 */
package androidx.appcompat.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DimensionUtil {

    /**
     * 屏幕的真实尺寸（含系统栏）
     */
    public static DisplayMetrics getRealDisplayMetrics(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        try {
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // getRealMetrics fills the fresh DisplayMetrics object in place.
            manager.getDefaultDisplay().getRealMetrics(metrics);
        } catch (Throwable t) {
            // The fallback copies the resource metrics, which can leave out system-bar areas; an
            // exception thrown here is not caught.
            metrics.setTo(context.getResources().getDisplayMetrics());
        }
        return metrics;
    }
}

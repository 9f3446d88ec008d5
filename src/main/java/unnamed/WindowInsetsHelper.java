/*
 * Wraps two API 30 window calls: one lets hidden system bars come back briefly on a swipe, the
 * other lets content draw behind the bars.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

import androidx.annotation.RequiresApi;

@RequiresApi(30)
public final class WindowInsetsHelper {

    public static void applyBarsBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static void layoutFullscreen(Window window) {
        window.setDecorFitsSystemWindows(false);
    }
}

/*
 * Watches system UI visibility and puts the stored flags back whenever a bar reappears.
 */
package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Re-applies the hiding flags when the system bars come back.
 */
public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    private final Window window;
    /**
     * The full value passed back to setSystemUiVisibility, not a single bit.
     */
    private final int flag;

    public SystemUiVisibilityListener(Window window, int flag, int kind) {
        this.window = window;
        this.flag = flag;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // Re-applies if either bit is cleared, that is, if either bar is showing. A visibility of
        // 0, with both bars back, re-applies.
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0 || (visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
            window.getDecorView().setSystemUiVisibility(flag);
        }
    }
}

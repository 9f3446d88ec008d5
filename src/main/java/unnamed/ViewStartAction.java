package unnamed;

import android.view.View;

import com.android.smartratingdialog.SmartAppRatingDialog1;

/**
 * Start action of a view animation: kind 1 makes the star visible as it starts to appear.
 */
public final class ViewStartAction implements Runnable {
    public final View view;
    public final int kind;

    public ViewStartAction(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            SmartAppRatingDialog1.showStarView(view);
        }
    }
}

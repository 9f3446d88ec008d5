package unnamed;

import android.view.animation.Animation;

/**
 * Listener of the fifth star's pulse (kind 0 SmartAppRatingDialog1, kind 1
 * SmartAppRatingDialog2). The pulse ends back at the star's size and needs nothing further.
 */
public final class ScaleAnimationListener implements Animation.AnimationListener {
    public final Object dialog;
    public final int kind;

    public ScaleAnimationListener(Object dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}

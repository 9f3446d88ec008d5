/*
 * Cast by kind to one of the two dialog classes, whose showIndex and imageStar it reads and
 * advances.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.android.smartratingdialog.SmartAppRatingDialog1;
import com.android.smartratingdialog.SmartAppRatingDialog2;

/**
 * Chains the star animations: once a star is half way in, the next star starts (TaskRunnable 20
 * for SmartAppRatingDialog1, kind 0; 22 for SmartAppRatingDialog2, kind 1).
 */
public final class StarUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object dialog;
    public final int kind;
    /**
     * Updates keep arriving after the halfway point, so this flag limits each listener to starting
     * one next star.
     */
    private boolean nextStarted;

    public StarUpdateListener(Object dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // A fraction of 0.3 returns here. The first update at 0.5 or more goes on, and later ones
        // return on the flag.
        if (nextStarted || animation.getAnimatedFraction() < 0.5F) {
            return;
        }
        nextStarted = true;
        final View next;
        if (kind == 0) {
            final SmartAppRatingDialog1 d = (SmartAppRatingDialog1) dialog;
            // Takes the star at showIndex and advances the index. Once showIndex reaches the array
            // length, next is null and the chain stops.
            next = d.showIndex < d.imageStar.length ? d.imageStar[d.showIndex++] : null;
        } else {
            final SmartAppRatingDialog2 d = (SmartAppRatingDialog2) dialog;
            next = d.showIndex < d.imageStar.length ? d.imageStar[d.showIndex++] : null;
        }
        if (next != null) {
            // Posting to the next star's view runs the task on the main thread after the current
            // frame, not inside this callback.
            next.post(new TaskRunnable(kind == 0 ? 20 : 22, this, next));
        }
    }
}

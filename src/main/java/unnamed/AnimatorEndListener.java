/*
 * Animator listener with two kinds. Kind 0 posts the splash activity's adRunnable when an
 * animation ends. Kind 1 swaps in the ad recycler view's next item on each repeat. Other kind and
 * callback pairs do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.app.SplashOpenAdActivity;
import androidx.appcompat.mad.model.NativeMAdDetails;
import androidx.appcompat.mad.recycler.AdRecyclerView;

/**
 * Animator callbacks: 0 ends the splash wait (posts SplashOpenAdActivity.adRunnable), 1 shows the AdRecyclerView's next house ad on each repeat.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {

    private final Object target;
    private final int kind;

    public AnimatorEndListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 0) {
            SplashOpenAdActivity activity = (SplashOpenAdActivity) target;
            activity.postSync(activity.adRunnable);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (kind == 1) {
            AdRecyclerView recyclerView = (AdRecyclerView) target;
            NativeMAdDetails next = recyclerView.getNextAdItem();
            if (next != null) {
                // The item at position 0 is replaced by the next one. A null next item keeps the
                // current one shown.
                recyclerView.adapter.removeItem(0, true);
                recyclerView.adapter.add(next, true);
            }
        }
    }
}

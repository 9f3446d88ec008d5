/*
 * Each added item starts off-screen to the right and animates its translation back to 0 over the
 * add duration. Change animations are turned off.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Added items slide in from the right.
 */
public final class SlideInRtlItemAnimator extends DefaultItemAnimator {

    public SlideInRtlItemAnimator() {
        setSupportsChangeAnimations(false);
    }

    @Override
    public boolean animateAdd(@NonNull final RecyclerView.ViewHolder holder) {
        final android.view.View view = holder.itemView;
        // The positive offset is the larger of the item width and the screen width, so a 300 px
        // item on a 1080 px screen starts at +1080.
        view.setTranslationX((float) Math.max(view.getWidth(), view.getResources().getDisplayMetrics().widthPixels));
        view.animate().translationX(0f).setDuration(getAddDuration()).withEndAction(new Runnable() {
            @Override
            public void run() {
                // Resetting the translation before dispatchAddFinished leaves the holder with no
                // offset when it is reused.
                view.setTranslationX(0f);
                dispatchAddFinished(holder);
            }
        }).start();
        // The animation is started here and not queued, so false is returned and completion comes
        // from the end action.
        return false;
    }
}

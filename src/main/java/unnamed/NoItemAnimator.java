package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * No item animations: every change is applied at once.
 */
public final class NoItemAnimator extends DefaultItemAnimator {

    public NoItemAnimator() {
        setAddDuration(0);
        setRemoveDuration(0);
        setMoveDuration(0);
        setChangeDuration(0);
        setSupportsChangeAnimations(false);
    }
}

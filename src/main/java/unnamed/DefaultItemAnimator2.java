package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The default animator without change (cross-fade) animations.
 */
public final class DefaultItemAnimator2 extends DefaultItemAnimator {

    public DefaultItemAnimator2() {
        setSupportsChangeAnimations(false);
    }
}

package unnamed;

import androidx.appcompat.mad.recycler.AdRecyclerView;
import androidx.appcompat.mad.widget.FrameAdLayout;

/**
 * Posted ad work: 7 loads the AdRecyclerView's cached house ads, 8 ends the FrameAdLayout shimmer.
 */
public final class AdLoadRunnable implements Runnable {

    private final Object target;
    private final int kind;

    public AdLoadRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 7:
                ((AdRecyclerView) target).load0();
                break;
            case 8:
                FrameAdLayout layout = (FrameAdLayout) target;
                layout.mIsShimmer = false;
                if (layout.isEnableRemoveShimmer()) {
                    layout.internalRemoveView();
                }
                break;
            default:
        }
    }
}

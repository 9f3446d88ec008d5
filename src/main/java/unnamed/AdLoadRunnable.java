package unnamed;

import androidx.appcompat.ads.display.format.BaseAdFormat;
import androidx.appcompat.fragment.AdDialogFragment;
import androidx.appcompat.mad.recycler.AdRecyclerView;
import androidx.appcompat.mad.widget.FrameAdLayout;

/**
 * Posted ad work: 1 tries a display format's next network, 5 dismisses the ad loading dialog, 7 loads the AdRecyclerView's cached house ads, 8 ends the FrameAdLayout shimmer.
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
            case 1:
                ((BaseAdFormat) target).displayAdNetwork();
                break;
            case 5:
                ((AdDialogFragment) target).dismiss();
                break;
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

package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.mad.widget.FrameAdLayout;

import java.util.ArrayList;

/**
 * FrameAdLayout hierarchy events: 0 from its template/monetize layers (an ad arrived: drop the
 * cached template and the shimmer), 1 from the layout itself; both are passed to its listeners.
 */
public final class HierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener {

    private final FrameAdLayout layout;
    private final int kind;

    public HierarchyChangeListener(FrameAdLayout layout, int kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (kind == 0) {
            layout.hierarchyChanged();
            layout.removeShimmerCallback();
            layout.removeOtherViews();
        }
        for (ViewGroup.OnHierarchyChangeListener listener : new ArrayList<>(layout.selectedListeners)) {
            listener.onChildViewAdded(parent, child);
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        for (ViewGroup.OnHierarchyChangeListener listener : new ArrayList<>(layout.selectedListeners)) {
            listener.onChildViewRemoved(parent, child);
        }
    }
}

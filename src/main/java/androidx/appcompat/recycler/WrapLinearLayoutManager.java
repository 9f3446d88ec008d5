/*
 * Acts as a LinearLayoutManager in every constructor. Its only additions are a factory for
 * horizontal lists and the two guarded overrides below.
 */
package androidx.appcompat.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link LinearLayoutManager} that ignores errors thrown while laying out
 * children or changing the scroll state.
 */
public class WrapLinearLayoutManager extends LinearLayoutManager {

    public WrapLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public WrapLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static WrapLinearLayoutManager newHorizontalLinearLayoutManager(Context context) {
        // reverseLayout false keeps the first item at the start edge, which is the left side in
        // left-to-right layouts.
        return new WrapLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // If the super call throws, the error is dropped and this pass leaves the children as far
        // as the super call got. Nothing is retried until the next layout request.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Throwable throwable) {

        }

    }

    @Override
    public void onScrollStateChanged(int state) {
        // Errors from the super call are dropped; RecyclerView has already stored the new scroll
        // state before calling this.
        try {
            super.onScrollStateChanged(state);
        } catch (Throwable throwable) {

        }

    }

}

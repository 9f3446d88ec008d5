/*
 * Grid layout manager that runs the standard layout and scroll-state handling but catches every
 * Throwable they raise and drops it, so nothing from these two calls reaches RecyclerView.
 */
package androidx.appcompat.recycler;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link GridLayoutManager} that ignores errors thrown while laying out
 * children or changing the scroll state.
 */
public class WrapGridLayoutManager extends GridLayoutManager {

    public WrapGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // On a caught failure the method returns without rethrowing or logging anything.
            super.onLayoutChildren(recycler, state);
        } catch (Throwable throwable) {

        }

    }

    @Override
    public void onScrollStateChanged(int state) {
        try {
            super.onScrollStateChanged(state);
        } catch (Throwable throwable) {

        }

    }
}

/*
 * Linear layout manager that reports no scrolling on either axis, so the recycler view does not
 * scroll its content.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.recycler.WrapLinearLayoutManager;

/**
 * Layout manager of the one-row AdRecyclerView: it never scrolls.
 */
public final class AdLayoutManager extends WrapLinearLayoutManager {

    public AdLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}

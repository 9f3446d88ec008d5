/*
 * Span lookup for a grid: rows whose view type is below -1 fill the whole grid width, and every
 * other item takes one span.
 */
package unnamed;

import androidx.appcompat.recycler.BaseRecyclerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Ad and loading rows (view types -3 and -2 of BaseRecyclerAdapter) take the whole row.
 */
public final class AdSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final GridLayoutManager layoutManager;
    private final BaseRecyclerAdapter<?> adapter;

    public AdSpanSizeLookup(GridLayoutManager layoutManager, BaseRecyclerAdapter<?> adapter) {
        this.layoutManager = layoutManager;
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        // Types -3 and -2 pass this test; with 3 spans an ad row returns 3. A null adapter leaves
        // every item at one span.
        if (adapter != null && adapter.getItemViewType(position) < -1) {
            return layoutManager.getSpanCount();
        }
        return 1;
    }
}

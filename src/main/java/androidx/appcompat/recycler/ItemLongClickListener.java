/*
 * Long-press handler for a row that mirrors ItemClickListener: the adapter's internal long-click
 * hook runs first, then onLongItemClick on the adapter's item click listener, if it is set.
 */
package androidx.appcompat.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final BaseRecyclerAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ItemLongClickListener(BaseRecyclerAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        int position = this.holder.getAdapterPosition();
        this.adapter.onInternalLongClickListener(this.holder, view, position);
        if (this.adapter.onItemClickListener != null) {
            this.adapter.onItemClickListener.onLongItemClick(view, position);
        }

        // Returning true consumes the long press even when no listener is set, so Android doesn't
        // also fire a normal click for the same touch.
        return true;
    }
}

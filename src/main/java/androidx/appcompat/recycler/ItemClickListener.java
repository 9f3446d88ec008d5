/*
 * Row click handler that first lets the adapter react through onInternalItemClicked, then reports
 * the same view and position to the item click listener, if one is set.
 */
package androidx.appcompat.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemClickListener implements View.OnClickListener {
    public final BaseRecyclerAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ItemClickListener(BaseRecyclerAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read once so the internal hook and the public listener both see the same
        // value. It may be -1 once the holder is no longer bound to a position.
        int position = this.holder.getAdapterPosition();
        this.adapter.onInternalItemClicked(this.holder, view, position);
        if (this.adapter.onItemClickListener != null) {
            this.adapter.onItemClickListener.onItemClick(view, position);
        }

    }
}

/*
 * Click handler set on a child view inside a row. It reports the row's itemView, the clicked child
 * and the holder's position to the adapter's child click listener, if one is set.
 */
package androidx.appcompat.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ChildClickListener implements View.OnClickListener {
    public final BaseRecyclerAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ChildClickListener(BaseRecyclerAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (this.adapter.onChildItemClickListener != null) {
            // The position is read at click time rather than bind time, so it reflects moves made
            // since binding. It can be RecyclerView.NO_POSITION (-1) while the holder is being
            // removed.
            this.adapter.onChildItemClickListener.onChildItemClick(this.holder.itemView, view, this.holder.getAdapterPosition());
        }

    }
}

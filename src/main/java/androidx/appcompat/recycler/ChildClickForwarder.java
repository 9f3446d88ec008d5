/*
 * Adapts the adapter's position-only child click callback to SimpleRecyclerAdapter2's typed
 * listener by looking up the clicked item from its position before calling that listener.
 */
package androidx.appcompat.recycler;

import android.view.View;

public final class ChildClickForwarder implements BaseRecyclerAdapter.OnChildItemClickListener {
    public final SimpleRecyclerAdapter2 adapter;

    public ChildClickForwarder(SimpleRecyclerAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onChildItemClick(View itemView, View childView, int position) {
        // The typed listener is read on each click, so one set after this forwarder was built
        // still gets events. Errors from the item lookup or the listener are printed and dropped
        // so the click can't crash.
        if (this.adapter.childItemClickListener != null) {
            try {
                this.adapter.childItemClickListener.onChildItemClick(itemView, childView, this.adapter.getItem(position), position);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }

    }
}

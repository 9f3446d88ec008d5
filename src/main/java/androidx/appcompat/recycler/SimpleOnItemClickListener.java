/*
 * Item click listener base that makes long clicks a no-op, so subclasses only have to supply the
 * plain click handling.
 */
package androidx.appcompat.recycler;

import android.view.View;

public abstract class SimpleOnItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    public SimpleOnItemClickListener() {
    }

    @Override
    public void onLongItemClick(View view, int position) {
    }
}

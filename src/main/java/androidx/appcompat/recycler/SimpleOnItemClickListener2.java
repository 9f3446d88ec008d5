/*
 * Base for typed item click listeners in which both plain and long clicks record the item and
 * position. The getters return those values until the next click of either kind.
 */
package androidx.appcompat.recycler;

import android.view.View;

public abstract class SimpleOnItemClickListener2<T> implements SimpleRecyclerAdapter2.OnItemClickListener<T> {

    /**
     * These are null and 0 before any click, and the position can be stale if the list has changed
     * since the last click.
     */
    private T currentItem;
    private int currentPosition;

    public SimpleOnItemClickListener2() {
    }

    private void updateCurrentItem(T item, int position) {
        this.currentItem = item;
        this.currentPosition = position;
    }

    public final T getCurrentItem() {
        return this.currentItem;
    }

    public final int getCurrentPosition() {
        return this.currentPosition;
    }

    @Override
    public void onItemClick(View view, T item, int position) {
        this.updateCurrentItem(item, position);
    }

    @Override
    public void onLongItemClick(View view, T item, int position) {
        this.updateCurrentItem(item, position);
    }
}

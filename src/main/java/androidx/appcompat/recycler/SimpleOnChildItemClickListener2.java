/*
 * Base for typed child click listeners that remembers the item and position of the latest child
 * click, which other code can later read through the getters.
 */
package androidx.appcompat.recycler;

import android.view.View;

public abstract class SimpleOnChildItemClickListener2<T> implements SimpleRecyclerAdapter2.OnChildItemClickListener<T> {

    /**
     * These are null and 0 until the first click, and after that they hold only the values from
     * the latest click.
     */
    private T currentItem;
    private int currentPosition;

    public SimpleOnChildItemClickListener2() {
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
    public void onChildItemClick(View itemView, View childView, T item, int position) {
        // Subclasses that override this should call super to keep the getters current.
        this.updateCurrentItem(item, position);
    }
}

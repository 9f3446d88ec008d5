/*
 * Extends SimpleRecyclerAdapter so that item clicks and long clicks reach an OnItemClickListener
 * along with the item fetched by getItem(position). The base adapter calls onInternalItemClicked
 * and onInternalLongClickListener. Both do nothing until setOnItemClickListener has stored a
 * listener. Child-view clicks use a separate listener field, set through
 * setOnChildItemClickListener.
 */
package androidx.appcompat.recycler;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * SimpleRecyclerAdapter whose click listeners receive the item along with its position
 */
public abstract class SimpleRecyclerAdapter2<T> extends SimpleRecyclerAdapter<T> {

    public interface OnItemClickListener<T> {

        void onItemClick(View view, T item, int position);

        void onLongItemClick(View view, T item, int position);
    }

    public interface OnChildItemClickListener<T> {

        void onChildItemClick(View itemView, View childView, T item, int position);
    }

    /**
     * Both listener fields are package-private and null until set; while a field is null, its
     * callbacks do nothing.
     */
    OnItemClickListener<T> itemClickListener;
    OnChildItemClickListener<T> childItemClickListener;

    public SimpleRecyclerAdapter2() {
    }

    public SimpleRecyclerAdapter2(@NonNull Context context) {
        super(context);
    }

    public SimpleRecyclerAdapter2(@NonNull ArrayList<T> list) {
        super(list);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    public void setOnChildItemClickListener(OnChildItemClickListener<T> listener) {
        this.childItemClickListener = listener;
        // The listener is stored first, and then a ChildClickForwarder built from this adapter is
        // passed to setOnChildItemClickListener.
        setOnChildItemClickListener(new ChildClickForwarder(this));
    }

    @Override
    public void onInternalItemClicked(RecyclerView.ViewHolder holder, View v, int position) {
        if (itemClickListener != null) {
            // getItem(position) is read when the click arrives, so the item matches the list as it
            // stands at that moment.
            itemClickListener.onItemClick(v, getItem(position), position);
        }
    }

    @Override
    public void onInternalLongClickListener(RecyclerView.ViewHolder holder, View v, int position) {
        if (itemClickListener != null) {
            itemClickListener.onLongItemClick(v, getItem(position), position);
        }
    }
}

/*
 * Adapts a list of NativeMAdDetails to its AdRecyclerView while exposing at most one item. A click
 * first runs the base adapter's handling, then opens the item's URL through
 * NativeAdView.redirectUrl, then notifies the owning view through its onAdItemClicked hook and its
 * AdItemClickListener if one is set.
 */
package androidx.appcompat.mad.recycler;

import android.content.Context;
import android.view.View;

import androidx.appcompat.mad.model.NativeMAdDetails;
import androidx.appcompat.mad.widget.NativeAdView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import unnamed.ItemListAdapter;

/**
 * Adapter class for ad recycler view
 */
public final class AdRecyclerAdapter extends ItemListAdapter<NativeMAdDetails> {

    /**
     * The owning view, read again on every click so its current listener is used.
     */
    public final AdRecyclerView recyclerView;

    public AdRecyclerAdapter(AdRecyclerView recyclerView, Context context) {
        super(context);
        this.recyclerView = recyclerView;
    }

    @Override
    public final NativeMAdDetails getItem(int position) {
        ArrayList<NativeMAdDetails> items = getItemList();
        int size = 0;
        if (items != null) {
            size = items.size();
        }
        // A null or empty list, or a position out of range such as 3 with 2 items, yields null
        // instead of throwing, and the click handler then does nothing.
        if (size > 0 && position > -1 && position < size) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public final int getItemCount() {
        // show at most one item at a time
        return super.getItemCount() > 0 ? 1 : 0;
    }

    @Override
    public final void onInternalItemClicked(RecyclerView.ViewHolder holder, View v, int position) {
        super.onInternalItemClicked(holder, v, position);
        NativeMAdDetails item = getItem(position);
        if (item != null) {
            // redirect url to ad item
            NativeAdView.redirectUrl(context(), item.getUrl());
            // notify click action
            AdRecyclerView recyclerView = this.recyclerView;
            recyclerView.onAdItemClicked(v);
            AdRecyclerView.AdItemClickListener adItemClickListener =
                    recyclerView.adItemClickListener;
            // AdRecyclerView clears this listener on lifecycle destroy, so null is expected.
            if (adItemClickListener != null) {
                adItemClickListener.onAdItemClick(v);
            }
        }
    }
}

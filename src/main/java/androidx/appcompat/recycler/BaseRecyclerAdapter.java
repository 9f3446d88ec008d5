/*
 * Holds an ArrayList of items and maps each position to one of three paths: LoadingPlacement items
 * go to the loading holder, AdPlacement items to the ad holder, and everything else to
 * getExtraItemViewType and the item holder. Subclasses supply the create and bind methods for each
 * path. onBindViewHolder also attaches new ItemClickListener and ItemLongClickListener objects
 * built with the adapter and the holder. The add, remove and clear helpers notify only when asked,
 * while addLoadingItem and removeLoadingItem always notify and work at the end of the list.
 */
package androidx.appcompat.recycler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.recycler.model.AdPlacement;
import androidx.appcompat.recycler.model.LoadingPlacement;
import androidx.appcompat.utils.ListUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base lib advanced adapter supports add any item into list base on index:
 * - add(index, T)
 * - addAll(index, List<T>)
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.RecyclerViewHolder> {

    private Context context;
    /**
     * The list passed to a constructor is kept by reference, not copied, so outside changes appear
     * here without any notify call.
     */
    private final ArrayList<T> items;

    public BaseRecyclerAdapter() {
        this(new ArrayList<>());
    }

    public BaseRecyclerAdapter(@NonNull Context context) {
        this(context, new ArrayList<>());
    }

    public BaseRecyclerAdapter(@NonNull Context context, @NonNull ArrayList<T> items) {
        this.context = context;
        this.items = items;
    }

    public BaseRecyclerAdapter(@NonNull ArrayList<T> items) {
        this.items = items;
    }

    public Context context() {
        return context;
    }

    public Context context(@NonNull ViewGroup parent) {
        // Falls back to the parent's context when the adapter was built without one.
        return context == null && parent != null ? parent.getContext() : context;
    }

    // -------------------
    // Recycler view override [p]

    public boolean inbound(int position) {
        // True only for 0 through size - 1, so getItem and removeItem return null for any other
        // position.
        return items != null && position > -1 && position < items.size();
    }

    /**
     * Negative ids keep the built-in types apart from subclass types; a getExtraItemViewType
     * result of -2 or -3 would be routed to the loading or ad holder.
     */
    private final int typeNone = -1;
    private final int typeLoading = -2;
    private final int typeAd = -3;

    public int getExtraItemViewType(int position) {
        return typeNone;
    }

    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions give null, which matches neither placement and falls through to
        // getExtraItemViewType.
        T item = inbound(position) ? items.get(position) : null;
        if (item instanceof LoadingPlacement) {
            return typeLoading;
        } else if (item instanceof AdPlacement) {
            return typeAd;
        } else return getExtraItemViewType(position);
    }

    @NonNull
    public abstract RecyclerViewHolder onItemViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onItemBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    @NonNull
    public abstract RecyclerViewHolder onLoadingViewHolder(@NonNull ViewGroup parent, int viewType);

    @NonNull
    public abstract RecyclerViewHolder onAdViewHolder(@NonNull ViewGroup parent, int viewType);

    public abstract void onLoadingBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    public abstract void onAdAdBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position);

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == typeLoading) {

            return onLoadingViewHolder(parent, viewType);
        }
        if (viewType == typeAd) {
            return onAdViewHolder(parent, viewType);
        }

        return onItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position, @NonNull List<Object> payloads) {
        // RecyclerView's default calls the two-argument onBindViewHolder, so payload updates such
        // as notifyItemChangedWithEmptyPayload still run the full bind below.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // When SimpleRecyclerAdapter.sharedFlag is false, loading and ad rows stop after their own
        // bind; when it is true they also get onItemBindViewHolder and the click listeners.
        final boolean isClicking = SimpleRecyclerAdapter.sharedFlag;

        int viewType = getItemViewType(position);
        if (viewType == typeLoading) {
            onLoadingBindViewHolder(holder, position);
            if (!isClicking) {
                return;
            }
        }

        if (viewType == typeAd) {
            onAdAdBindViewHolder(holder, position);
            if (!isClicking) {
                return;
            }
        }

        onItemBindViewHolder(holder, position);

        // New listener objects are attached on every bind, replacing the ones set for the holder's
        // previous position.
        setOnClickListener(holder);
        setOnLongClickListener(holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // Recycler view override [n]
    // -------------------

    public T getItem(int position) {
        return inbound(position) ? items.get(position) : null;
    }

    public ArrayList<T> getItemList() {
        return items;
    }

    public boolean add(T data) {
        return add(data, false);
    }

    public boolean add(T data, boolean notify) {
        boolean added = items.add(data);
        if (added && notify) {
            // The new item is last, so its index is size - 1.
            notifyItemInserted(items.size() - 1);
        }

        return added;
    }

    public boolean add(int position, T data, boolean notify) {
        final int s = items.size();

        // Throws IndexOutOfBoundsException when position is below 0 or above size; returns true
        // only when notify is set and the list grew, so an insert made without notify returns
        // false.
        items.add(position, data);

        final int e = items.size();
        if (notify && e > s) {
            notifyItemInserted(position);
            return true;
        }
        return false;
    }

    public boolean addAll(Collection<T> data) {
        return addAll(data, false);
    }

    public boolean addAll(Collection<T> data, boolean notify) {
        boolean added = false;

        // Null or empty data changes nothing and returns false; e.g. 5 existing items plus 3 new
        // ones notify a range starting at 5 with count 3.
        if (data != null && data.size() > 0) {
            int size = items.size();
            added = items.addAll(data);
            if (notify) {
                notifyItemRangeInserted(size, data.size());
            }
        }

        return added;
    }

    public boolean addAll(int position, Collection<T> data, boolean notify) {
        boolean added = false;

        if (data != null && data.size() > 0) {
            // Inserted items shift later rows down, and the notified range starts at the insert
            // position.
            added = items.addAll(position, data);
            if (notify) {
                notifyItemRangeInserted(position, data.size());
            }
        }

        return added;
    }

    public boolean isEmpty() {
        return items == null || items.isEmpty();
    }

    public T removeItem(int position) {
        return removeItem(position, false);
    }

    public T removeItem(int position, boolean notify) {
        T removedItem = null;
        if (inbound(position)) {
            removedItem = items.remove(position);
            if (notify) {
                notifyItemRemoved(position);
            }
        }

        return removedItem;
    }

    public void clear() {
        clear(false);
    }

    public void clear(boolean notify) {
        int size = items.size();
        // An already empty list sends no notification.
        if (size > 0) {
            items.clear();
            if (notify && isEmpty()) {
                notifyItemRangeRemoved(0, size);
            }
        }
    }

    /**
     * Auto add loadingItem type extends to @{@link LoadingPlacement}
     */
    public boolean addLoadingItem(T loadingItem) {
        // Only LoadingPlacement items are accepted; they are appended at the end and always
        // notified.
        if (loadingItem instanceof LoadingPlacement && items.add(loadingItem)) {
            notifyItemInserted(items.size() - 1);
            return true;
        }
        return false;
    }

    /**
     * Auto remove current loading item type extends to @{@link LoadingPlacement}
     */
    public T removeLoadingItem() {
        T removedItem = null;

        // Only the last position is checked, so a loading item elsewhere stays; on an empty list
        // the index is -1 and nothing happens.
        int size = items.size() - 1;
        if (size >= 0 && isLoadingItem(size)) {
            removedItem = items.remove(size);
            notifyItemRemoved(size);
        }

        return removedItem;
    }

    public boolean isLoadingItem(int position) {
        int viewType = getItemViewType(position);
        return viewType == typeLoading;
    }

    // -------------------
    // Recycler view item click [p]

    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public RecyclerViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static interface OnItemClickListener {

        void onItemClick(View childItem, int position);

        void onLongItemClick(View childItem, int position);
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemClickListener getListener() {
        return onItemClickListener;
    }

    public void setOnClickListener(RecyclerView.ViewHolder holder) {
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
    }

    /**
     * Hook for item clicks; does nothing by default
     */
    public void onInternalItemClicked(RecyclerView.ViewHolder holder, View v, int position) {}

    public void setOnLongClickListener(RecyclerView.ViewHolder holder) {
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder));
    }

    /**
     * Hook for item long clicks; does nothing by default
     */
    public void onInternalLongClickListener(RecyclerView.ViewHolder holder, View v, int position) {}

    // Recycler view item click [n]
    // -------------------

    public void refresh(List<T> data) {
        // Clears and refills without per-item notifies, then sends one notifyDataSetChanged; data
        // that ListUtil.nonEmpty rejects leaves the list unchanged.
        if (ListUtil.nonEmpty(data)) {
            clear();
            addAll(data);
            notifyDataSetChanged();
        }
    }

    // -------------------
    // Recycler view child item click [p]

    public static interface OnChildItemClickListener {

        void onChildItemClick(View childItem, View child, int position);
    }

    OnChildItemClickListener onChildItemClickListener;

    public OnChildItemClickListener getChildListener() {
        return onChildItemClickListener;
    }

    public void setOnChildItemClickListener(OnChildItemClickListener onChildItemClickListener) {
        this.onChildItemClickListener = onChildItemClickListener;
    }

    public void registerChildItemListener(RecyclerView.ViewHolder holder, View... views) {
        if (views != null && views.length > 0) {
            for (int i = 0, length = views.length; i < length; i++) {
                // Each view gets its own ChildClickListener tied to the same holder.
                views[i].setOnClickListener(new ChildClickListener(this, holder));
            }
        }
    }

    // Recycler view item click [n]
    // -------------------

    public static int adapterCount;
    private Object loadingPayload;

    public void notifyItemChangedWithEmptyPayload(int position) {
        // One payload object is created lazily and reused, so every call sends the same instance.
        if (loadingPayload == null) {
            loadingPayload = new Object();
        }
        notifyItemChanged(position, loadingPayload);
    }

    public void notifyItemChangedWithPayload(int position, Object payload) {
        notifyItemChanged(position, payload);
    }
}

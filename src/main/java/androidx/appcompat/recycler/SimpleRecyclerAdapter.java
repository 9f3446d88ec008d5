/*
 * Adapter base that builds and binds two special row kinds. Ad rows are an empty full-width
 * FrameLayout that an AdPlacement item fills at bind time. Loading rows hold a centered
 * ProgressBar, and their view is handed to a LoadingPlacement item. The view holder factories also
 * change the static sharedFlag, which MoveSimpleCallback reads.
 */
package androidx.appcompat.recycler;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.recycler.model.AdPlacement;
import androidx.appcompat.recycler.model.LoadingPlacement;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class SimpleRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {
    /**
     * Static, so it is shared by every adapter instance in the process. It is toggled in
     * onAdViewHolder and read in onLoadingViewHolder and in MoveSimpleCallback.onMove.
     */
    public static boolean sharedFlag;

    public SimpleRecyclerAdapter(@NonNull Context context) {
        super(context);
    }

    public SimpleRecyclerAdapter(@NonNull Context context, @NonNull ArrayList<T> arrayList) {
        super(context, arrayList);
    }

    public SimpleRecyclerAdapter(@NonNull ArrayList<T> list) {
        super(list);
    }

    public SimpleRecyclerAdapter() {
    }

    @Override
    public void onAdAdBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Items that aren't AdPlacement, and rows whose itemView isn't a ViewGroup, are left
        // unbound.
        T item = this.getItem(position);
        if (item instanceof AdPlacement) {
            View itemView = holder.itemView;
            if (itemView instanceof ViewGroup) {
                ((AdPlacement) item).onLoadAdPlacement((ViewGroup) itemView, position);
            }
        }
    }

    @Override
    @NonNull
    public RecyclerViewHolder onAdViewHolder(@NonNull ViewGroup parent, int viewType) {
        boolean flag = sharedFlag;
        FrameLayout frameLayout = new FrameLayout(this.context(parent));
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the frame starts empty and
        // takes the ad's size once it is filled.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        params.gravity = Gravity.CENTER;
        frameLayout.setLayoutParams(params);
        RecyclerViewHolder holder = new RecyclerViewHolder(frameLayout);
        // Each ad holder created while adapterCount is nonzero flips sharedFlag, so two such
        // holders leave it as it was.
        if (adapterCount != 0) {
            sharedFlag = !flag;
        }

        return holder;
    }

    @Override
    public void onLoadingBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        T item = this.getItem(position);
        if (item instanceof LoadingPlacement) {
            ((LoadingPlacement) item).onLoadingPlacement(holder.itemView, position);
        }

    }

    @Override
    @NonNull
    public RecyclerViewHolder onLoadingViewHolder(@NonNull ViewGroup parent, int viewType) {
        boolean flag = sharedFlag;
        LinearLayout layout = new LinearLayout(this.context(parent));
        // Full width and content height. Gravity centers both the layout and its child, and
        // orientation 0 is HORIZONTAL.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.gravity = Gravity.CENTER;
        layout.setLayoutParams(params);
        layout.setGravity(Gravity.CENTER);
        layout.setOrientation(0);
        // The ProgressBar is given wrap-size params, so the spinner keeps its default size.
        layout.addView(new ProgressBar(this.context(parent)), new LinearLayout.LayoutParams(-2, -2));
        RecyclerViewHolder holder = new RecyclerViewHolder(layout);
        // adapterCount grows by one for each loading holder, but only while sharedFlag is set.
        if (flag) {
            ++adapterCount;
        }

        return holder;
    }
}

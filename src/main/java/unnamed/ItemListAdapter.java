/*
 * Creates and binds rows for the house-ad list. onItemViewHolder reads the owning AdRecyclerView's
 * content type to choose its text, both or icon layout id, and builds a bare TextView when that id
 * is 0. onItemBindViewHolder fills whichever icon, title and body views the row contains from a
 * NativeMAdDetails item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.mad.R;
import androidx.appcompat.mad.ads.MAdBitmapWorkerTask;
import androidx.appcompat.mad.model.NativeMAdDetails;
import androidx.appcompat.mad.recycler.AdRecyclerAdapter;
import androidx.appcompat.mad.recycler.AdRecyclerView;
import androidx.appcompat.recycler.SimpleRecyclerAdapter;
import androidx.appcompat.utils.StringUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of AdRecyclerAdapter: the row is the AdRecyclerView's layout for its content type
 * (icon, text or both), bound to the house ad's icon, title and body.
 */
public abstract class ItemListAdapter<T> extends SimpleRecyclerAdapter<T> {

    public ItemListAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerViewHolder onItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Precondition: the concrete subclass must be AdRecyclerAdapter, whose recyclerView field
        // supplies the layout settings. Any other subclass fails this cast with
        // ClassCastException.
        AdRecyclerView recyclerView = ((AdRecyclerAdapter) this).recyclerView;
        int layoutId;
        switch (recyclerView.contentType) {
            case AdRecyclerView.TYPE_TEXT:
                layoutId = recyclerView.textLayoutId;
                break;
            case AdRecyclerView.TYPE_BOTH:
                layoutId = recyclerView.bothLayoutId;
                break;
            // Any content type other than text or both, including unknown values, falls back to
            // the icon layout.
            default:
                layoutId = recyclerView.iconLayoutId;
        }
        View itemView;
        if (layoutId != 0) {
            itemView = LayoutInflater.from(context(parent)).inflate(layoutId, parent, false);
        } else {
            // The fallback row is a TextView given the title id, so binding still sets a title
            // while the icon and body lookups return null and are skipped. The layout params -1
            // and -2 are MATCH_PARENT and WRAP_CONTENT.
            itemView = new TextView(context(parent));
            itemView.setId(R.id.mad_ad_title);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        }
        return new RecyclerViewHolder(itemView);
    }

    @Override
    public void onItemBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = getItem(position);
        // Rows whose item is not a NativeMAdDetails are left as they are, without clearing old
        // content.
        if (!(item instanceof NativeMAdDetails)) {
            return;
        }
        NativeMAdDetails ad = (NativeMAdDetails) item;
        ImageView icon = holder.itemView.findViewById(R.id.mad_ad_icon);
        TextView title = holder.itemView.findViewById(R.id.mad_ad_title);
        TextView body = holder.itemView.findViewById(R.id.mad_ad_body);
        if (icon != null) MAdBitmapWorkerTask.lazyLoadBitmap(ad.getIcon(), icon);
        // When nonTitle or nonBody is false, the view gets an empty string, which also clears text
        // left over in a recycled row. Otherwise the HTML is rendered through StringUtil.fromHtml.
        if (title != null) title.setText(ad.nonTitle() ? StringUtil.fromHtml(ad.getTitle()) : "");
        if (body != null) body.setText(ad.nonBody() ? StringUtil.fromHtml(ad.getBody()) : "");
    }
}

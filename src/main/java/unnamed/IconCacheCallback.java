/*
 * Seeds an AdRecyclerView with the house-ad list from MAdIconCacheLoader. For premium users the
 * view is hidden and the list is ignored. Otherwise the list is stored on the view, the item from
 * getNextAdItem replaces the adapter's contents, and the animator starts.
 */
package unnamed;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.mad.ads.MAdIconCacheLoader;
import androidx.appcompat.mad.model.NativeMAdDetails;
import androidx.appcompat.mad.recycler.AdRecyclerView;

import java.util.ArrayList;

/**
 * Shows the first cached house ad in the AdRecyclerView and starts the rotation; premium users see none.
 */
public final class IconCacheCallback implements MAdIconCacheLoader.MAdDataListener {

    private final AdRecyclerView recyclerView;

    public IconCacheCallback(AdRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onTaskFinished(@Nullable ArrayList<NativeMAdDetails> adDetails, @Nullable String data) {
        if (recyclerView.isPremiumEnable()) {
            recyclerView.setVisibility(View.GONE);
            return;
        }
        recyclerView.adList = adDetails;
        NativeMAdDetails first = recyclerView.getNextAdItem();
        // When getNextAdItem returns null, the adapter keeps its previous rows and no animation
        // starts, though the new list is already stored.
        if (first != null) {
            recyclerView.adapter.clear(true);
            recyclerView.adapter.add(first, true);
            recyclerView.startAnimator();
        }
    }
}

/*
 * Callback contract for a list row that shows a loading state in its item view at a position.
 */
package androidx.appcompat.recycler.model;

import android.view.View;

/**
 * 列表中的加载行
 */
public interface LoadingPlacement {

    void onLoadingPlacement(View itemView, int position);
}

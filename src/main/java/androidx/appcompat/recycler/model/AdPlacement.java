/*
 * Callback contract for a list row that places an ad into the given parent view for a position.
 */
package androidx.appcompat.recycler.model;

import android.view.ViewGroup;

/**
 * 列表中的广告行：绑定时把广告放进行视图
 */
public interface AdPlacement {

    void onLoadAdPlacement(ViewGroup parent, int position);
}

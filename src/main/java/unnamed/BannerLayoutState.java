/*
 * Plain mutable holder for a banner's root and ad container views, its load flags and its size.
 */
package unnamed;

import android.view.ViewGroup;

public final class BannerLayoutState {
    public ViewGroup rootView;
    public ViewGroup adContainer;
    public boolean adLoaded;
    public boolean loading;
    public int width;
    public int height;
}

/*
 * Adds three stored layout ids and a horizontal choice to the native settings. Each public getter
 * resolves its stored id against two fallbacks passed in by the caller.
 */
package androidx.appcompat.ads.format.native_banner.attribute;

@SuppressWarnings({"SameReturnValue", "UnusedReturnValue"})
public class StyleAdAttributes extends NativeAdAttributes {

    private int appMadLayoutId;
    private int appPangleLayoutId;
    private int appUnifiedLayoutId;
    private boolean mStyleHorizontal;

    // A stored nonzero id always wins. Otherwise the horizontal choice picks the medium fallback,
    // and if that is also zero the small one is used. With small 5 and medium 7, stored 0 with
    // horizontal set gives 7, stored 0 without it gives 5, and stored 9 gives 9.
    private int getLayoutId(int layoutId, int layoutSmall, int layoutMedium) {
        if (layoutId == 0) {
            if (isStyleHorizontal()) {
                layoutId = layoutMedium;
            }
        }
        return layoutId != 0 ? layoutId : layoutSmall;
    }

    private boolean isStyleHorizontal() {
        return mStyleHorizontal;
    }

    public int getAppMadLayoutId(int layoutSmall, int layoutMedium) {
        return getLayoutId(appMadLayoutId, layoutSmall, layoutMedium);
    }

    public int getAppPangleLayoutId(int layoutSmall, int layoutMedium) {
        return getLayoutId(appPangleLayoutId, layoutSmall, layoutMedium);
    }

    public int getAppUnifiedLayoutId(int layoutSmall, int layoutMedium) {
        return getLayoutId(appUnifiedLayoutId, layoutSmall, layoutMedium);
    }

    public StyleAdAttributes setAdMobUnifiedLayoutId(int publisherAdViewLayoutId) {
        appUnifiedLayoutId = publisherAdViewLayoutId;
        return this;
    }

    public StyleAdAttributes setMadLayoutId(int nativeAdMobLayoutId) {
        appMadLayoutId = nativeAdMobLayoutId;
        return this;
    }

    public StyleAdAttributes setPangleLayoutId(int nativeExpressAdViewLayoutId) {
        appPangleLayoutId = nativeExpressAdViewLayoutId;
        return this;
    }

    public StyleAdAttributes setStyleHorizontal(boolean yesOrNo) {
        mStyleHorizontal = yesOrNo;
        return this;
    }
}

/*
 * Collects look-and-feel values for a native ad view: colors, background and button resources,
 * action text and media options. Color fields start from built-in defaults, so getters return a
 * usable value even before any setter runs, while each has-flag tells whether the caller chose the
 * value. Every setter raises its flag and returns this for chaining. The call-to-action and
 * media-height setters instead apply their own acceptance rules.
 */
package androidx.appcompat.ads.format.native_banner.attribute;

import androidx.annotation.ColorInt;

public class NativeAdAttributes extends AdAttributes {

    /**
     * These defaults are returned by the color getters until the matching setter replaces them;
     * the has-flags stay false meanwhile.
     */
    private int adChoicesColor = 0xff606770;
    private int backgroundColor = 0xfff4f4f4;
    /**
     * Starts at zero, as do the button resource and the media height, which get no explicit
     * default.
     */
    private int backgroundResId = 0;
    private int buttonBgrResourceId;
    private int buttonColor = 0xffe91e63;
    private int buttonTextColor = 0xffffffff;
    /**
     * Stays null until a non-empty string is given.
     */
    private String mCallToAction;
    private int heightMediaView;
    private int longBodyColor = 0xff424242;
    private int priceColor = 0xff525252;
    private int shortBodyColor = 0x8a000000;
    private int sponsoredColor = 0x8a000000;
    private int storeColor = 0xff525252;
    private int titleColor = 0xff424242;
    private boolean mHideMediaView;
    private boolean singleAdChoices;
    /**
     * Flags start false and, apart from the media-height flag, only ever turn true; no method here
     * clears them.
     */
    private boolean hasAdChoicesColor, hasBackgroundColor, hasBackgroundResId,
            hasButtonBgrResourceId, hasButtonColor, hasButtonTextColor, hasCallToAction,
            hasHeightMediaView, hasHideMediaView, hasLongBodyColor, hasPriceColor,
            hasShortBodyColor,
            hasSingleAdChoices, hasSponsoredColor, hasStoreColor, hasTitleColor;

    public int getAdChoicesColor() {
        return adChoicesColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getBackgroundResourceId() {
        return backgroundResId;
    }

    public int getButtonBgrResourceId() {
        return buttonBgrResourceId;
    }

    public int getButtonColor() {
        return buttonColor;
    }

    public int getButtonTextColor() {
        return buttonTextColor;
    }

    public String getCallToAction() {
        return mCallToAction;
    }

    public int getHeightMediaView() {
        return heightMediaView;
    }

    public int getLongBodyColor() {
        return longBodyColor;
    }

    public int getPriceColor() {
        return priceColor;
    }

    public int getShortBodyColor() {
        return shortBodyColor;
    }

    public int getSponsoredColor() {
        return sponsoredColor;
    }

    public int getStoreColor() {
        return storeColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    /**
     * Raises the has-flag even when passed false, so readers can tell an explicit false from never
     * having been called.
     */
    public NativeAdAttributes hideMediaView(boolean hideMediaView) {
        hasHideMediaView = true;
        mHideMediaView = hideMediaView;
        return this;
    }

    public boolean isHasAdChoicesColor() {
        return hasAdChoicesColor;
    }

    public boolean isHasBackgroundColor() {
        return hasBackgroundColor;
    }

    public boolean isHasBackgroundResourceId() {
        return hasBackgroundResId;
    }

    public boolean isHasButtonBgrResourceId() {
        return hasButtonBgrResourceId;
    }

    public boolean isHasButtonColor() {
        return hasButtonColor;
    }

    public boolean isHasButtonTextColor() {
        return hasButtonTextColor;
    }

    public boolean isHasCallToAction() {
        return hasCallToAction;
    }

    public boolean isHasHeightMediaView() {
        return hasHeightMediaView;
    }

    public boolean isHasHideMediaView() {
        return hasHideMediaView;
    }

    public boolean isHasLongBodyColor() {
        return hasLongBodyColor;
    }

    public boolean isHasPriceColor() {
        return hasPriceColor;
    }

    public boolean isHasShortBodyColor() {
        return hasShortBodyColor;
    }

    public boolean isHasSingleAdChoices() {
        return hasSingleAdChoices;
    }

    public boolean isHasSponsoredColor() {
        return hasSponsoredColor;
    }

    public boolean isHasStoreColor() {
        return hasStoreColor;
    }

    public boolean isHasTitleColor() {
        return hasTitleColor;
    }

    public boolean isHideMediaView() {
        return mHideMediaView;
    }

    public boolean isSingleAdChoices() {
        return singleAdChoices;
    }

    /**
     * Like the other color setters, this takes a packed color int, as the annotation marks. It
     * always raises its flag, even if the value equals the default.
     */
    public NativeAdAttributes setAdChoicesColor(@ColorInt int color) {
        hasAdChoicesColor = true;
        adChoicesColor = color;
        return this;
    }

    public NativeAdAttributes setBackgroundColor(@ColorInt int color) {
        hasBackgroundColor = true;
        backgroundColor = color;
        return this;
    }

    /**
     * Raises the flag for any id, zero included.
     */
    public NativeAdAttributes setBackgroundResourceId(int resId) {
        hasBackgroundResId = true;
        backgroundResId = resId;
        return this;
    }

    public NativeAdAttributes setButtonBgrResourceId(int buttonBgr) {
        hasButtonBgrResourceId = true;
        this.buttonBgrResourceId = buttonBgr;
        return this;
    }

    public NativeAdAttributes setButtonColor(@ColorInt int color) {
        hasButtonColor = true;
        buttonColor = color;
        return this;
    }

    public NativeAdAttributes setButtonTextColor(@ColorInt int color) {
        hasButtonTextColor = true;
        buttonTextColor = color;
        return this;
    }

    /**
     * Null or empty input is ignored entirely, and the previous text and flag stay as they were.
     * For example, after setCallToAction("Go"), a call with "" still leaves "Go" set.
     */
    public NativeAdAttributes setCallToAction(String str) {
        if (str != null && str.length() > 0) {
            hasCallToAction = true;
            mCallToAction = str;
        }
        return this;
    }

    /**
     * The flag is recomputed each time, so only heights of 50 or more count as set. A height of
     * 120 raises it, and a later 30 clears it while still storing 30.
     */
    public NativeAdAttributes setHeightMediaView(int height) {
        hasHeightMediaView = height >= 50;
        heightMediaView = height;
        return this;
    }

    public NativeAdAttributes setLongBodyColor(@ColorInt int color) {
        hasLongBodyColor = true;
        longBodyColor = color;
        return this;
    }

    public NativeAdAttributes setPriceColor(@ColorInt int color) {
        hasPriceColor = true;
        priceColor = color;
        return this;
    }

    public NativeAdAttributes setShortBodyColor(@ColorInt int color) {
        hasShortBodyColor = true;
        shortBodyColor = color;
        return this;
    }

    /**
     * Raises the flag for false as well, recording that the caller chose a value.
     */
    public NativeAdAttributes setSingleAdChoices(boolean single) {
        hasSingleAdChoices = true;
        singleAdChoices = single;
        return this;
    }

    public NativeAdAttributes setSponsoredColor(@ColorInt int color) {
        hasSponsoredColor = true;
        sponsoredColor = color;
        return this;
    }

    public NativeAdAttributes setStoreColor(@ColorInt int color) {
        hasStoreColor = true;
        storeColor = color;
        return this;
    }

    public NativeAdAttributes setTitleColor(@ColorInt int color) {
        hasTitleColor = true;
        titleColor = color;
        return this;
    }

    /**
     * Overrides only to narrow the return type, so a chain such as
     * setAdRecycler(true).setTitleColor(c) stays typed as this class. The parent still stores the
     * state.
     */
    @Override
    public NativeAdAttributes setAdRecycler(boolean adRecycler) {
        super.setAdRecycler(adRecycler);
        return this;
    }
}

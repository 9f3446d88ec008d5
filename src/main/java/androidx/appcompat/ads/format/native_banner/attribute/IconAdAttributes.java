/*
 * Adds icon shape and size settings on top of the style settings, with setters that chain.
 */
package androidx.appcompat.ads.format.native_banner.attribute;

@SuppressWarnings("UnusedReturnValue")
public class IconAdAttributes extends StyleAdAttributes {

    private float mCornerRadius;
    private boolean mIsCircular;

    private boolean hasIconSize;
    private int iconSize;

    public float getCornerRadius() {
        return mCornerRadius;
    }

    public int getIconSize() {
        return iconSize;
    }

    public boolean isCircular() {
        return mIsCircular;
    }

    public boolean isHasIconSize() {
        return hasIconSize;
    }

    public IconAdAttributes setCircular(boolean yesOrNo) {
        this.mIsCircular = yesOrNo;
        return this;
    }

    public IconAdAttributes setCornerRadius(float cornerRadius) {
        this.mCornerRadius = cornerRadius;
        return this;
    }

    /**
     * The flag is recomputed on each call, so only sizes above 10 count as set. For example, 48
     * sets it, and a later call with 8 clears it while still storing 8.
     */
    public IconAdAttributes setIconSize(int size) {
        hasIconSize = size > 10;
        this.iconSize = size;
        return this;
    }
}

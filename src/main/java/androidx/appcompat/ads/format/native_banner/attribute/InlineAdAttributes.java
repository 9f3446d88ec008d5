/*
 * Adds a width and a maximum height to the base settings, each with a has-flag raised by its
 * setter, plus a static type test for these settings.
 */
package androidx.appcompat.ads.format.native_banner.attribute;

@SuppressWarnings("UnusedReturnValue")
public class InlineAdAttributes extends AdAttributes {

    private int adWidth;
    private int maxAdHeight;

    private boolean hasAdWidth, hasMaxAdHeight;

    /**
     * Type test only: null gives false, and a sibling type such as the collapsible settings never
     * matches.
     */
    public static boolean isInlineAdaptive(AdAttributes attributes) {
        return attributes instanceof InlineAdAttributes;
    }

    public int getAdWidth() {
        return adWidth;
    }

    public int getMaxAdHeight() {
        return maxAdHeight;
    }

    public boolean isHasAdWidth() {
        return hasAdWidth;
    }

    public boolean isHasMaxAdHeight() {
        return hasMaxAdHeight;
    }

    public InlineAdAttributes setAdWidth(int adWidth) {
        this.adWidth = adWidth;
        this.hasAdWidth = true;
        return this;
    }

    public InlineAdAttributes setMaxAdHeight(int maxAdHeight) {
        this.maxAdHeight = maxAdHeight;
        this.hasMaxAdHeight = true;
        return this;
    }
}

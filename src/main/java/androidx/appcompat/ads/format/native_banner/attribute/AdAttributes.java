/*
 * Holds per-request ad settings in a mutable object whose setters return the same instance so
 * calls can be chained. Each optional value pairs with a has-flag that its setter raises, so
 * readers can tell an explicit value from the field default.
 */
package androidx.appcompat.ads.format.native_banner.attribute;

@SuppressWarnings({"SameReturnValue", "UnusedReturnValue"})
public class AdAttributes {

    private String adUnitId;
    private boolean canUseImageAsIcon;
    private boolean hasAdUnitId;
    private boolean hasCanUseImageAsIcon;
    private boolean isAdRecycler;

    public AdAttributes() {
    }

    public boolean canUseImageAsIcon() {
        return canUseImageAsIcon;
    }

    // Only ever turns the option on; nothing here sets either flag back to false.
    public AdAttributes enableCanUseImageAsIcon() {
        this.canUseImageAsIcon = true;
        this.hasCanUseImageAsIcon = true;
        return this;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isAdRecycler() {
        return isAdRecycler;
    }

    public boolean isHasAdUnitId() {
        return hasAdUnitId;
    }

    public boolean isHasCanUseImageAsIcon() {
        return hasCanUseImageAsIcon;
    }

    // Unlike the other setters, this one raises no has-flag.
    public AdAttributes setAdRecycler(boolean adRecycler) {
        isAdRecycler = adRecycler;
        return this;
    }

    public AdAttributes setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        this.hasAdUnitId = true;
        return this;
    }
}

/*
 * Holds one ad's impression and click counts as two mutable Counter objects; AdTracking in the
 * same package writes them directly through the package-private fields, while other callers read
 * them through the getters.
 */
package androidx.appcompat.ads.format.track;

import androidx.annotation.NonNull;

import unnamed.Counter;

public final class AdTrackInfo {
    final Counter impressions;
    final Counter clicks;

    public AdTrackInfo() {
        impressions = new Counter();
        clicks = new Counter();
    }

    public int getClicks() {
        return clicks.value;
    }

    public int getImpressions() {
        return impressions.value;
    }

    @NonNull
    @Override
    public String toString() {
        return "AdTrackInfo (" +
                "Impressions: " + impressions.value + ", " +
                "click: " + clicks.value + "). ";
    }
}

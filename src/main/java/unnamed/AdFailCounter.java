package unnamed;

import androidx.appcompat.ads.format.AdFailManager;

/**
 * The formats' AdMob fail manager. Kind 0 keeps AdFailManager's default back-off.
 */
public final class AdFailCounter extends AdFailManager {
    private final int kind;

    public AdFailCounter(int kind) {
        this.kind = kind;
    }
}

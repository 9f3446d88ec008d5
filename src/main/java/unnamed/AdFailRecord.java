package unnamed;

import androidx.annotation.NonNull;

/**
 * One ad unit's failure record in AdFailManager: how often it failed, when it last failed and
 * whether the last checkPoint allowed a reload.
 */
public final class AdFailRecord {
    public int failCount;
    public long lastFailTime = System.currentTimeMillis();
    public boolean canReload = true;

    @NonNull
    @Override
    public String toString() {
        return " (failCount: " + failCount + ", lastFailTime: " + lastFailTime + ", canReload: " + canReload + ") ";
    }
}

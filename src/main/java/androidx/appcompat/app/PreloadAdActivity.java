package androidx.appcompat.app;

import android.content.pm.ApplicationInfo;

import androidx.annotation.Nullable;
import androidx.appcompat.ads.AdEnum;
import androidx.appcompat.ads.AdPriority;
import androidx.appcompat.ads.AdUnitID;

import java.util.List;

/**
 * Ad defaults applied before the first ads load: debug logging and the default network priorities, which
 * subclasses give through getDefaultPriorityNative / getDefaultPriorityInterstitial (null keeps the library's).
 */
public class PreloadAdActivity extends ExitAdActivity {

    /**
     * A debuggable build logs the ad library.
     */
    public void applyDefaultAdDebugMode() {
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            AdUnitID.AD_LOG = true;
        }
    }

    public void initAdConfig() {
        applyDefaultAdDebugMode();
        AdPriority.getInstances().setDefaultCleverAdPriority(this, getDefaultPriorityNative(), getDefaultPriorityInterstitial());
    }

    @Nullable
    public List<AdEnum> getDefaultPriorityNative() {
        return null;
    }

    @Nullable
    public List<AdEnum> getDefaultPriorityInterstitial() {
        return null;
    }
}

/*
 * Reports whether the Unity Ads SDK is present: touching UnityAds.INSTANCE throws when the class
 * is missing, which is caught and turned into false.
 */
package androidx.appcompat.ads.format.unity;

import androidx.appcompat.ads.format.util.AdLogUtil;

import com.unity3d.ads.UnityAds;

public class UnitySupport {

    public static boolean isAvailable() {
        try {
            final UnityAds ads = UnityAds.INSTANCE;
            return true;
        } catch (Throwable ignored) {
            if (AdLogUtil.isDebug())
                AdLogUtil.log("class com.unity3d.ads.UnityAds not found");
        }
        return false;
    }
}

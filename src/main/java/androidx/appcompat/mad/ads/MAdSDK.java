/*
 * Gives the library one setup call, which stores the ad request time-to-live through
 * MAdRequestUtil.
 */
package androidx.appcompat.mad.ads;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.mad.api.MAdRequestUtil;

@SuppressWarnings("ALL")
public class MAdSDK {

    /**
     * Stores the time-to-live used for ad requests.
     */
    public static void init(@NonNull Context aContext, long adTtl) {
        MAdRequestUtil.putRequestTtl(aContext, adTtl);
    }

}

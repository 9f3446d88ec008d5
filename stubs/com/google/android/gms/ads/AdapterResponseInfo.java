// Stand-in for AdMob's AdapterResponseInfo (play-services-ads, not served).
package com.google.android.gms.ads;

public class AdapterResponseInfo {
    private final String adSourceName;

    AdapterResponseInfo(String adSourceName) {
        this.adSourceName = adSourceName;
    }

    public String getAdSourceName() {
        return adSourceName;
    }
}

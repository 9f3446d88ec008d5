// Stand-in for AdMob's AdRequest (play-services-ads, not served); the code only builds it and passes it to loads.
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

// Stand-in for Meta Audience Network's NativeBannerAd (not served); type only: the code releases it and nothing loads it.
package com.facebook.ads;

public class NativeBannerAd {
    /** Nothing loads the stand-in, so there is nothing to release. */
    public void destroy() {
    }
}

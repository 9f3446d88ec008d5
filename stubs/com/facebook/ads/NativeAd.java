// Stand-in for Meta Audience Network's NativeAd (not served); type only: the code releases it and nothing loads it.
package com.facebook.ads;

public class NativeAd {
    /** Nothing registers a view with the stand-in, so there is nothing to release. */
    public void unregisterView() {
    }

    public void destroy() {
    }
}

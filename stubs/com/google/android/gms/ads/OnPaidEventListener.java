// Stand-in for AdMob's OnPaidEventListener (play-services-ads, not served); the stand-in ads earn nothing, so it is never called.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}

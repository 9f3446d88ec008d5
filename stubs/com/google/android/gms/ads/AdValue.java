// Stand-in for AdMob's AdValue (play-services-ads, not served): the value of a paid event.
package com.google.android.gms.ads;

public abstract class AdValue {
    public abstract long getValueMicros();

    public abstract String getCurrencyCode();
}

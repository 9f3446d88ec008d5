// Stand-in for AdMob's AdRequest (play-services-ads, not served); the code only passes it to loads.
package com.google.android.gms.ads;

public class AdRequest {
}

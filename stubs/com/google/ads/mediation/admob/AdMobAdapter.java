// Stand-in for AdMob's own mediation adapter class (play-services-ads, not served): only its class is used, as the
// key of an ad request's network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}

// Stand-in for the AdMob mediation adapter class FacebookMediationAdapter (not served); the code only compares its class name.
package com.google.ads.mediation.facebook;

public class FacebookMediationAdapter {
}

// Stand-in for the AdMob mediation adapter class UnityMediationAdapter (not served); the code only compares its class name.
package com.google.ads.mediation.unity;

public class UnityMediationAdapter {
}

// Stand-in for the AdMob mediation adapter class UnityAdapter (not served); the code only compares its class name.
package com.google.ads.mediation.unity;

public class UnityAdapter {
}

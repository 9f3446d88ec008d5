// Stand-in for Pangle's PAGInterstitialRequest (not served).
package com.bytedance.sdk.openadsdk.api.interstitial;

public class PAGInterstitialRequest {
}

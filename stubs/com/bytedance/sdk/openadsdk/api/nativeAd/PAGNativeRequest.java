// Stand-in for Pangle's PAGNativeRequest (not served).
package com.bytedance.sdk.openadsdk.api.nativeAd;

public class PAGNativeRequest {
}

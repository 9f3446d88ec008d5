// Stand-in for Pangle's PAGImageItem (not served); the stand-in's native ads carry no icon image to fetch.
package com.bytedance.sdk.openadsdk.api.nativeAd;

public class PAGImageItem {
    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}

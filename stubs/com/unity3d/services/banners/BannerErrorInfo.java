// Stand-in for Unity Ads' BannerErrorInfo (not served).
package com.unity3d.services.banners;

public class BannerErrorInfo {
    public final int errorCode;
    public final String errorMessage;

    BannerErrorInfo(String errorMessage, int errorCode) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }
}

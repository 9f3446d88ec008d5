package com.android.tracking.adjust;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.ads.AdUnitID;
import androidx.appcompat.ads.format.util.AdLogUtil;
import androidx.appcompat.event_tracking.AdjustTracking;

/**
 * The Adjust backend of AdjustTracking, built when the Adjust SDK class is present. The SDK itself
 * is not part of this build, so the calls are kept to the log while Adjust is enabled.
 */
public class AdjustSdkTracking extends AdjustTracking {
    private boolean enabled = AdUnitID.isAdjustEnable();

    public AdjustSdkTracking() {
    }

    @Override
    public void autoOnOffAdjust() {
        onSetAdjustEnabled(AdUnitID.isAdjustEnable());
    }

    @Override
    public void onCreate(Application application) {
        log("onCreate");
    }

    @Override
    public void onInstallReceiver(Context context, Intent intent) {
        log("onInstallReceiver: " + (intent != null ? intent.getAction() : null));
    }

    @Override
    public void onSendAdRevToAdjust(double adRevenue, String currency, AdRevenueInfo adRevenueInfo) {
        log("ad revenue " + adRevenue + " " + currency + " " + adRevenueInfo);
    }

    @Override
    public void onSendEventToAdjust(String token) {
        log("event " + token);
    }

    @Override
    public void onSendIAPRevToAdjust(double iapRev, String currency, String transactionId) {
        log("IAP revenue " + iapRev + " " + currency + " " + transactionId);
    }

    @Override
    public void onSetAdjustEnabled(boolean enable) {
        enabled = enable;
    }

    private void log(String message) {
        if (enabled && AdLogUtil.isDebug()) {
            AdLogUtil.log("Adjust: " + message);
        }
    }
}

package androidx.appcompat.event_tracking;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.appcompat.ads.format.util.AdLogUtil;

import com.android.tracking.adjust.AdjustSdkTracking;

/**
 * Static facade over an optional Adjust backend. The backend is created once, at class load. When
 * it is null, every static method below does nothing.
 */
public abstract class AdjustTracking {
    private static final String CLASS_NAME = "com.android.tracking.adjust.AdjustSdkTracking";
    /**
     * Null when the Adjust SDK is absent or the backend cannot be built. It is never retried
     * later.
     */
    private static final AdjustTracking adjustTracking = newInstance();

    /**
     * Any Throwable, including a linkage error, counts as the SDK being absent.
     */
    private static boolean isAvailable() {
        try {
            Class.forName("com.adjust.sdk.Adjust");
            return true;
        } catch (Throwable e) {
            if (AdLogUtil.isDebug()) {
                AdLogUtil.log("class com.adjust.sdk.Adjust not found");
            }
        }
        return false;
    }

    /**
     * The backend is built reflectively, and only after the SDK probe passes. Any failure yields
     * null, so class initialization itself does not fail.
     */
    private static AdjustTracking newInstance() {
        if (isAvailable()) {
            try {
                return (AdjustTracking) AdjustSdkTracking.class.getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                // ignore
            }
        }
        return null;
    }

    public abstract void autoOnOffAdjust();

    public abstract void onCreate(Application application);

    public abstract void onInstallReceiver(Context context, Intent intent);

    public abstract void onSendAdRevToAdjust(
            final double adRevenue,
            final String currency,
            final AdRevenueInfo adRevenueInfo
    );

    public abstract void onSendEventToAdjust(final String token);

    public abstract void onSendIAPRevToAdjust(
            final double iapRev,
            final String currency,
            final String transactionId
    );

    public abstract void onSetAdjustEnabled(boolean enable);

    /**
     * Turn on / off tracking of adjust.
     */
    public static void setAutoOnOffAdjustSdk() {
        // Every static wrapper follows the same rule: it skips when there is no backend and
        // swallows any Throwable, so tracking failures never reach the caller.
        if (adjustTracking != null) {
            try {
                adjustTracking.autoOnOffAdjust();
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    public static void onCreateAdjustSdk(Application application) {
        if (adjustTracking != null) {
            try {
                adjustTracking.onCreate(application);
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    public static void onAdjustInstallReceiver(Context context, Intent intent) {
        if (adjustTracking != null) {
            try {
                adjustTracking.onInstallReceiver(context, intent);
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    /***
     * <i>Encodes details of a single advertisement impression.</i>
     */
    public static class AdRevenueInfo {
        /**
         * These fields are set only through Builder. Any field left unset stays null.
         */
        private String adRevenueNetwork;
        private String adRevenueUnit;
        private String adRevenuePlacement;

        public String getAdRevenueNetwork() {
            return adRevenueNetwork;
        }

        public String getAdRevenuePlacement() {
            return adRevenuePlacement;
        }

        public String getAdRevenueUnit() {
            return adRevenueUnit;
        }

        @NonNull
        @Override
        public String toString() {
            return "AdRevenueInfo{" +
                    "adRevenueNetwork='" + adRevenueNetwork + '\'' +
                    ", adRevenueUnit='" + adRevenueUnit + '\'' +
                    ", adRevenuePlacement='" + adRevenuePlacement + '\'' +
                    '}';
        }

        /**
         * <i>Builder for AdRevenueInfo object.</i>
         */
        public static class Builder {
            private String adRevenueNetwork;
            private String adRevenueUnit;
            private String adRevenuePlacement;

            /**
             * @param adRevenueNetwork Optional. Network which showed the ad.
             * @return Builder object.
             */
            public Builder setAdRevenueNetwork(String adRevenueNetwork) {
                this.adRevenueNetwork = adRevenueNetwork;
                return this;
            }

            /**
             * @param adRevenuePlacement Optional. Placement from which the ad was shown.
             * @return Builder object.
             */
            public Builder setAdRevenuePlacement(String adRevenuePlacement) {
                this.adRevenuePlacement = adRevenuePlacement;
                return this;
            }

            /**
             * @param adRevenueUnit Optional. Ad unit of the ad.
             * @return Builder object.
             */
            public Builder setAdRevenueUnit(String adRevenueUnit) {
                this.adRevenueUnit = adRevenueUnit;
                return this;
            }

            /**
             * <i>Call this method to build AdRevenueInfo object.</i>
             */
            public AdRevenueInfo build() {
                // Copies the builder's current values, so later setter calls on the builder do not
                // change an object already built.
                AdRevenueInfo adRevenueInfo = new AdRevenueInfo();
                adRevenueInfo.adRevenueNetwork = adRevenueNetwork;
                adRevenueInfo.adRevenueUnit = adRevenueUnit;
                adRevenueInfo.adRevenuePlacement = adRevenuePlacement;
                return adRevenueInfo;
            }
        }
    }

    /**
     * Enables or disables Adjust tracking.
     *
     * @param enable [boolean]:
     *               {@code true}: enable tracking;
     *               {@code false}: disable tracking;
     */
    public static void setAdjustEnabled(boolean enable) {
        if (adjustTracking != null) {
            try {
                adjustTracking.onSetAdjustEnabled(enable);
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    /***
     * Sends an event to be tracked.
     *
     * @param token the token that represents the event to be tracked.
     */
    public static void sendEventToAdjust(final String token) {
        if (adjustTracking != null) {
            try {
                adjustTracking.onSendEventToAdjust(token);
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    /***
     * <i>Sends the revenue of an in-app purchase.</i>
     *
     * @param iapCost        the price of the in-app purchase.
     * @param currencyCode   the currency code.
     * @param transactionId  the identifier of the transaction.
     */
    public static void sendIAPRevToAdjust(
            final double iapCost,
            final String currencyCode,
            final String transactionId
    ) {
        // Without braces, the try is the only body of the if. A statement added here would change
        // what the null check guards.
        if (adjustTracking != null)
            try {
                adjustTracking.onSendIAPRevToAdjust(iapCost, currencyCode, transactionId);
            } catch (Throwable e) {
                // ignore
            }
    }

    /***
     * <i>Sends ad revenue.</i>
     *
     * @param revenue        the amount of income generated from the impression;
     * @param currency       the currency in which the revenue is denominated;
     * @param adRevenueInfo  details of the impression, may be {@code null}.
     */
    public static void sendAdRevToAdjust(
            final double revenue,
            final String currency,
            final AdRevenueInfo adRevenueInfo
    ) {
        if (adjustTracking != null)
            try {
                adjustTracking.onSendAdRevToAdjust(revenue, currency, adRevenueInfo);
            } catch (Throwable e) {
                // ignore
            }
    }

    /**
     * Sends the revenue with no impression details.
     */
    public static void sendAdRevToAdjust(
            final double revenue,
            final String currency
    ) {
        sendAdRevToAdjust(revenue, currency, (AdRevenueInfo) null);
    }

    public static void sendAdRevToAdjust(
            final double revenue,
            final String currency,
            final String networkName
    ) {
        // Only the network is filled in; unit and placement stay null.
        sendAdRevToAdjust(revenue, currency, new AdRevenueInfo.Builder()
                .setAdRevenueNetwork(networkName)
                .build());
    }
}

/*
 * Stand-in for Google Play Billing's InAppMessageResult (com.android.billingclient:billing, which Maven
 * Central does not serve). Written from the calls in com/android/inapp, with only the members they use.
 */
package com.android.billingclient.api;

/**
 * The stand-in has no messages to show, so every result says that no action is needed (code 0).
 */
public final class InAppMessageResult {
    private final int responseCode;

    InAppMessageResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}

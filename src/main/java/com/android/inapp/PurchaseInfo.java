/*
 * Holds one purchase record together with the SkuInfo it refers to, and exposes it through
 * getters, a debug string and a key-value Bundle. Purchase state uses the int constants in
 * PurchaseState and starts as UNSPECIFIED_STATE. Only PURCHASED counts for isPurchased, so a
 * PENDING purchase returns false. checkSku matches the attached SkuInfo against a product id.
 */
package com.android.inapp;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PurchaseInfo {
    protected AccountIdentifiers accountIdentifiers;
    protected String developerPayload, orderId, originalJson, packageName;
    protected int quantity;
    protected String purchaseToken;
    protected String signature;
    protected SkuInfo skuInfo;
    /**
     * Stays 0 until set; its values follow the PurchaseState constants below.
     */
    protected int purchaseState = PurchaseState.UNSPECIFIED_STATE;
    protected boolean isAcknowledged, isAutoRenewing;
    protected long purchaseTime;

    public AccountIdentifiers getAccountIdentifiers() {
        return accountIdentifiers;
    }

    @Deprecated
    @NonNull public Bundle getBundle() {
        // The Bundle stays empty unless both skuInfo and its SkuDetails are present. The value
        // entry converts micros to units, so 40,000,000,000 becomes 40000.0.
        Bundle bundle = new Bundle();
        SkuInfo skuInfo = this.skuInfo;
        if (skuInfo != null) {
            SkuDetails skuDetails = skuInfo.getSkuDetails();
            if (skuDetails != null) {
                bundle.putString("method", this.skuInfo.getType());
                bundle.putString("item_id", this.skuInfo.getSku());
                bundle.putDouble("value", skuDetails.getPriceAmountMicros() / 1000000.0d);
                bundle.putString("currency", skuDetails.getPriceCurrencyCode());
            }
        }
        return bundle;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSignature() {
        return signature;
    }

    public SkuInfo getSkuInfo() {
        return skuInfo;
    }

    public boolean isAcknowledged() {
        return isAcknowledged;
    }

    public boolean isAutoRenewing() {
        return isAutoRenewing;
    }

    public boolean isPurchased() {
        return this.purchaseState == PurchaseState.PURCHASED;
    }

    @NonNull public String toString() {
        // Includes the purchase token and signature verbatim.
        return "PurchaseInfo{purchaseState=" + this.purchaseState + ", quantity=" + this.quantity + ", purchaseTime=" + this.purchaseTime + ", developerPayload='" + this.developerPayload + "', accountIdentifiers=" + this.accountIdentifiers + ", orderId='" + this.orderId + "', originalJson='" + this.originalJson + "', packageName='" + this.packageName + "', purchaseToken='" + this.purchaseToken + "', signature='" + this.signature + "', skuInfo=" + this.skuInfo + ", isAcknowledged=" + this.isAcknowledged + ", isAutoRenewing=" + this.isAutoRenewing + '}';
    }

    /**
     * With SOURCE retention the annotation only marks ints in source code; at runtime the states
     * are plain ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PurchaseState {
        public static final int PENDING = 2;
        public static final int PURCHASED = 1;
        public static final int UNSPECIFIED_STATE = 0;
    }

    public boolean checkSku(@NonNull String str) {
        SkuInfo skuInfo = this.skuInfo;
        // Returns false when no SkuInfo is attached; otherwise the sku field must be non-null,
        // because equals is called on it.
        return skuInfo != null && skuInfo.sku.equals(str);
    }
}

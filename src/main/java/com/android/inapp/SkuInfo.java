/*
 * Describes one product: its id, product type, display texts, whether it is consumable, and its
 * optional SkuDetails pricing. Type strings follow SkuType, whose INAPP and SUBS values are the
 * same product-type strings that RestorePurchase queries. getProductId is another name for getSku.
 */
package com.android.inapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SkuInfo {

    protected String sku, type, title, name, description;
    protected boolean isConsumable;
    protected SkuDetails skuDetails;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SkuType {
        @NonNull public static final String INAPP = "inapp";
        @NonNull public static final String SUBS = "subs";
    }

    public String getDescription() {
        return description;
    }

    public String getName() {
        return name;
    }

    public String getProductId() {
        return getSku();
    }

    public String getSku() {
        return sku;
    }

    /**
     * Null when no pricing is attached, in which case PurchaseInfo.getBundle returns an empty
     * Bundle.
     */
    @Nullable public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isConsumable() {
        return isConsumable;
    }

    @NonNull public String toString() {
        return "SkuInfo{sku='" + this.sku + "', type='" + this.type + "', title='" + this.title + "', name='" + this.name + "', description='" + this.description + "', isConsumable=" + this.isConsumable + ", skuDetails=" + this.skuDetails + '}';
    }
}

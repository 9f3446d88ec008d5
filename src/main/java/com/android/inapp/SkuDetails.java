/*
 * Holds a product's price as store-formatted text, an amount in micros and an ISO currency code.
 * The three static factories return fixed VND prices for lifetime, yearly and monthly products.
 * PriceHelper reads these getters to build display prices and discounts.
 */
package com.android.inapp;

import androidx.annotation.NonNull;

import unnamed.ErrorMessageFormatter;

public class SkuDetails {
    protected String price;
    /**
     * The price multiplied by one million, so 40,000,000,000 means 40,000.
     */
    protected long priceAmountMicros;
    protected String priceCurrencyCode;

    public static SkuDetails fakeSkuDetailsForLifetime() {
        SkuDetails skuDetails = new SkuDetails();
        skuDetails.priceAmountMicros = 599000000000L;
        // Starts with a digit, so PriceHelper places the currency symbol after the amount.
        skuDetails.price = "599.000đ";
        skuDetails.priceCurrencyCode = "VND";
        return skuDetails;
    }

    public static SkuDetails fakeSkuDetailsForMonth() {
        SkuDetails skuDetails = new SkuDetails();
        skuDetails.priceAmountMicros = 40000000000L;
        skuDetails.price = "40.000đ";
        skuDetails.priceCurrencyCode = "VND";
        return skuDetails;
    }

    public static SkuDetails fakeSkuDetailsForYear() {
        SkuDetails skuDetails = new SkuDetails();
        skuDetails.priceAmountMicros = 399000000000L;
        skuDetails.price = "399.000đ";
        skuDetails.priceCurrencyCode = "VND";
        return skuDetails;
    }

    public String getPrice() {
        return price;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    @NonNull public String toString() {
        StringBuilder sb = new StringBuilder("SkuDetails{priceAmountMicros=");
        sb.append(this.priceAmountMicros);
        sb.append(", price='");
        sb.append(this.price);
        sb.append("', priceCurrencyCode='");
        // ErrorMessageFormatter.append receives the builder, the currency code and the closing
        // text.
        return ErrorMessageFormatter.append(sb, this.priceCurrencyCode, "'}");
    }
}

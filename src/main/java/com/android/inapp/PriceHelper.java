/*
 * Turns SkuDetails prices into display strings and discount percentages. Each string path divides
 * priceAmountMicros by one million and optionally scales it, either undoing a discount fraction or
 * multiplying by a factor. It then divides by a period count and formats with up to two fraction
 * digits and thousands grouping. Finally it joins the currency symbol before or after the number,
 * depending on how the store-formatted price string begins. Symbol lookup and prefix detection
 * swallow exceptions and fall back to the currency code itself or to placing the symbol after the
 * number.
 */
package com.android.inapp;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DecimalFormat;
import java.util.Currency;

import unnamed.ErrorMessageFormatter;

public class PriceHelper {
    private static final String PATTERN = "###,###.##";

    // True when the formatted price starts with the symbol or with any non-digit character
    private static boolean firstSymbol(String price, String symbol) {
        // Both strings must be non-empty, otherwise this returns false and the symbol goes after
        // the amount. Example: "599.000đ" begins with '5', so the result is false, while "$4.99"
        // with symbol "$" gives true.
        if (length(price) > 0 && length(symbol) > 0) {
            try {
                if (price.startsWith(symbol)) {
                    return true;
                }
                char charAt = price.charAt(0);
                return charAt < '0' || charAt > '9';
            } catch (Throwable unused) {
            }
        }
        return false;
    }

    public static float getPercentSaleOff(long originalPrice, long salePrice) {
        // Returns 0 for a non-positive sale price or one not below the original, which also
        // guarantees originalPrice is positive before dividing. Example: 100 and 80 give (1 − 0.8)
        // × 100 = 20.
        if (salePrice <= 0 || salePrice >= originalPrice) {
            return 0.0f;
        }
        return (1.0f - (((float) salePrice) / ((float) originalPrice))) * 100.0f;
    }

    public static String getPrice(SkuDetails skuDetails) {
        return getPrice(skuDetails, 1, 0.0f);
    }

    public static String getPriceAmount(SkuDetails skuDetails) {
        return getPriceAmount(skuDetails, 1);
    }

    public static String getSymbol(@Nullable String currencyCode) {
        if (currencyCode != null && currencyCode.length() > 0) {
            try {
                // An unknown code makes Currency.getInstance throw, and the catch returns the code
                // itself; null or empty input is returned unchanged. The symbol text follows the
                // default locale.
                currencyCode = Currency.getInstance(currencyCode).getSymbol();
            } catch (Throwable unused) {
            }
        }
        return currencyCode;
    }

    private static int length(@Nullable String text) {
        if (text != null) {
            return text.length();
        }
        return 0;
    }

    public static float getPercentSaleOff(@NonNull SkuDetails skuDetails, @NonNull SkuDetails skuDetails2) {
        // Both prices are in micros, so the unit cancels out in the ratio.
        return getPercentSaleOff(skuDetails.getPriceAmountMicros(), skuDetails2.getPriceAmountMicros());
    }

    @Nullable
    public static String getPrice(SkuDetails skuDetails, @FloatRange(from = 0.0d, to = 0.99d) float f) {
        return getPrice(skuDetails, 1, f);
    }

    @NonNull
    public static String getPriceAmount(@NonNull SkuDetails skuDetails, @IntRange(from = 1, to = 12) int i) {
        // Same as getPrice with no discount; i splits the amount, so 12 turns a yearly 399,000
        // into 33,250.
        return getPrice(skuDetails, i, 0.0f);
    }

    @Deprecated
    @Nullable
    public static String getPriceAmount0(@NonNull SkuDetails skuDetails, @IntRange(from = 1, to = 12) int i) {
        double priceAmountMicros = skuDetails.getPriceAmountMicros() / 1000000.0d;
        StringBuilder sb = new StringBuilder();
        sb.append(new DecimalFormat("###,###.##").format(priceAmountMicros / ((double) i)));
        String symbol = getSymbol(skuDetails.getPriceCurrencyCode());
        if (firstSymbol(skuDetails.getPrice(), symbol)) {
            return ErrorMessageFormatter.join(symbol, sb.toString());
        }
        return ErrorMessageFormatter.join(sb.toString(), symbol);
    }

    @Nullable
    @Deprecated
    public static String getPriceOrigin(@NonNull SkuDetails skuDetails, 
            @FloatRange(from = 1.0d, to = 2.0d) float f) {
        return getPriceOrigin(skuDetails, 1, f);
    }

    @Nullable
    public static String getPrice(@NonNull SkuDetails skuDetails, @IntRange(from = 1, to = 12) int i, 
            @FloatRange(from = 0.0d, to = 0.99d) float f) {
        // An f strictly between 0 and 1 is treated as a discount already applied, so the price is
        // divided by 1 − f to recover the full price. Any other f, including the default 0, leaves
        // the price unchanged. Example: 40,000,000,000 micros with f = 0.2 gives 40,000 / 0.8 =
        // 50,000, which is then divided by i.
        float factor = (f <= 0.0f || f >= 1.0f) ? 1.0f : 1.0f - f;
        double priceAmountMicros = skuDetails.getPriceAmountMicros() / 1000000.0d / ((double) factor);
        StringBuilder sb = new StringBuilder();
        // A new DecimalFormat is built on each call and uses the default locale's separators and
        // DecimalFormat's default half-even rounding.
        sb.append(new DecimalFormat("###,###.##").format(priceAmountMicros / ((double) i)));
        String symbol = getSymbol(skuDetails.getPriceCurrencyCode());
        if (firstSymbol(skuDetails.getPrice(), symbol)) {
            return ErrorMessageFormatter.join(symbol, sb.toString());
        }
        return ErrorMessageFormatter.join(sb.toString(), symbol);
    }

    @Nullable
    @Deprecated
    public static String getPriceOrigin(@NonNull SkuDetails skuDetails, @IntRange(from = 1, to = 12) int i, 
    @FloatRange(from = 1.0d, to = 2.0d) float f) {
        double priceAmountMicros = skuDetails.getPriceAmountMicros();
        // Here f multiplies rather than divides, and an f of 0 or less leaves the price as is.
        // Example: 40,000 with f = 1.5 gives 60,000 before the division by i.
        if (f > 0.0f) {
            priceAmountMicros *= (double) f;
        }
        double price = priceAmountMicros / 1000000.0d;
        StringBuilder sb = new StringBuilder();
        sb.append(new DecimalFormat("###,###.##").format(price / ((double) i)));
        String symbol = getSymbol(skuDetails.getPriceCurrencyCode());
        if (firstSymbol(skuDetails.getPrice(), symbol)) {
            return ErrorMessageFormatter.join(symbol, sb.toString());
        }
        return ErrorMessageFormatter.join(sb.toString(), symbol);
    }
}

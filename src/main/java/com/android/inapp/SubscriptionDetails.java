/*
 * Extends SkuDetails with one subscription offer's base plan, offer id, offer token, tags, billing
 * period, cycle count and recurrence mode, all exposed through getters. Its toString prints these
 * fields first under the label SubOfferDetails and then appends the inherited price string.
 */
package com.android.inapp;

import androidx.annotation.NonNull;

import java.util.List;

public class SubscriptionDetails extends SkuDetails {
    protected int billingCycleCount;
    protected String basePlanId, offerId;
    protected String billingPeriod, offerToken;
    protected int recurrenceMode;
    protected List<String> offerTags;

    public String getBasePlanId() {
        return basePlanId;
    }

    public int getBillingCycleCount() {
        return billingCycleCount;
    }

    public String getBillingPeriod() {
        return billingPeriod;
    }

    public String getOfferId() {
        return offerId;
    }

    public List<String> getOfferTags() {
        return offerTags;
    }

    public String getOfferToken() {
        return offerToken;
    }

    public int getRecurrenceMode() {
        return recurrenceMode;
    }

    @NonNull public String toString() {
        // The inner brace closes after offerTags, so the parent's SkuDetails{...} text follows
        // after a comma as a separate group.
        StringBuilder sb = new StringBuilder("SubOfferDetails{billingCycleCount=");
        sb.append(this.billingCycleCount);
        sb.append(", billingPeriod='");
        sb.append(this.billingPeriod);
        sb.append("', recurrenceMode=");
        sb.append(this.recurrenceMode);
        sb.append(", basePlanId='");
        sb.append(this.basePlanId);
        sb.append("', offerId='");
        sb.append(this.offerId);
        sb.append("', offerToken='");
        sb.append(this.offerToken);
        sb.append("', offerTags=");
        sb.append(this.offerTags);
        sb.append("}, ");
        sb.append(super.toString());
        return sb.toString();
    }
}

package com.android.inapp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Identifiers of the account associated with a purchase.
 */
public class AccountIdentifiers {
    /**
     * Final and set only here, so instances never change.
     */
    @Nullable private final String obfuscatedAccountId;
    @Nullable private final String obfuscatedProfileId;

    /**
     * Either id may be null; values are stored unchecked, so an empty string stays empty.
     */
    public AccountIdentifiers(@Nullable String obfuscatedAccountId,
                              @Nullable String obfuscatedProfileId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.obfuscatedProfileId = obfuscatedProfileId;
    }

    /**
     * Returns the obfuscated account id, or null if none is set.
     */
    @Nullable
    public String getObfuscatedAccountId() {
        return obfuscatedAccountId;
    }

    /**
     * Returns the obfuscated profile id, or null if none is set.
     */
    @Nullable
    public String getObfuscatedProfileId() {
        return obfuscatedProfileId;
    }

    @Override
    @NonNull
    public String toString() {
        // A null id prints as 'null' inside quotes, the same as the literal string "null".
        return "AccountIdentifiers{"
            + "obfuscatedAccountId='"
            + obfuscatedAccountId
            + "', obfuscatedProfileId='"
            + obfuscatedProfileId
            + "'}";
    }
}

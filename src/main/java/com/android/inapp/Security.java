package com.android.inapp;

import android.text.TextUtils;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks that a purchase's data was signed by the store with the app's key. The key is the
 * Base64 X.509 RSA public key of the app's store listing; a key that cannot be read, or any other
 * failure, fails the check.
 */
public final class Security {
    private static final String KEY_FACTORY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    private Security() {
    }

    /**
     * Verifies the purchase data against its signature.
     *
     * @param base64PublicKey the Base64 encoded public key of the app
     * @param signedData      the purchase data as the store signed it
     * @param signature       the Base64 encoded signature of signedData
     * @return {@code true} only when the signature verifies
     * @throws IllegalArgumentException when the key cannot be read
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            return false;
        }
        final PublicKey key = generatePublicKey(base64PublicKey);
        return verify(key, signedData, signature);
    }

    private static PublicKey generatePublicKey(String base64PublicKey) {
        try {
            final byte[] decodedKey = Base64.decode(base64PublicKey, Base64.DEFAULT);
            final KeyFactory keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM);
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (Exception e) {
            throw new IllegalArgumentException("Invalid public key", e);
        }
    }

    private static boolean verify(PublicKey publicKey, String signedData, String signature) {
        try {
            final byte[] signatureBytes = Base64.decode(signature, Base64.DEFAULT);
            final Signature verifier = Signature.getInstance(SIGNATURE_ALGORITHM);
            verifier.initVerify(publicKey);
            verifier.update(signedData.getBytes());
            return verifier.verify(signatureBytes);
        } catch (Exception e) {
            return false;
        }
    }
}

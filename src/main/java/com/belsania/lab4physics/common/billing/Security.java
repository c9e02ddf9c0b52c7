/*
 * Verifies a purchase in two steps. The base64 public key is decoded into an RSA key, and then the
 * signed text, as UTF-8 bytes, is checked against the base64 signature with SHA1withRSA. A bad key
 * reaches the caller as an IOException. A bad signature, or any failure while checking, only
 * yields false.
 */
package com.belsania.lab4physics.common.billing;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks the signature Google Play gives with a purchase against the app's public key
 * (RSA, X.509, coded in base64). Anything missing or malformed means the purchase does not verify.
 */
public class Security {

    private static final String TAG = "BillingSecurity";
    private static final String KEY_FACTORY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    /**
     * @return true only when signature is a valid signature of signedData for the key
     * @throws IOException when the key cannot be read
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature)
            throws IOException {
        // Null or empty inputs fail before any decoding, so readPublicKey never receives an empty
        // key.
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            Log.w(TAG, "Purchase verification failed: missing data");
            return false;
        }
        PublicKey key = readPublicKey(base64PublicKey);
        return verify(key, signedData, signature);
    }

    private static PublicKey readPublicKey(String base64PublicKey) throws IOException {
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, which the catch
            // below turns into an IOException, as it does for key spec errors.
            byte[] decoded = Base64.decode(base64PublicKey, Base64.DEFAULT);
            return KeyFactory.getInstance(KEY_FACTORY_ALGORITHM).generatePublic(new X509EncodedKeySpec(decoded));
        } catch (IllegalArgumentException | InvalidKeySpecException e) {
            throw new IOException("Invalid public key", e);
        } catch (NoSuchAlgorithmException e) {
            throw new IOException("RSA not available", e);
        }
    }

    private static boolean verify(PublicKey publicKey, String signedData, String signature) {
        byte[] signatureBytes;
        try {
            // A signature that cannot be decoded counts as a failed check, not as an error for the
            // caller.
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "Signature is not base64");
            return false;
        }
        try {
            Signature verifier = Signature.getInstance(SIGNATURE_ALGORITHM);
            verifier.initVerify(publicKey);
            verifier.update(signedData.getBytes("UTF-8"));
            return verifier.verify(signatureBytes);
        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException | IOException e) {
            Log.w(TAG, "Signature verification failed", e);
            return false;
        }
    }
}

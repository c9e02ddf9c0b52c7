package com.belsania.lab4physics.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class StringUtils {

    public static final String SHA1 = "SHA-1";

    /**
     * Digest of a text, written as lowercase hexadecimal.
     *
     * @param text      the text, read as UTF-8
     * @param algorithm a {@link MessageDigest} algorithm, e.g. {@link #SHA1}
     */
    public static String getStringMessageDigest(String text, String algorithm) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] hash = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException("Unknown digest algorithm " + algorithm, e);
        }
    }

    /**
     * Language code the backend expects for a locale: "es-la" for Spanish, "en-us" otherwise.
     */
    public static String localeToString(Locale locale) {
        if (locale != null && locale.getLanguage().contains("es")) {
            return "es-la";
        }
        return "en-us";
    }
}

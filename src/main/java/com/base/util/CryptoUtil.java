/*
 * Turns a password and a text into one printable AES-encrypted string.
 */
package com.base.util;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The password protection of the data files. */
public class CryptoUtil {

    /** AES keyed from the password's SHA-256; the text out is the random IV and the cipher text, in Base64. */
    public static String encrypt(String password, String text) throws GeneralSecurityException {
        // SHA-256 gives 32 bytes, so the cipher runs as AES-256, and the same password always
        // yields the same key.
        byte[] key = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // No IV is passed, so the provider picks a random one and equal inputs encrypt differently
        // on each call. getIV then returns that IV for the result.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        // A colon joins the two parts, and NO_WRAP keeps the Base64 free of line breaks.
        return Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + ":" + Base64.encodeToString(sealed, Base64.NO_WRAP);
    }

    /** Encrypted assets hide the app's own data from a reader, and are not read. */
    public static String decrypt(String password, String text) throws GeneralSecurityException {
        throw new GeneralSecurityException("encrypted assets are not read");
    }
}

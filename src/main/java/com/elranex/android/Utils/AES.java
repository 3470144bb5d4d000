/*
 * AES/CBC with PKCS5 padding over UTF-8 text. encrypt takes its key and IV from system properties,
 * falling back to built-in defaults, and returns Base64 without line breaks. decrypt takes the key
 * and IV as arguments and reverses the steps.
 */
package com.elranex.android.Utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC/PKCS5 of request and response bodies, Base64 on the wire. The key and IV are the
 * settings "app.aes.key" and "app.aes.iv" (system properties).
 */
public class AES {

    public static String getKey() {
        return System.getProperty("app.aes.key", "0123456789abcdef0123456789abcdef");
    }

    public static String getIv() {
        return System.getProperty("app.aes.iv", "abcdef9876543210");
    }

    public static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The key string's UTF-8 bytes are the key, so it must be 16, 24 or 32 bytes and the
            // IV 16 bytes, or init throws.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(getKey().getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(getIv().getBytes(StandardCharsets.UTF_8)));
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure comes back unchecked, so callers such as getAPIB need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String data, String key, String iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        // Base64.DEFAULT decoding also accepts input split across lines.
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }
}

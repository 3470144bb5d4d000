// Stand-in for the welmelix widevine library's custom data cipher: AES/CBC with the site key as the
// key and the given 16 characters as the IV, ciphertext as Base64.
package com.welmelix.widevinelibrary;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class DataCipher {
    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    DataCipher(String key, String iv) {
        this.key = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
        this.iv = new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8));
    }

    String encrypt(String plain) throws WelmelixEncrypterException {
        return Base64.encodeToString(run(Cipher.ENCRYPT_MODE, plain.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    String decrypt(String encrypted) throws WelmelixEncrypterException {
        return new String(run(Cipher.DECRYPT_MODE, Base64.decode(encrypted, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private byte[] run(int mode, byte[] input) throws WelmelixEncrypterException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(mode, key, iv);
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new WelmelixEncrypterException(e);
        }
    }
}

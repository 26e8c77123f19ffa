/*
 * Encrypts and decrypts strings with AES in CBC mode, and both directions build their cipher the
 * same way through cipher, so a text only decrypts with the same key text it was encrypted with.
 */
package com.galtano.okay.util2;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for PrefsHelper's strings: the key is the first 16 bytes of the SHA-256 of the key text;
 * the result is Base64 of a random IV followed by the cipher text.
 */
public class CipherUtil {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static String encrypt(String key, String text) throws Exception {
        byte[] iv = new byte[16];
        // A fresh random IV on each call makes the same text encrypt differently every time;
        // decrypt reads that IV back from the front.
        new SecureRandom().nextBytes(iv);
        byte[] data = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.getBytes(UTF8));
        // Example: 5 bytes of text pad to one 16-byte block, so out holds 32 bytes and Base64
        // turns them into 44 characters.
        byte[] out = Arrays.copyOf(iv, iv.length + data.length);
        System.arraycopy(data, 0, out, iv.length, data.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String key, String text) throws Exception {
        byte[] in = Base64.decode(text, Base64.NO_WRAP);
        // The first 16 bytes are the IV and the rest is the cipher text; decoded input shorter
        // than 16 bytes gives a negative length and throws.
        byte[] plain = cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(in, 16)).doFinal(in, 16, in.length - 16);
        return new String(plain, UTF8);
    }

    private static Cipher cipher(int mode, String key, byte[] iv) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(UTF8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(hash, 0, 16, "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}

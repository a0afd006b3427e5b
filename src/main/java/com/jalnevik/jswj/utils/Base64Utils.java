/*
 * Base64-encodes text as UTF-8 bytes through android.util.Base64, using NO_WRAP by default so the
 * result has no line breaks, and offers a char-by-char XOR with a repeating key.
 */
package com.jalnevik.jswj.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64编码（签名、网页参数）
 */
public class Base64Utils {

    public static String encode(String text) {
        return encode(text, Base64.NO_WRAP);
    }

    public static String encode(String text, int flags) {
        return encodeToString(text.getBytes(StandardCharsets.UTF_8), flags);
    }

    public static String encodeToString(byte[] data, int flags) {
        return Base64.encodeToString(data, flags);
    }

    /**
     * 逐字符与key异或；key为空时原样返回
     */
    public static String encrypt(String text, String key) {
        if (key == null || key.isEmpty()) {
            return text;
        }
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The key repeats: with a 3-char key, index 3 uses key index 0. Applying it twice with
            // the same key gives back the original text.
            chars[i] ^= key.charAt(i % key.length());
        }
        return new String(chars);
    }
}

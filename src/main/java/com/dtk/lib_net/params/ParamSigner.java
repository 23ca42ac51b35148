/*
 * Signs request parameters. It copies them into a key-sorted map and adds the package name and a
 * timestamp in seconds. It then hashes every key=value pair joined by '&' with MD5 and returns the
 * map with that hex digest under sign.
 */
package com.dtk.lib_net.params;

import android.content.Context;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求参数签名：补上公共参数，按键排序后取 MD5 作为 sign
 */
public class ParamSigner {

    public static Map<String, String> sign(Map<String, String> params, Context context) {
        // Works on a copy, so the caller's map is left unchanged.
        TreeMap<String, String> signed = new TreeMap<>(params);
        signed.put("app_package", context.getPackageName());
        signed.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : signed.entrySet()) {
            builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        // Added after hashing, so sign is not part of its own input. A sign key passed in by the
        // caller would be hashed and then overwritten.
        signed.put("sign", md5(builder.toString()));
        return signed;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x prints each byte as two lowercase hex digits, negative bytes included, so
                // the digest is always 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

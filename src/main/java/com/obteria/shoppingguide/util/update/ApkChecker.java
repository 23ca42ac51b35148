/*
 * Decides whether the update package at the fixed path matches the MD5 that an update-info bean
 * expects. It hashes the file in 8 KB chunks and compares the hex digests without regard to case.
 */
package com.obteria.shoppingguide.util.update;

import android.content.Context;

import com.obteria.shoppingguide.model.db.Update_Info_Bean;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 检查安装包是否已下载完整（md5 一致）
 */
public class ApkChecker {

    public static boolean isDownloaded(Context context, Update_Info_Bean bean) {
        File apk = new File(ApkPathUtil.getApkPath());
        // The isFile check comes first, so a missing package is never hashed. If hashing fails,
        // md5 returns an empty string, and the comparison fails for any non-empty expected value.
        return apk.isFile() && md5(apk).equalsIgnoreCase(bean.getMd5_file());
    }

    static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            // read returns -1 at end of stream, and the loop stops at any count that is not
            // positive.
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // %02x pads each byte to two lowercase hex digits. A negative byte is formatted as
                // unsigned, so -1 prints as ff.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}

/*
 * Provides the two parts of a signed request: Unix time in seconds, and the lowercase hex MD5
 * digest of a UTF-8 string.
 */
package com.garnonex.examination.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 验证码接口签名用：时间戳与 MD5
 */
public class MD5Utils {

    // 秒级时间戳
    public static long getTimestamp() {
        return System.currentTimeMillis() / 1000;
    }

    // 32 位小写 MD5
    public static String getMd5Value(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns each signed byte into 0–255, so %02x always prints
                // exactly two digits. The 16 digest bytes make 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

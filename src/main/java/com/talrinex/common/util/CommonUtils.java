package com.talrinex.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Checksums and exact money arithmetic.
 */
public class CommonUtils {

    /** True if the file exists and its MD5 (hex) equals md5sum, ignoring case. */
    public static boolean matchFileMd5sum(File file, String md5sum) {
        if (file == null || !file.isFile() || md5sum == null) {
            return false;
        }
        String fileMd5 = md5Hex(file);
        return fileMd5 != null && fileMd5.equalsIgnoreCase(md5sum.trim());
    }

    /** a + b without binary floating point error. */
    public static double sum(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    /** a - b without binary floating point error. */
    public static double sub(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    private static String md5Hex(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }
}

package com.hzy.clproject.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.talrinex.common.Config;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * Text helpers: money formatting, comma lists and the clipboard.
 */
public class StringUtil {

    /**
     * Formats an amount with two decimals, e.g. "12.5" -> "12.50". Empty, "null" or non-numeric
     * text gives "0.00". No grouping, so the result can be typed back as an amount.
     */
    public static String toDecimal(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0.00";
        }
        try {
            return new BigDecimal(value.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    // Same two-decimal price format; the argument may be the text "null"
    public static String decimalFormat(String value) {
        return toDecimal(value);
    }

    // Splits a comma list, trimming items and dropping empty ones
    public static List<String> split(String value) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(value)) {
            return list;
        }
        for (String item : value.split(",")) {
            if (!TextUtils.isEmpty(item.trim())) {
                list.add(item.trim());
            }
        }
        return list;
    }

    // Puts the text on the clipboard through the application context
    public static void copy(String text) {
        Context context = Config.getApplicationContext();
        if (context == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }
}

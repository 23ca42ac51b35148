/*
 * Formats money amounts, phone numbers and day counts for display.
 */
package com.dtk.lib_base.utinity;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 文本格式化
 */
public class FormatUtils {

    /** 金额保留两位小数，空值或非数字为 0.00 */
    public static String formatMoney(String money) {
        try {
            // HALF_UP rounding to two places: "12.345" becomes "12.35" and "5" becomes "5.00".
            // toPlainString avoids exponent form.
            return new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            return "0.00";
        }
    }

    /** 手机号中间四位打码 */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            // Null and strings shorter than 11 come back unchanged.
            return phone;
        }
        // Keeps the first three characters and everything from index 7 onward. "12345678901" gives
        // "123****8901".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** 天数，超过 99 显示 99+ */
    public static String formatDays(String days) {
        if (TextUtils.isEmpty(days)) {
            return "0";
        }
        // Non-numeric text throws NumberFormatException. "100" gives "99+", while "99" stays "99".
        return Integer.parseInt(days) > 99 ? "99+" : days;
    }
}

/*
 * Parses numbers leniently and prints prices without trailing zeros.
 */
package com.dtk.lib_base.utinity;

import java.math.BigDecimal;

/**
 * 数字解析与价格格式
 */
public class NumberUtil {

    /** 解析失败返回 0 */
    public static double parseDouble(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /** 去掉多余的 0，如 "19.90" -> "19.9"、"20.00" -> "20" */
    public static String formatPrice(String price) {
        // Goes through a double: "19.90" parses to 19.9, rounding to two places restores 19.90,
        // then stripping gives 19.9. Unparsable input is priced as zero.
        return new BigDecimal(parseDouble(price)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }
}

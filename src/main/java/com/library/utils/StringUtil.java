package com.library.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Text helpers: empty checks, number parsing and the price formats.
 */
public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** A price with two decimals, rounded half up: 12.5 gives "12.50"; null gives "0.00". */
    public static String to2Decimal(Double d) {
        return toDecimal(d, 2);
    }

    /** One decimal, rounded half up: 5 gives "5.0". */
    public static String to1Decimal(double d) {
        return toDecimal(d, 1);
    }

    private static String toDecimal(Double d, int scale) {
        BigDecimal value = d == null ? BigDecimal.ZERO : BigDecimal.valueOf(d);
        return value.setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** The number in {@code s}, or 0 when it is empty or not a number. */
    public static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The integer in {@code s}, or null when it is empty or not an integer. */
    public static Integer toInt(String s) {
        try {
            return Integer.valueOf(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The whole part of the number in {@code s} ("12.8" gives 12), or 0 when it is not a number. */
    public static long toLong(String s) {
        try {
            return new BigDecimal(s.trim()).longValue();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** {@code s} cut to {@code maxLen} characters with "..." when longer; null gives "". */
    public static String omitString(String s, int maxLen) {
        if (s == null) {
            return "";
        }
        return s.length() > maxLen ? s.substring(0, maxLen) + "..." : s;
    }

    /** A phone number with its middle four digits hidden: 13800000000 gives 138****0000. */
    public static String phone4Unknown(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone == null ? "" : phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}

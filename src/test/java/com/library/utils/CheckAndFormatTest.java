/*
 * Checks the input validators in CheckUtil and the number, text and date formatters in StringUtil
 * and DateUtil. Each one gets fixed inputs and expected outputs, including the null, empty and
 * malformed inputs it must handle without failing.
 */
package com.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;

/** The input checks and the price and date formats the screens show. */
public class CheckAndFormatTest {

    @Test
    public void accountPasswordAndSearchChecks() {
        assertTrue(CheckUtil.checkPhone("13800000000"));
        // A valid phone number needs 11 digits and an accepted second digit. The first number here
        // fails only on its second digit, and the next one only on its length.
        assertFalse(CheckUtil.checkPhone("12800000000"));
        assertFalse(CheckUtil.checkPhone("1380000000"));
        assertFalse(CheckUtil.checkPhone(null));
        assertTrue(CheckUtil.checkEmail("buyer.one@shop.example"));
        assertFalse(CheckUtil.checkEmail("buyer@shop"));
        assertFalse(CheckUtil.checkEmail("13800000000"));

        // Six characters pass with a minimum of 6, so the lower bound is inclusive; five and
        // twenty-one characters fail.
        assertTrue(CheckUtil.checkLength("123456", 6, 20));
        assertFalse(CheckUtil.checkLength("12345", 6, 20));
        assertFalse(CheckUtil.checkLength("123456789012345678901", 6, 20));
        // Two nulls count as equal, but a value and a null do not.
        assertTrue(CheckUtil.checkEqual(null, null));
        assertFalse(CheckUtil.checkEqual("a@shop.example", null));

        // Both an emoji written as a surrogate pair and a single-character symbol are detected.
        // Chinese text with full-width punctuation and digits is not.
        assertTrue(CheckUtil.containsEmoji("手机\uD83D\uDE00"));
        assertTrue(CheckUtil.containsEmoji("好\u2764"));
        assertFalse(CheckUtil.containsEmoji("手机壳，2024新款！"));
    }

    @Test
    public void pricesAndTexts() {
        assertEquals("12.50", StringUtil.to2Decimal(12.5));
        // Expects 2.68 even though the nearest double to 2.675 is slightly below it, so the
        // formatter must round the decimal value as written.
        assertEquals("2.68", StringUtil.to2Decimal(2.675));
        assertEquals("-5.00", StringUtil.to2Decimal(-5.0));
        // null formats as zero instead of failing.
        assertEquals("0.00", StringUtil.to2Decimal(null));
        assertEquals("5.0", StringUtil.to1Decimal(StringUtil.toDouble("5")));

        // toLong drops the fraction, so 12.8 gives 12, and empty text gives 0. toInt returns null
        // for text that is not a number.
        assertEquals(12L, StringUtil.toLong("12.8"));
        assertEquals(0L, StringUtil.toLong(""));
        assertNull(StringUtil.toInt("x"));
        // omitString keeps the first n characters and adds "..." only when the text is longer: ten
        // characters are cut at 7, while five characters at a limit of 5 stay unchanged.
        assertEquals("收货人姓名很长...", StringUtil.omitString("收货人姓名很长的名字", 7));
        assertEquals("收货人姓名", StringUtil.omitString("收货人姓名", 5));
        // The four middle digits, after the first three, are masked.
        assertEquals("138****0000", StringUtil.phone4Unknown("13800000000"));
    }

    @Test
    public void dates() {
        Calendar c = Calendar.getInstance();
        // clear resets every field, including milliseconds, so the expected strings match exactly.
        // Both sides use the default time zone.
        c.clear();
        c.set(2024, Calendar.MARCH, 5, 8, 7, 9);
        long millis = c.getTimeInMillis();
        assertEquals("2024-03-05 08:07", DateUtil.parseToString(millis, "yyyy-MM-dd HH:mm"));
        assertEquals("2024-03-05 08:07:09", DateUtil.parseToDate(millis));
        assertEquals("", DateUtil.parseToString((Long) null, "yyyy-MM-dd"));

        assertEquals("08:07", DateUtil.parseToString("2024-03-05 08:07:09", "yyyy-MM-dd HH:mm:ss", "HH:mm"));
        assertEquals("2024-03-05", DateUtil.parseToString("2024-03-05 08:07:09", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
        // Text that does not parse with the input pattern comes back unchanged.
        assertEquals("明天", DateUtil.parseToString("明天", "yyyy-MM-dd HH:mm:ss", "HH:mm"));

        // The extra 500 ms keeps the distance above five minutes while the test runs, so it still
        // reads as five minutes.
        assertEquals("5分钟前", DateUtil.getTimeDistance(System.currentTimeMillis() - 5 * 60 * 1000 - 500));
    }
}

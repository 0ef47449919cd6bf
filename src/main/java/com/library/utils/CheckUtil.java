package com.library.utils;

import java.util.regex.Pattern;

/**
 * Checks of what the user types: phone number, e-mail, length, equality and emoji.
 */
public class CheckUtil {

    /** A mainland mobile number: 11 digits, starting 13 to 19. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    public static boolean checkPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /** Equal texts, null-safe: two nulls are equal. */
    public static boolean checkEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Whether the length of {@code s} lies within [min, max]; null fails. */
    public static boolean checkLength(String s, int min, int max) {
        return s != null && s.length() >= min && s.length() <= max;
    }

    public static boolean containsEmoji(String s) {
        if (s == null) {
            return false;
        }
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            if (cp >= 0x1F000 && cp <= 0x1FAFF        // pictographs, emoticons, transport, flags
                    || cp >= 0x2600 && cp <= 0x27BF   // miscellaneous symbols and dingbats
                    || cp >= 0x2B00 && cp <= 0x2BFF   // arrows and stars
                    || cp == 0x200D || cp == 0xFE0F || cp == 0x20E3) { // joiner, emoji style, keycap
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }
}

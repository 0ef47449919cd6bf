package com.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formats: epoch milliseconds or dates to text, and text from one format to another.
 */
public class DateUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /** Epoch milliseconds in {@code format}; null gives "". */
    public static String parseToString(Long millis, String format) {
        return millis == null ? "" : parseToString(new Date(millis), format);
    }

    public static String parseToString(Date date, String format) {
        return date == null ? "" : new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /** A date text read in {@code srcFormat} and written in {@code dstFormat}; text that does not parse comes back as it was. */
    public static String parseToString(String src, String srcFormat, String dstFormat) {
        if (StringUtil.isEmpty(src)) {
            return "";
        }
        try {
            return parseToString(new SimpleDateFormat(srcFormat, Locale.CHINA).parse(src), dstFormat);
        } catch (ParseException e) {
            return src;
        }
    }

    /** Epoch milliseconds as date and time, "yyyy-MM-dd HH:mm:ss". */
    public static String parseToDate(long millis) {
        return parseToString(millis, "yyyy-MM-dd HH:mm:ss");
    }

    /** How long ago {@code millis} was: 刚刚, N分钟前, N小时前, N天前, or the date after a week. */
    public static String getTimeDistance(long millis) {
        long distance = System.currentTimeMillis() - millis;
        if (distance < MINUTE) {
            return "刚刚";
        } else if (distance < HOUR) {
            return distance / MINUTE + "分钟前";
        } else if (distance < DAY) {
            return distance / HOUR + "小时前";
        } else if (distance < 7 * DAY) {
            return distance / DAY + "天前";
        }
        return parseToString(millis, "yyyy-MM-dd");
    }
}

package com.ralmelor.android.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions between the server's "yyyy-MM-dd HH:mm:ss" times, timestamps in seconds and
 * countdown text.
 */
public class TimeUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Seconds since the epoch for a "yyyy-MM-dd HH:mm:ss" time; 0 if the text does not parse.
     */
    public static Long getStringTimestamp(String time) {
        if (time == null) {
            return 0L;
        }
        try {
            Date date = new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time);
            return date.getTime() / 1000;
        } catch (ParseException e) {
            return 0L;
        }
    }

    /**
     * A span in seconds as "DD:HH:MM:SS", each field two digits (days may grow past 99):
     * 93784 gives "01:02:03:04". Negative spans count as 0.
     */
    public static String timeConversion(Long seconds) {
        long total = seconds == null ? 0 : Math.max(0, seconds);
        long day = total / 86400;
        long hour = total % 86400 / 3600;
        long minute = total % 3600 / 60;
        long second = total % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d:%02d", day, hour, minute, second);
    }

    /**
     * The date part of a "yyyy-MM-dd HH:mm:ss" time, e.g. "2024-05-01". Other text is returned as
     * it is (null as "").
     */
    public static String transferFormat(String time) {
        if (time == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time);
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        } catch (ParseException e) {
            return time;
        }
    }
}

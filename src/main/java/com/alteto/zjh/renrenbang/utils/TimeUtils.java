package com.alteto.zjh.renrenbang.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Parses the server's "yyyy-MM-dd HH:mm:ss" times and turns them into short relative labels.
 */
public class TimeUtils {

    private static final ThreadLocal<SimpleDateFormat> DATE_TIME = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        }
    };

    /**
     * Returns null when the text is null or not in "yyyy-MM-dd HH:mm:ss" form.
     */
    public static Date toDate(String time) {
        return parse(DATE_TIME, time);
    }

    /**
     * "刚刚" under a minute, then "N分钟前", "N小时前" (same day), "昨天", "N天前" (under a week),
     * else the date as yyyy-MM-dd. Text that does not parse with the given format is returned as
     * it is.
     */
    public static String friendlyTimeFormat(ThreadLocal<SimpleDateFormat> format, String time) {
        Date date = parse(format, time);
        if (date == null) {
            return time == null ? "" : time;
        }
        long now = System.currentTimeMillis();
        long diff = now - date.getTime();
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        int days = daysBetween(date.getTime(), now);
        if (days == 0) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        if (days == 1) {
            return "昨天";
        }
        if (days < 7) {
            return days + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    private static Date parse(ThreadLocal<SimpleDateFormat> format, String time) {
        if (time == null) {
            return null;
        }
        try {
            return format.get().parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Calendar days from the day of {@code from} to the day of {@code to}. */
    private static int daysBetween(long from, long to) {
        Calendar a = startOfDay(from);
        Calendar b = startOfDay(to);
        int days = 0;
        while (a.before(b)) {
            a.add(Calendar.DAY_OF_YEAR, 1);
            days++;
            if (days > 7) {
                break;
            }
        }
        return days;
    }

    private static Calendar startOfDay(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }
}

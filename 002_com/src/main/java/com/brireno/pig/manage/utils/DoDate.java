/*
 * Formats, parses, shifts and compares dates with fixed patterns. A new SimpleDateFormat is built
 * on every call, because that class keeps mutable state and is not thread-safe. Format helpers
 * return an empty string for a null date. Parse helpers return null or false on bad text instead
 * of throwing.
 */
package com.brireno.pig.manage.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期的格式化、解析与比较
 */
public class DoDate {

    private static final String PATTERN_NYR = "yyyy-MM-dd";
    private static final String PATTERN_NYR2 = "yyyy年MM月dd日";
    private static final String PATTERN_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm";

    /**
     * 年-月-日，如 2020-01-31；空日期返回空串
     */
    public static String getFormatDateNYR(Date date) {
        return format(PATTERN_NYR, date);
    }

    /**
     * X年X月X日，如 2020年01月31日；空日期返回空串
     */
    public static String getFormatDateNYR2(Date date) {
        return format(PATTERN_NYR2, date);
    }

    /**
     * 按格式显示毫秒时间，格式为空时用 yyyy-MM-dd HH:mm
     */
    public static String getFormatedDateTime(String pattern, long dateTime) {
        return format(pattern == null ? PATTERN_DATE_TIME : pattern, new Date(dateTime));
    }

    /**
     * 解析 yyyy-MM-dd，无法解析时返回 null
     */
    public static Date getStringToDate(String date) {
        if (date == null) {
            return null;
        }
        try {
            // Parsing stops once the date is read, so "2020-01-31 08:00" still yields 31 January
            // at midnight. The formatter is lenient by default, so "2020-02-30" rolls over to 1
            // March.
            return new SimpleDateFormat(PATTERN_NYR, Locale.getDefault()).parse(date.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 给定日期之后第 days 天（负数为之前）
     */
    public static Date getNextDate(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        // date must not be null. Calendar carries over months and years: 2020-01-31 plus 1 gives
        // 2020-02-01, and minus 31 gives 2019-12-31.
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String getLocalTime() {
        return format(PATTERN_TIME, new Date());
    }

    /**
     * 两个 yyyy-MM-dd HH:mm:ss 时间比较：time1 早于 time2 返回 true；无法解析时返回 false
     */
    public static boolean ComparisonOfTime(String time1, String time2) {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN_TIME, Locale.getDefault());
        try {
            // Equal times also return false, because before is strict. A null argument is not
            // caught here.
            return format.parse(time1).before(format.parse(time2));
        } catch (ParseException e) {
            return false;
        }
    }

    private static String format(String pattern, Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}

/*
 * Builds date strings in "yyyy-MM-dd" or "MM-dd" form for today, for fixed day offsets, and for
 * the bounds of the current and previous week and month. Each method starts from a fresh Calendar
 * at the current time. Weeks run Monday to Sunday because each week method sets Monday as the
 * first day before setting DAY_OF_WEEK.
 */
package com.brireno.pig.manage.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarModel {

    /**
     * Most methods share this formatter, and SimpleDateFormat holds mutable state, so one instance
     * of this class should not be used from several threads at once.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * 当天
     * @return
     */
    public String currentDay(){
        String day = format.format(new Date());
        return day;
    }
    public String currentDay1(){
        SimpleDateFormat f = new SimpleDateFormat("MM-dd");
        String day = f.format(new Date());
        return day;
    }
    /**
     * 昨天
     * @return
     */
    public String lastDay(){
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(new Date());	//设置calendar的日期为现在
        // add rolls month and year over, so on the 1st of a month this gives the last day of the
        // previous month.
        calendar.add(Calendar.DAY_OF_MONTH, -1); // 时间推前一天
        String day = format.format(calendar.getTime());
        return day;
    }

    /**
     * 7日前
     * @return
     */
    public String sevenDayAgo(){
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_MONTH,-7);
        String day = format.format(calendar.getTime());
        return day;
    }

    /**
     * 30日前
     * @return
     */
    public String monthAgo(){
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_MONTH,-30);
        String day = format.format(calendar.getTime());
        return day;
    }


    /**
     * 获得本周星期一的日期
     *
     * @return
     */
    public String getCurrentWeekFirstDay() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // 将每周第一天设为星期一，默认是星期天
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // 设置为本周星期一
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String day = format.format(calendar.getTime());
        return day;
    }
    public String getCurrentWeekFirstDay1() {
        SimpleDateFormat f = new SimpleDateFormat("MM-dd");
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // 将每周第一天设为星期一，默认是星期天
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // 设置为本周星期一
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String day = f.format(calendar.getTime());
        return day;
    }

    /**
     * 获取本周周日的日期
     *
     * @return
     */
    public String getCurrentWeekLastDay() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        // 将每周第一天设为星期周一，默认是星期天
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // With Monday first, Sunday is the end of the current week, so on a Wednesday this gives
        // the Sunday four days later.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        String day = format.format(calendar.getTime());
        return day;
    }

    /**
     * 获取上周周一日期
     * @return
     */
    public String getLatestWeekFirstDay(){
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        // This week's Monday minus seven days is the previous week's Monday.
        c.add(Calendar.DAY_OF_MONTH,-7);
        String day = format.format(c.getTime());
        return day;
    }

    /**
     * 获取上周周日日期
     * @return
     */
    public String getLatestWeekLastDay(){
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        // This week's Sunday minus seven days.
        c.add(Calendar.DAY_OF_MONTH,-7);
        String day = format.format(c.getTime());
        return day;
    }


    /**
     * 获取本月第一天
     */
    public String getCurrentMonthFirstDay() {
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setFirstDayOfWeek(Calendar.MONDAY);//从周一开始每周
        c.add(Calendar.MONTH, 0);
        c.set(Calendar.DAY_OF_MONTH, 1); // 设置为1号
        String day = format.format(c.getTime());
        return day;
    }

    /**
     * 获取本月最后一天
     */
    public String getCurrentMonthLastDay() {
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setFirstDayOfWeek(Calendar.MONDAY);//从周一开始每周
        c.add(Calendar.MONTH, 1);
        // Day 0 means the day before the 1st, so after moving one month ahead this lands on the
        // last day of the current month. In January, the month becomes February and day 0 gives
        // January 31.
        c.set(Calendar.DAY_OF_MONTH, 0); // 设置为上个月的最后一天
        String day = format.format(c.getTime());
        return day;
    }

    /**
     * 获取上个月第一天
     */
    public String getLatestMonthFirstDay() {
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setFirstDayOfWeek(Calendar.MONDAY);
        // The month moves back before the day is set. On March 31 the add gives the end of
        // February, then day 1 gives February 1.
        c.add(Calendar.MONTH, -1);
        c.set(Calendar.DAY_OF_MONTH, 1); // 设置为1号
        String day = format.format(c.getTime());
        return day;
    }

    /**
     * 获取上个月最后一天
     */
    public String getLatestMonthLastDay() { //（上月）的最后一天
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setFirstDayOfWeek(Calendar.MONDAY); //从周一开始每周
        c.add(Calendar.MONTH, 0);
        // Day 0 of the current month is the last day of the previous month.
        c.set(Calendar.DAY_OF_MONTH, 0); // 设置为上个月的最后一天
        String day = format.format(c.getTime());
        return day;
    }

}

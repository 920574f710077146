/*
 * Builds the fixed list of preset date ranges offered on the date selection screen; each entry
 * holds a label plus start and end date strings taken from CalendarModel.
 */
package com.brireno.pig.manage.biz.common.dateselect;

import com.brireno.pig.manage.utils.CalendarModel;

import java.util.ArrayList;
import java.util.List;

public class DateSelectModel {
    public List<ListBean> nameList;

    /**
     * All ranges are computed once, in this constructor, from a single CalendarModel, so they
     * reflect the date at construction time.
     */
    public DateSelectModel() {
        CalendarModel calendarModel = new CalendarModel();

        nameList = new ArrayList<>();
        nameList.add(new ListBean("最近一月", calendarModel.monthAgo(), calendarModel.currentDay()));
        nameList.add(new ListBean("最近一周", calendarModel.sevenDayAgo(), calendarModel.currentDay()));
        nameList.add(new ListBean("本月", calendarModel.getCurrentMonthFirstDay(), calendarModel.currentDay()));
        nameList.add(new ListBean("本周", calendarModel.getCurrentWeekFirstDay(), calendarModel.currentDay()));
        // Ranges for recent periods end on the current day; last month and last week end on their
        // own last day instead.
        nameList.add(new ListBean("上月", calendarModel.getLatestMonthFirstDay(), calendarModel.getLatestMonthLastDay()));
        nameList.add(new ListBean("上周", calendarModel.getLatestWeekFirstDay(), calendarModel.getLatestWeekLastDay()));
        // Yesterday and today are one-day ranges, with the same start and end.
        nameList.add(new ListBean("昨天", calendarModel.lastDay(), calendarModel.lastDay()));
        nameList.add(new ListBean("今天", calendarModel.currentDay(), calendarModel.currentDay()));
    }

    /**
     * ListBean is an inner, non-static class, so creating one needs a DateSelectModel instance.
     */
    public class ListBean {
        private String name;
        //开始时间
        private String startTime;
        //结束时间
        private String endTime;

        public ListBean(String name, String startTime, String endTime) {
            this.name = name;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }

}

/*
 * Lists the six sort options for a record list; each one pairs a display label with an integer
 * sort code defined as a constant here.
 */
package com.brireno.pig.manage.biz.common.model;

import java.util.ArrayList;
import java.util.List;

public class SortModel {

    /**
     * Codes run from 1 to 6 in pairs: odd codes sort ascending and even codes descending, by ear
     * tag number, by day age, and by days in the current status.
     */
    public static final int EARNOCK_UP = 1;
    public static final int EARNOCK_DOWN = 2;
    public static final int YEAR_OF_DAY_UP = 3;
    public static final int YEAR_OF_DAY_DOWN = 4;
    public static final int STATUS_UP = 5;
    public static final int STATUS_DOWN = 6;

    private List<SortBean> list;

    /**
     * Entries are added in code order, so in a list built here the entry at index i has sort type
     * i + 1.
     */
    public SortModel() {
        list = new ArrayList<>();
        list.add(new SortBean("按耳牌号从小到大", EARNOCK_UP));
        list.add(new SortBean("按耳牌号从大到小", EARNOCK_DOWN));
        list.add(new SortBean("按日龄从小到大", YEAR_OF_DAY_UP));
        list.add(new SortBean("按日龄从大到小", YEAR_OF_DAY_DOWN));
        list.add(new SortBean("按状态的发生天数从小到大", STATUS_UP));
        list.add(new SortBean("按状态的发生天数从大到小", STATUS_DOWN));
    }

    public List<SortBean> getList() {
        return list;
    }

    public void setList(List<SortBean> list) {
        this.list = list;
    }

    public class SortBean {
        private String name;
        private int sortType;

        public SortBean() {
        }

        public SortBean(String name, int sortType) {
            this.name = name;
            this.sortType = sortType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSortType() {
            return sortType;
        }

        public void setSortType(int sortType) {
            this.sortType = sortType;
        }
    }
}

/*
 * Lists the three gender options; each one pairs the code sent to the server with the label shown
 * to users.
 */
package com.brireno.pig.manage.biz.common.model;

import java.util.ArrayList;
import java.util.List;

public class GenderModel {

    private List<GenderBean> list;

    public GenderModel() {

        // The list is built anew for each GenderModel, and setList replaces it outright.
        list = new ArrayList<>();
        list.add(new GenderBean("mix", "混合"));
        list.add(new GenderBean("boar", "阉公猪"));
        list.add(new GenderBean("sow", "母猪"));
    }

    public List<GenderBean> getList() {
        return list;
    }

    public void setList(List<GenderBean> list) {
        this.list = list;
    }

    public class GenderBean {
        //针对后台的参数命名
        private String gender;
        //针对前台的给用户看的
        private String genderStr;

        public GenderBean(String gender, String genderStr) {
            this.gender = gender;
            this.genderStr = genderStr;
        }

        /**
         * Returns the display label, so any code that turns a bean into text, such as string
         * concatenation, shows "混合" rather than "mix".
         */
        @Override
        public String toString() {
            return genderStr;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getGenderStr() {
            return genderStr;
        }

        public void setGenderStr(String genderStr) {
            this.genderStr = genderStr;
        }
    }
}

/*
 * Models a paged result. totalPages sits beside a list of ObjectsBean, one per farmer. Each entry
 * has the farmer's name and address, two int type codes, date strings, two inspect strings and a
 * list of per-batch ListBean rows. No class here has logic, so every value is whatever was set,
 * and unset fields stay null or 0.
 */
package com.brireno.pig.manage.data.model;

import java.util.List;

public class InpectionSeedlingData {
    /**
     * totalPages is a primitive int, so a missing value reads as 0.
     */
    private int totalPages;
    private List<ObjectsBean> objects;

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public List<ObjectsBean> getObjects() {
        return objects;
    }

    public void setObjects(List<ObjectsBean> objects) {
        this.objects = objects;
    }

    public static class ObjectsBean {
        private String farmerId;
        private String name;
        private String address;
        /**
         * type and typeCon are separate int codes; nothing in this class interprets or links their
         * values.
         */
        private int type;
        private int typeCon;
        /**
         * Dates are strings, so their format is whatever the source supplies, and no parsing or
         * ordering happens here.
         */
        private String planDate;
        private String inspectionDate;
        private String dayInspects;
        private String specialInspects;
        /**
         * There is no initializer, so list is null until set, and callers iterating it must allow
         * for that.
         */
        private List<ListBean> list;

        public String getFarmerId() {
            return farmerId;
        }

        public void setFarmerId(String farmerId) {
            this.farmerId = farmerId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getTypeCon() {
            return typeCon;
        }

        public void setTypeCon(int typeCon) {
            this.typeCon = typeCon;
        }

        public String getPlanDate() {
            return planDate;
        }

        public void setPlanDate(String planDate) {
            this.planDate = planDate;
        }

        public String getInspectionDate() {
            return inspectionDate;
        }

        public void setInspectionDate(String inspectionDate) {
            this.inspectionDate = inspectionDate;
        }

        public String getDayInspects() {
            return dayInspects;
        }

        public void setDayInspects(String dayInspects) {
            this.dayInspects = dayInspects;
        }

        public String getSpecialInspects() {
            return specialInspects;
        }

        public void setSpecialInspects(String specialInspects) {
            this.specialInspects = specialInspects;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One batch row for the farmer.
         */
        public static class ListBean {
            private String batchCode;
            /**
             * deathNum and feedDeviationRate are strings, so any arithmetic or comparison needs
             * parsing by the caller.
             */
            private String deathNum;
            private String feedDeviationRate;

            public String getBatchCode() {
                return batchCode;
            }

            public void setBatchCode(String batchCode) {
                this.batchCode = batchCode;
            }

            public String getDeathNum() {
                return deathNum;
            }

            public void setDeathNum(String deathNum) {
                this.deathNum = deathNum;
            }

            public String getFeedDeviationRate() {
                return feedDeviationRate;
            }

            public void setFeedDeviationRate(String feedDeviationRate) {
                this.feedDeviationRate = feedDeviationRate;
            }
        }
    }
}

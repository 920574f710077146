/*
 * Models one page of inspection records: page counters plus a list of ObjectsBean rows, each of
 * which can carry its own list of ListBean rows. ObjectsBean keeps every value as a String, while
 * ListBean uses the same fields but holds feedingDays as an int and leaves its own list untyped,
 * so the typed nesting stops after two levels. Accessors at all levels only store and return
 * references, with no validation or copying. The toString methods chain into one another, so
 * printing the outer object prints every nested row.
 */
package com.brireno.pig.manage.data.model;

import java.util.List;

public class InpectionData {

    /**
     * Number of pages available; nothing here checks that it agrees with totalCount and page.
     */
    private int totalPages;
    /**
     * Total number of records across all pages, not the size of objects.
     */
    private int totalCount;
    /**
     * Current page number; whether counting starts at 0 or 1 is not fixed by this class.
     */
    private int page;
    /**
     * Rows on the current page; stays null until set, so callers should null-check before
     * iterating.
     */
    private List<ObjectsBean> objects;

    /**
     * Builds debug text such as InpectionData{totalPages=3, totalCount=25, page=1, objects=[...]};
     * a standard List prints each element with its own toString, so every nested row appears.
     */
    @Override
    public String toString() {
        return "InpectionData{" +
                "totalPages=" + totalPages +
                ", totalCount=" + totalCount +
                ", page=" + page +
                ", objects=" + objects +
                '}';
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Returns the stored list, so changes a caller makes to it show up in this object.
     */
    public List<ObjectsBean> getObjects() {
        return objects;
    }

    public void setObjects(List<ObjectsBean> objects) {
        this.objects = objects;
    }

    /**
     * One record on the page; every scalar field is a String, including the numeric-looking
     * feedingDays, deathNum and feedDeviationRate, so callers must parse them and handle null or
     * non-numeric text.
     */
    public static class ObjectsBean {

        private String name;
        private String farmerId;
        /**
         * Held as text here but as an int in ListBean, so copying between the two levels needs
         * Integer.parseInt, which throws on null or non-numeric input.
         */
        private String feedingDays;
        private String batchCode;
        private String address;
        private String inspectionDate;
        private String deathNum;
        /**
         * Kept as text, so a value such as "0.05" must be parsed before any arithmetic.
         */
        private String feedDeviationRate;
        private String dayInspects;
        private String specialInspects;
        private String planDate;
        /**
         * Nested rows for this record; null when absent.
         */
        private List<ListBean> list;

        /**
         * Wraps each string in single quotes, so a null field prints as name='null' rather than
         * being left out.
         */
        @Override
        public String toString() {
            return "ObjectsBean{" +
                    "name='" + name + '\'' +
                    ", farmerId='" + farmerId + '\'' +
                    ", feedingDays='" + feedingDays + '\'' +
                    ", batchCode='" + batchCode + '\'' +
                    ", address='" + address + '\'' +
                    ", inspectionDate='" + inspectionDate + '\'' +
                    ", deathNum='" + deathNum + '\'' +
                    ", feedDeviationRate='" + feedDeviationRate + '\'' +
                    ", dayInspects='" + dayInspects + '\'' +
                    ", specialInspects='" + specialInspects + '\'' +
                    ", planDate='" + planDate + '\'' +
                    ", list=" + list +
                    '}';
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFarmerId() {
            return farmerId;
        }

        public void setFarmerId(String farmerId) {
            this.farmerId = farmerId;
        }

        /**
         * Returns the raw text; for example "45" has to become 45 through Integer.parseInt before
         * it can be compared with a day count.
         */
        public String getFeedingDays() {
            return feedingDays;
        }

        public void setFeedingDays(String feedingDays) {
            this.feedingDays = feedingDays;
        }

        public String getBatchCode() {
            return batchCode;
        }

        public void setBatchCode(String batchCode) {
            this.batchCode = batchCode;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getInspectionDate() {
            return inspectionDate;
        }

        public void setInspectionDate(String inspectionDate) {
            this.inspectionDate = inspectionDate;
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

        public String getPlanDate() {
            return planDate;
        }

        public void setPlanDate(String planDate) {
            this.planDate = planDate;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Nested row with the same field names as ObjectsBean; only feedingDays is an int and list
         * is untyped, so this is the deepest level with known element types.
         */
        public static class ListBean {

            private String name;
            private String farmerId;
            /**
             * Primitive int, so an absent value reads as 0.
             */
            private int feedingDays;
            private String batchCode;
            private String address;
            private String inspectionDate;
            private String deathNum;
            private String feedDeviationRate;
            private String dayInspects;
            private String specialInspects;
            private String planDate;
            /**
             * Elements are of unknown type and can only be read as Object.
             */
            private List<?> list;

            /**
             * Prints feedingDays without quotes because it is an int, e.g. feedingDays=45, while
             * the String fields stay quoted.
             */
            @Override
            public String toString() {
                return "ListBean{" +
                        "name='" + name + '\'' +
                        ", farmerId='" + farmerId + '\'' +
                        ", feedingDays=" + feedingDays +
                        ", batchCode='" + batchCode + '\'' +
                        ", address='" + address + '\'' +
                        ", inspectionDate='" + inspectionDate + '\'' +
                        ", deathNum='" + deathNum + '\'' +
                        ", feedDeviationRate='" + feedDeviationRate + '\'' +
                        ", dayInspects='" + dayInspects + '\'' +
                        ", specialInspects='" + specialInspects + '\'' +
                        ", planDate='" + planDate + '\'' +
                        ", list=" + list +
                        '}';
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getFarmerId() {
                return farmerId;
            }

            public void setFarmerId(String farmerId) {
                this.farmerId = farmerId;
            }

            public int getFeedingDays() {
                return feedingDays;
            }

            public void setFeedingDays(int feedingDays) {
                this.feedingDays = feedingDays;
            }

            public String getBatchCode() {
                return batchCode;
            }

            public void setBatchCode(String batchCode) {
                this.batchCode = batchCode;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getInspectionDate() {
                return inspectionDate;
            }

            public void setInspectionDate(String inspectionDate) {
                this.inspectionDate = inspectionDate;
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

            public String getPlanDate() {
                return planDate;
            }

            public void setPlanDate(String planDate) {
                this.planDate = planDate;
            }

            /**
             * Wildcard list: callers can read items as Object but cannot add typed items through
             * this reference.
             */
            public List<?> getList() {
                return list;
            }

            public void setList(List<?> list) {
                this.list = list;
            }
        }
    }
}

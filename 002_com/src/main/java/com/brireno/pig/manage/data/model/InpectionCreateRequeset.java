/*
 * Builds a request body through setters. It holds the farmer and batch ids, a type string, and the
 * address and coordinates of the visit. It also holds six lists of nested records: checklist
 * results, follow-ups on earlier advice, new advice, two lists of weight samples and feed counts.
 * The outer class and each nested class implement java.io.Serializable, so the whole graph can be
 * serialized. That works only if the List instances passed in are serializable too, as ArrayList
 * is. Almost every value is a string; only qualified and mark are ints.
 */
package com.brireno.pig.manage.data.model;

import java.io.Serializable;
import java.util.List;

public class InpectionCreateRequeset implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized data readable across compatible class changes;
     * changing it makes earlier serialized instances fail with InvalidClassException. Each nested
     * class uses the same 1L.
     */
    private static final long serialVersionUID = 1L;

    private String farmerId;
    private String batchId;
    private String type;
    private String address;
    private String latitude;
    private String longitude;
    /**
     * The setters store the given list itself, not a copy, so a caller who later changes that list
     * also changes this request.
     */
    private List<InspectionsBean> inspections;
    private List<LastAdvicesBean> lastAdvices;
    private List<AdvicesBean> advices;
    private List<UnderweightsBean> underweights;
    /**
     * This list shares UnderweightsBean with underweights; only the field name tells the two
     * apart, and the class treats them the same.
     */
    private List<UnderweightsBean> pigUnderweights;
    private List<CountFeedDto> countFeeds;

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public List<InspectionsBean> getInspections() {
        return inspections;
    }

    public void setInspections(List<InspectionsBean> inspections) {
        this.inspections = inspections;
    }

    public List<LastAdvicesBean> getLastAdvices() {
        return lastAdvices;
    }

    public void setLastAdvices(List<LastAdvicesBean> lastAdvices) {
        this.lastAdvices = lastAdvices;
    }

    public List<AdvicesBean> getAdvices() {
        return advices;
    }

    public void setAdvices(List<AdvicesBean> advices) {
        this.advices = advices;
    }

    public List<UnderweightsBean> getUnderweights() {
        return underweights;
    }

    public void setUnderweights(List<UnderweightsBean> underweights) {
        this.underweights = underweights;
    }

    public List<UnderweightsBean> getPigUnderweights() {
        return pigUnderweights;
    }

    public void setPigUnderweights(List<UnderweightsBean> pigUnderweights) {
        this.pigUnderweights = pigUnderweights;
    }

    public List<CountFeedDto> getCountFeeds() {
        return countFeeds;
    }

    public void setCountFeeds(List<CountFeedDto> countFeeds) {
        this.countFeeds = countFeeds;
    }

    /**
     * One checklist result: code and title identify the item, result is free text, and qualified
     * is an int flag.
     */
    public static class InspectionsBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String code;
        private String title;
        private String result;
        /**
         * qualified is a primitive int, so an item whose flag is never set serializes as 0, not
         * null.
         */
        private int qualified;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public int getQualified() {
            return qualified;
        }

        public void setQualified(int qualified) {
            this.qualified = qualified;
        }
    }

    /**
     * Refers to an earlier piece of advice by uid and title; improved is kept as a string, not a
     * boolean, so the class does not limit its values.
     */
    public static class LastAdvicesBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String uid;
        private String title;
        private String improved;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImproved() {
            return improved;
        }

        public void setImproved(String improved) {
            this.improved = improved;
        }
    }

    /**
     * One new piece of advice with an int mark; mark defaults to 0 when unset.
     */
    public static class AdvicesBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String advice;
        private int mark;

        public String getAdvice() {
            return advice;
        }

        public void setAdvice(String advice) {
            this.advice = advice;
        }

        public int getMark() {
            return mark;
        }

        public void setMark(int mark) {
            this.mark = mark;
        }
    }

    /**
     * A weight sample for one batch, with every count and weight as a string, so callers must
     * format the numbers themselves.
     */
    public static class UnderweightsBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String batchId;
        private String pigNum;
        private String weight;
        /**
         * averageWeight is set on its own; nothing here derives it from weight and pigNum or
         * checks that it agrees with them.
         */
        private String averageWeight;
        private String checkPigNum;

        public String getBatchId() {
            return batchId;
        }

        public void setBatchId(String batchId) {
            this.batchId = batchId;
        }

        public String getPigNum() {
            return pigNum;
        }

        public void setPigNum(String pigNum) {
            this.pigNum = pigNum;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getAverageWeight() {
            return averageWeight;
        }

        public void setAverageWeight(String averageWeight) {
            this.averageWeight = averageWeight;
        }

        public String getCheckPigNum() {
            return checkPigNum;
        }

        public void setCheckPigNum(String checkPigNum) {
            this.checkPigNum = checkPigNum;
        }
    }

    /**
     * Feed figures for one batch, all kept as strings.
     */
    public static class CountFeedDto implements Serializable {
        private static final long serialVersionUID = 1L;

        private String batchId;
        private String feedQuantity;
        private String fodderNumber;
        /**
         * checkFeedQuantity is set independently of feedQuantity; the class does not compare or
         * compute either.
         */
        private String checkFeedQuantity;

        public String getBatchId() {
            return batchId;
        }

        public void setBatchId(String batchId) {
            this.batchId = batchId;
        }

        public String getFeedQuantity() {
            return feedQuantity;
        }

        public void setFeedQuantity(String feedQuantity) {
            this.feedQuantity = feedQuantity;
        }

        public String getFodderNumber() {
            return fodderNumber;
        }

        public void setFodderNumber(String fodderNumber) {
            this.fodderNumber = fodderNumber;
        }

        public String getCheckFeedQuantity() {
            return checkFeedQuantity;
        }

        public void setCheckFeedQuantity(String checkFeedQuantity) {
            this.checkFeedQuantity = checkFeedQuantity;
        }
    }
}

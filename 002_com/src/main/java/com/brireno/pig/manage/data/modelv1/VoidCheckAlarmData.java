/*
 * Gathers the data for one alarm check: a feedback choice and a second feedback string, the list
 * of feedback types to pick from, an hour count, a remark, and three nested parts. FarmerInfo
 * names a farmer. InsideInventoryAlarmInfo holds an inventory date, several Integer counts and a
 * list of per-batch entries. OutsideAlarmInfo describes a device and a camera with a time span and
 * picture links. The outer object only keeps references to its nested objects and lists; it
 * neither copies nor checks them, and any part may be null.
 */
package com.brireno.pig.manage.data.modelv1;

import java.util.Date;
import java.util.List;

public class VoidCheckAlarmData {
    /**
     * feedBack and feedBackSec are plain strings, and nothing here ties them to a code in
     * feedBackType.
     */
    private String feedBack;
    private String feedBackSec;
    /**
     * Each VoidCheckAlarmInitData can carry its own feedBackSec list, so this list is the root of
     * a tree of choices.
     */
    private List<VoidCheckAlarmInitData> feedBackType;
    /**
     * A primitive int, so an unset value reads as 0 rather than null, unlike the Integer counts in
     * InsideInventoryAlarmInfo.
     */
    private int hours;
    private String remark;
    private FarmerInfo farmerInfo;
    private InsideInventoryAlarmInfo insideInventoryAlarmInfo;
    private OutsideAlarmInfo outsideAlarmInfo;

    public String getFeedBack() {
        return feedBack;
    }

    public void setFeedBack(String feedBack) {
        this.feedBack = feedBack;
    }

    public String getFeedBackSec() {
        return feedBackSec;
    }

    public void setFeedBackSec(String feedBackSec) {
        this.feedBackSec = feedBackSec;
    }

    public List<VoidCheckAlarmInitData> getFeedBackType() {
        return feedBackType;
    }

    public void setFeedBackType(List<VoidCheckAlarmInitData> feedBackType) {
        this.feedBackType = feedBackType;
    }

    public int getHours() {
        return hours;
    }

    public void setHours(int hours) {
        this.hours = hours;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public FarmerInfo getFarmerInfo() {
        return farmerInfo;
    }

    public void setFarmerInfo(FarmerInfo farmerInfo) {
        this.farmerInfo = farmerInfo;
    }

    public InsideInventoryAlarmInfo getInsideInventoryAlarmInfo() {
        return insideInventoryAlarmInfo;
    }

    public void setInsideInventoryAlarmInfo(InsideInventoryAlarmInfo insideInventoryAlarmInfo) {
        this.insideInventoryAlarmInfo = insideInventoryAlarmInfo;
    }

    public OutsideAlarmInfo getOutsideAlarmInfo() {
        return outsideAlarmInfo;
    }

    public void setOutsideAlarmInfo(OutsideAlarmInfo outsideAlarmInfo) {
        this.outsideAlarmInfo = outsideAlarmInfo;
    }

    /**
     * Identifies a farmer by id and name.
     */
    public static class FarmerInfo {
        private String farmerId;
        private String farmerName;

        public String getFarmerId() {
            return farmerId;
        }

        public void setFarmerId(String farmerId) {
            this.farmerId = farmerId;
        }

        public String getFarmerName() {
            return farmerName;
        }

        public void setFarmerName(String farmerName) {
            this.farmerName = farmerName;
        }
    }

    /**
     * diffNumber, aiNumber and pigherds are Integers that stay null until set, so reading them
     * into an int needs a null check. batchPigherds holds VoidCheckBatchInfo entries, each a batch
     * code with a number.
     */
    public static class InsideInventoryAlarmInfo {
        private Date inventoryDate;
        private Integer diffNumber;
        private Integer aiNumber;
        private Integer pigherds;
        private List<VoidCheckBatchInfo> batchPigherds;

        public Date getInventoryDate() {
            return inventoryDate;
        }

        public void setInventoryDate(Date inventoryDate) {
            this.inventoryDate = inventoryDate;
        }

        public Integer getDiffNumber() {
            return diffNumber;
        }

        public void setDiffNumber(Integer diffNumber) {
            this.diffNumber = diffNumber;
        }

        public Integer getAiNumber() {
            return aiNumber;
        }

        public void setAiNumber(Integer aiNumber) {
            this.aiNumber = aiNumber;
        }

        public Integer getPigherds() {
            return pigherds;
        }

        public void setPigherds(Integer pigherds) {
            this.pigherds = pigherds;
        }

        public List<VoidCheckBatchInfo> getBatchPigherds() {
            return batchPigherds;
        }

        public void setBatchPigherds(List<VoidCheckBatchInfo> batchPigherds) {
            this.batchPigherds = batchPigherds;
        }
    }

    /**
     * Describes a device and a camera: address, type, message, camera name, stream link, a begin
     * and end Date, and a list of picture links.
     */
    public static class OutsideAlarmInfo {
        private String deviceAddr;
        private String deviceType;
        private String msg;
        private String cameraName;
        /**
         * rtspUrl is a plain String, and nothing checks that it is a valid RTSP address before it
         * is stored.
         */
        private String rtspUrl;
        /**
         * beginDate and endDate are set independently, and nothing checks that the begin comes
         * before the end.
         */
        private Date beginDate;
        private Date endDate;
        /**
         * The list reference is stored as given, so any later change the caller makes to that list
         * shows up here too.
         */
        private List<String> picUrls;

        public String getDeviceAddr() {
            return deviceAddr;
        }

        public void setDeviceAddr(String deviceAddr) {
            this.deviceAddr = deviceAddr;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getCameraName() {
            return cameraName;
        }

        public void setCameraName(String cameraName) {
            this.cameraName = cameraName;
        }

        public String getRtspUrl() {
            return rtspUrl;
        }

        public void setRtspUrl(String rtspUrl) {
            this.rtspUrl = rtspUrl;
        }

        public Date getBeginDate() {
            return beginDate;
        }

        public void setBeginDate(Date beginDate) {
            this.beginDate = beginDate;
        }

        public Date getEndDate() {
            return endDate;
        }

        public void setEndDate(Date endDate) {
            this.endDate = endDate;
        }

        public List<String> getPicUrls() {
            return picUrls;
        }

        public void setPicUrls(List<String> picUrls) {
            this.picUrls = picUrls;
        }
    }
}

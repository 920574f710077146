/*
 * Holds one date's camera check entries and a pig count, with public fields that also have getters
 * and setters. VideoInfoActivity overwrites pigCount with the rounded mean of the entries'
 * pigherds. A child click in that activity picks an entry from dataList by its child position.
 */
package com.brireno.pig.manage.biz.video.videoInfo;

import java.util.List;

public class VideoCheckInfoResult {
    /**
     * May be null or empty, in which case the activity leaves pigCount at 0.
     */
    public List<VideoCheckDayInfo> dataList;
    public String date;
    public int pigCount;               //存栏统计数量

    public int getPigCount() {
        return pigCount;
    }

    public void setPigCount(int pigCount) {
        this.pigCount = pigCount;
    }

    public List<VideoCheckDayInfo> getDataList() {
        return dataList;
    }

    public void setDataList(List<VideoCheckDayInfo> dataList) {
        this.dataList = dataList;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
    
    /**
     * Non-static inner class, so each instance needs an enclosing VideoCheckInfoResult instance.
     */
    public class VideoCheckDayInfo{
        private String uid;
        private String cameraId;
        private String imgUrl;
        private String pictureDate;
        private int pigherds;
        private String dateGroupBy;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getCameraId() {
            return cameraId;
        }

        public void setCameraId(String cameraId) {
            this.cameraId = cameraId;
        }

        /**
         * The activity plays this URL in its overlay player when the entry is clicked.
         */
        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getPictureDate() {
            return pictureDate;
        }

        public void setPictureDate(String pictureDate) {
            this.pictureDate = pictureDate;
        }

        /**
         * The activity sums this across dataList and averages it to fill pigCount.
         */
        public int getPigherds() {
            return pigherds;
        }

        public void setPigherds(int pigherds) {
            this.pigherds = pigherds;
        }

        public String getDateGroupBy() {
            return dateGroupBy;
        }

        public void setDateGroupBy(String dateGroupBy) {
            this.dateGroupBy = dateGroupBy;
        }
    }
}

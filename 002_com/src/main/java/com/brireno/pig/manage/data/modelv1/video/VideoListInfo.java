/*
 * Holds one listed field with its building id, name, length and width, pig count, camera id and
 * preview image string, as plain mutable fields with getters and setters and no checks.
 */
package com.brireno.pig.manage.data.modelv1.video;

public class VideoListInfo {
    /**
     * uid : 10f2a82c-31ba-4354-a692-6d55632e2d10
     * buildingId : 27438ec8-7243-4ab8-ab42-513ed65b6635
     * fieldName : 22号区间
     * fieldLength : 100
     * fieldWidth : 100
     * pigQuantity : 1
     * cameraId : null
     * previewImg
     */

    private String uid;
    private String buildingId;
    private String fieldName;
    /**
     * The numeric fields are primitives, so they read 0 when never set, and a zero length, width
     * or pig count looks the same as a missing one.
     */
    private double fieldLength;
    private double fieldWidth;
    private int pigQuantity;
    /**
     * Reference fields stay null until set; as the sample shows, cameraId may be null, and the
     * getter passes it through unchanged.
     */
    private String cameraId;
    private String previewImg;
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public double getFieldLength() {
        return fieldLength;
    }

    public void setFieldLength(double fieldLength) {
        this.fieldLength = fieldLength;
    }

    public double getFieldWidth() {
        return fieldWidth;
    }

    public void setFieldWidth(double fieldWidth) {
        this.fieldWidth = fieldWidth;
    }

    public int getPigQuantity() {
        return pigQuantity;
    }

    public void setPigQuantity(int pigQuantity) {
        this.pigQuantity = pigQuantity;
    }

    public String getCameraId() {
        return cameraId;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    public String getPreviewImg() {
        return previewImg;
    }

    public void setPreviewImg(String previewImg) {
        this.previewImg = previewImg;
    }


}

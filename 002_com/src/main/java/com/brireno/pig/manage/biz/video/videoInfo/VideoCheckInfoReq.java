/*
 * Paged request that adds farmer id, camera id and file name to the paging fields inherited from
 * PageRequest; all three are plain strings, null until set, with no checks.
 */
package com.brireno.pig.manage.biz.video.videoInfo;

import com.brireno.pig.manage.data.modelv1.PageRequest;

public class VideoCheckInfoReq extends PageRequest {
    private String farmerId;
    private String cameraId;
    private String fileName;

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getCameraId() {
        return cameraId;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}

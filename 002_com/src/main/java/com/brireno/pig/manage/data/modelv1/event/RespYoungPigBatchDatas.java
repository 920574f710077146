/*
 * Response holder that pairs a list of YoungPigBatchData entries with a feeding-mode string.
 */
package com.brireno.pig.manage.data.modelv1.event;

import java.util.List;

public class RespYoungPigBatchDatas {
    List<YoungPigBatchData> receiveBatchInfoList;

    public String getStandardFeedingMode() {
        return standardFeedingMode;
    }

    public void setStandardFeedingMode(String standardFeedingMode) {
        this.standardFeedingMode = standardFeedingMode;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this response.
     */
    public List<YoungPigBatchData> getReceiveBatchInfoList() {
        return receiveBatchInfoList;
    }

    public void setReceiveBatchInfoList(List<YoungPigBatchData> receiveBatchInfoList) {
        this.receiveBatchInfoList = receiveBatchInfoList;
    }




    /**
     * Public, so it can be read or written directly as well as through its accessors.
     */
    public String standardFeedingMode;
}

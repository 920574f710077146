/*
 * Carries the summary figures of a death or cull report: the batch and merge quantities, the death
 * code, and two separate lists of DeathDetailData.ImageWithAiDesc entries.
 */
package com.brireno.pig.manage.data.model;

import com.brireno.pig.manage.data.modelv1.event.DeathDetailData;

import java.util.List;

public class DeathCullReportInfoModel {
    /**
     * batchQuantity and mergeQuantity are primitive ints, so a value that was never set reads as
     * 0, not null.
     */
    private int batchQuantity;
    private int mergeQuantity;
    private String deathCode;
    /**
     * gtzFiles and hzFiles share one element type but are kept in separate lists; either stays
     * null until its setter is called.
     */
    private List<DeathDetailData.ImageWithAiDesc> gtzFiles;
    private List<DeathDetailData.ImageWithAiDesc> hzFiles;

    public int getBatchQuantity() {
        return batchQuantity;
    }

    public void setBatchQuantity(int batchQuantity) {
        this.batchQuantity = batchQuantity;
    }

    public int getMergeQuantity() {
        return mergeQuantity;
    }

    public void setMergeQuantity(int mergeQuantity) {
        this.mergeQuantity = mergeQuantity;
    }

    public String getDeathCode() {
        return deathCode;
    }

    public void setDeathCode(String deathCode) {
        this.deathCode = deathCode;
    }

    public List<DeathDetailData.ImageWithAiDesc> getGtzFiles() {
        return gtzFiles;
    }

    public void setGtzFiles(List<DeathDetailData.ImageWithAiDesc> gtzFiles) {
        this.gtzFiles = gtzFiles;
    }

    public List<DeathDetailData.ImageWithAiDesc> getHzFiles() {
        return hzFiles;
    }

    public void setHzFiles(List<DeathDetailData.ImageWithAiDesc> hzFiles) {
        this.hzFiles = hzFiles;
    }
}

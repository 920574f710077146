/*
 * Batch entry shown in a selectable list. It carries the batch code, ids, feeding days, a
 * description and a new-batch flag. It implements ISelectItem by using batchCode as the title and
 * isCheck as the selection state. As a result, the ISelectItem methods and isCheck/setCheck read
 * and write the same field.
 */
package com.brireno.pig.manage.data.modelv1.event;

import com.brireno.pig.manage.biz.parter.data.smartpigIntoNew.bean.ISelectItem;

public class YoungPigBatchData implements ISelectItem {
    private String batchCode;
    private String batchId;
    private String contractId;
    private String farmerId;
    private int feedingDays;
    /**
     * One backing field serves both isCheck/setCheck and the ISelectItem selection methods.
     * Setting it through either API changes what the other reports.
     */
    private boolean isCheck;
    private String desc;
    private boolean isNewBatch;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isNewBatch() {
        return isNewBatch;
    }

    public void setNewBatch(boolean newBatch) {
        isNewBatch = newBatch;
    }

    /**
     * Sets only the new-batch flag. Every other field stays null, 0 or false.
     */
    public YoungPigBatchData(boolean isNew) {
        isNewBatch = isNew;
    }

    public YoungPigBatchData() {
    }

    /**
     * Returns just batchCode, so anything that prints the object shows the batch code, or null
     * when it is unset.
     */
    @Override
    public String toString() {
        return batchCode;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public int getFeedingDays() {
        return feedingDays;
    }

    public void setFeedingDays(int feedingDays) {
        this.feedingDays = feedingDays;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Uses batchCode as the display title. This is the same value toString returns.
     */
    @Override
    public String getTitle() {
        return batchCode;
    }

    /**
     * Reports isCheck, so it matches isCheck().
     */
    @Override
    public boolean isSelectedstatus() {
        return isCheck;
    }

    /**
     * Writes the same isCheck field as setCheck.
     */
    @Override
    public void setSelectedstatus(boolean isCheck) {
        this.isCheck = isCheck;
    }
}

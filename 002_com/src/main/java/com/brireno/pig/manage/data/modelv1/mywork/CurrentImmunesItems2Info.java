/*
 * Describes one immunisation item for a batch (immune type, batch code and id, pig count and days
 * since the first or second round) and extends PageResult typed on itself, so a page of such items
 * can hang off one instance.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

import com.brireno.pig.manage.data.modelv1.PageResult;

public class CurrentImmunesItems2Info extends PageResult<CurrentImmunesItems2Info> {
    //免疫类型
    private String immuneType;
    // 批次号
    private String batchCode;
    // 批次UID
    private String batchId;
    //猪数量
    private int pigQuantity;
    // 距离初程/二程天数
    private int outDay;

    public String getImmuneType() {
        return immuneType;
    }

    public void setImmuneType(String immuneType) {
        this.immuneType = immuneType;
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

    public int getPigQuantity() {
        return pigQuantity;
    }

    /**
     * Both int fields default to 0 when unset, so a missing count and an actual zero look the
     * same.
     */
    public void setPigQuantity(int pigQuantity) {
        this.pigQuantity = pigQuantity;
    }

    public int getOutDay() {
        return outDay;
    }

    public void setOutDay(int outDay) {
        this.outDay = outDay;
    }
}

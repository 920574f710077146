/*
 * Mutable request holder pairing a contractId and a famerId with a Date, each set independently
 * through its own setter and read back unchanged.
 */
package com.brireno.pig.manage.data.modelv1.event;

import java.util.Date;

public class YoungPigBatchRequest {
    private String contractId;
    /**
     * The field and its accessors share the spelling famerId, so a rename must change all three
     * together.
     */
    private String famerId;
    /**
     * The setter keeps the caller's Date reference without copying it, so later changes to that
     * Date object show through getDate.
     */
    private Date date;

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getFamerId() {
        return famerId;
    }

    public void setFamerId(String famerId) {
        this.famerId = famerId;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}

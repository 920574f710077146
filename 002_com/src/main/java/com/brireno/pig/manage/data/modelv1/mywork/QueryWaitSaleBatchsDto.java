/*
 * Collects the filter values for a paged query of batches waiting to be sold, adding masterId,
 * contractId, ogrId, batchId and farmerName filters and a date range to the paging fields
 * PageRequest declares. It holds no logic: each getter returns exactly what its setter stored, and
 * every unset field stays null.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

import com.brireno.pig.manage.data.modelv1.PageRequest;

import java.util.Date;

public class QueryWaitSaleBatchsDto  extends PageRequest {
    private String masterId;
    private String contractId;
    /**
     * beginDate and endDate are stored independently; nothing here checks that both are set or
     * that beginDate comes first.
     */
    private Date beginDate;
    private Date endDate;
    private String farmerName;
    private String ogrId;
    private String batchId;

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

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getOgrId() {
        return ogrId;
    }

    public void setOgrId(String ogrId) {
        this.ogrId = ogrId;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getMasterId() {
        return masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }
}

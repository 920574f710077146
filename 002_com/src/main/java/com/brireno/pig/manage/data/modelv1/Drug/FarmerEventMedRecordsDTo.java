/*
 * Wraps a list of FarmerEventMedRecordsModel records together with a batch id, a parameter type
 * string and a date that apply to all of them. The list and the date are kept by reference, so
 * later changes the caller makes to them show here.
 */
package com.brireno.pig.manage.data.modelv1.Drug;

import java.util.Date;
import java.util.List;

public class FarmerEventMedRecordsDTo {
    private String batchId;
    private String paramType;
    private Date date;
    private List<FarmerEventMedRecordsModel> record;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getParamType() {
        return paramType;
    }

    public void setParamType(String paramType) {
        this.paramType = paramType;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public List<FarmerEventMedRecordsModel> getRecord() {
        return record;
    }

    public void setRecord(List<FarmerEventMedRecordsModel> record) {
        this.record = record;
    }
}

/*
 * One work order row. contractUid and contractBatchCode name the contract and batch, createDate is
 * a string with no parsing, and message is free text. Every field is null until set.
 */
package com.brireno.pig.manage.data.model;

public class QueryWorkOrderBean {
    private String contractUid;
    private String contractBatchCode;
    private String createDate;
    private String message;

    public String getContractUid() {
        return contractUid;
    }

    public void setContractUid(String contractUid) {
        this.contractUid = contractUid;
    }

    public String getContractBatchCode() {
        return contractBatchCode;
    }

    public void setContractBatchCode(String contractBatchCode) {
        this.contractBatchCode = contractBatchCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

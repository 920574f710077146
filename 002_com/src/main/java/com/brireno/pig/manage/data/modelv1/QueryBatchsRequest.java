/*
 * Filter for a paged batch query by farmer, contract and batch code. Paging fields come from
 * PageRequest.
 */
package com.brireno.pig.manage.data.modelv1;

public class QueryBatchsRequest extends PageRequest{

    private String farmerId;
    private String contractID;
    private String batchCode;


    /**
     * Sets only contract and batch code; farmerId stays null unless setFarmerId is called.
     */
    public QueryBatchsRequest(String contractID, String batchCode) {
        this.contractID = contractID;
        this.batchCode = batchCode;
    }

    /**
     * Leaves all three filters null.
     */
    public QueryBatchsRequest() {

    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getContractID() {
        return contractID;
    }

    public void setContractID(String contractID) {
        this.contractID = contractID;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }
}

/*
 * Filters a plan query by contract id, batch id and whether piglets were received.
 */
package com.brireno.pig.manage.data.modelv1;

public class PigPlansRequest {
    private String contractId;
    private String batchId;
    /**
     * A Boolean rather than a boolean, so it has three states: true, false, and null when it was
     * never set.
     */
    private Boolean receivedPiglet;

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public Boolean getReceivedPiglet() {
        return receivedPiglet;
    }

    public void setReceivedPiglet(Boolean receivedPiglet) {
        this.receivedPiglet = receivedPiglet;
    }
}

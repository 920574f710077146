/*
 * Holds the two ids sent with a pig-intake check, a contract id and a receiving-plan id, as plain
 * fields with getters and setters and no validation.
 */
package com.brireno.pig.manage.data.modelv1;

public class IntoPigCheckReq {
    private String contractId;//合同Id、
    private String receivePlanId;//接猪计划Id

    public String getReceivePlanId() {
        return receivePlanId;
    }

    public void setReceivePlanId(String receivePlanId) {
        this.receivePlanId = receivePlanId;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }
}

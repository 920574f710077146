/*
 * Extends PageRequest with a farmer id and a contract id. Both are plain strings with no checks,
 * so either stays null when the caller leaves it unset.
 */
package com.brireno.pig.manage.data.modelv1.settement;

import com.brireno.pig.manage.data.modelv1.PageRequest;

public class FarmerSettlementReqest extends PageRequest {
    private String farmerId;
    private String contractId;

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }
}

/*
 * Carries a single farmerId filter as a mutable string, with no validation.
 */
package com.brireno.pig.manage.data.modelv1.farmer;

public class FarmerContractListRequest {
    private String farmerId;

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }
}

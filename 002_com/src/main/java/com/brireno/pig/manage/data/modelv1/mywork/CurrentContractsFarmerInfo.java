/*
 * Groups a farmer's id and name with a contract code as three plain strings. Each has its own
 * getter and setter, and nothing checks that they are set or that they match.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

public class CurrentContractsFarmerInfo {
    private String farmerId;
    private String farmerName;
    private String contractCode;

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getFarmerName() {
        return farmerName;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }
}

/*
 * Holds a farmer id and name with two more values, childPig and weaningPig, all kept as strings.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

public class NextPPSInfo {
    private String farmerId;
    private String farmerName;
    /**
     * These are strings, not numbers, so any arithmetic on them needs parsing first, and each may
     * be null.
     */
    private String childPig;
    private String weaningPig;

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

    public String getChildPig() {
        return childPig;
    }

    public void setChildPig(String childPig) {
        this.childPig = childPig;
    }

    public String getWeaningPig() {
        return weaningPig;
    }

    public void setWeaningPig(String weaningPig) {
        this.weaningPig = weaningPig;
    }
}

/*
 * Carries one farmer id string, read and written through a plain getter and setter.
 */
package com.brireno.pig.manage.data.modelv1.myBalances;

public class MTagBatchDto {
    private String farmerId;

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }
}

/*
 * Mutable holder of one farmerId string, with a plain getter and setter and no checks on the
 * value.
 */
package com.brireno.pig.manage.data.request;

public class RequestCommonDto {
    private String farmerId;

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }
}

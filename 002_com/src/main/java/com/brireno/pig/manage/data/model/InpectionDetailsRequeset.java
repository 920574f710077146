/*
 * Carries a farmer id, an operation type and a times value as strings, and turns itself into JSON
 * through toString.
 */
package com.brireno.pig.manage.data.model;

public class InpectionDetailsRequeset {
    private String farmerId;
    private String operationType;
    private String times;

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    /** The request's data JSON, as its callers send it. */
    @Override
    public String toString() {
        // Builds a new Gson on each call; Gson's defaults leave out null fields, so a field that
        // was never set is absent from the JSON.
        return new com.google.gson.Gson().toJson(this);
    }
}

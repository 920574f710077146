/*
 * Carries three strings, a uid, a batch id and a request id, each behind a plain getter and
 * setter. Nothing checks that they are set or that they agree with one another.
 */
package com.brireno.pig.manage.data.modelv1.stocktakings;

public class DeleteStocktakingDto {
    private String uid;
    private String batchId;
    private String requestId;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}

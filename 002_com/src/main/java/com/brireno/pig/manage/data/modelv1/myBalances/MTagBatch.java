/*
 * Pairs a batch uid with its batch code, both plain strings stored with no validation.
 */
package com.brireno.pig.manage.data.modelv1.myBalances;

public class MTagBatch {
    private String uid;
    private String batchCode;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    /**
     * The text form is the code alone, so anything that prints this object shows the batch code,
     * or null before setBatchCode is called.
     */
    @Override
    public String toString() {
        return batchCode;
    }
}

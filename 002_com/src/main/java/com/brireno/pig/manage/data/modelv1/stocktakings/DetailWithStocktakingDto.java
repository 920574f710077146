/*
 * Carries one batch id string, read and written through a plain getter and setter.
 */
package com.brireno.pig.manage.data.modelv1.stocktakings;

public class DetailWithStocktakingDto {
    private String batchId;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }
}

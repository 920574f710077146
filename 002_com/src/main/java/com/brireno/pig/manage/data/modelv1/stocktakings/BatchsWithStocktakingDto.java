/*
 * Carries one contract id string, read and written through a plain getter and setter.
 */
package com.brireno.pig.manage.data.modelv1.stocktakings;

public class BatchsWithStocktakingDto {
    private String contractId;

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }
}

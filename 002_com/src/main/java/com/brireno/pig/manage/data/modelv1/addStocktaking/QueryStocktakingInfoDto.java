/*
 * Asks for one stocktaking record by its inventoryId, which is null until set.
 */
package com.brireno.pig.manage.data.modelv1.addStocktaking;

public class QueryStocktakingInfoDto {
    private String inventoryId;

    public String getInventoryId() {
        return inventoryId;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }
}

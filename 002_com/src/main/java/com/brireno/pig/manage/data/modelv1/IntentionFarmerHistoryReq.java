/*
 * Adds a farmer id to the paging fields inherited from PageRequest, for a history query.
 */
package com.brireno.pig.manage.data.modelv1;

public class IntentionFarmerHistoryReq extends PageRequest {
    private String farmerId;

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }
}

/*
 * Pairs one pig inventory header with its list of detail rows. The two are set separately and may
 * be null, and no link between a detail's inventoryId and the header's uid is enforced here.
 */
package com.brireno.pig.manage.data.modelv1.check;

import java.util.List;

public class CheckPigData {
    private FarmerEventInventoryModel model;
    private List<FarmerEventInventoryDetailsModel> details;

    public FarmerEventInventoryModel getModel() {
        return model;
    }

    public void setModel(FarmerEventInventoryModel model) {
        this.model = model;
    }

    public List<FarmerEventInventoryDetailsModel> getDetails() {
        return details;
    }

    public void setDetails(List<FarmerEventInventoryDetailsModel> details) {
        this.details = details;
    }
}

/*
 * Adds a list of detail records to an inventory event; the list reference is stored and returned
 * as given, and stays null until setDetails is called.
 */
package com.brireno.pig.manage.data.modelv1;

import com.brireno.pig.manage.data.modelv1.check.FarmerEventInventoryDetailsModel;

import java.util.List;

public class FarmerEventInventoryExModel extends FarmerEventInventoryModel {
    private List<FarmerEventInventoryDetailsModel> details;

    public List<FarmerEventInventoryDetailsModel> getDetails() {
        return details;
    }

    public void setDetails(List<FarmerEventInventoryDetailsModel> details) {
        this.details = details;
    }
}

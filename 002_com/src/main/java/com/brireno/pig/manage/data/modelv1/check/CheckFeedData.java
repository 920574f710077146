/*
 * Pairs one feed inventory header with its list of detail rows. Both start null and are set
 * separately, and nothing here ties each detail's inventoryId to the header's uid.
 */
package com.brireno.pig.manage.data.modelv1.check;

import java.util.List;

public class CheckFeedData {
    private MaterielInventoryModel invent;
    private List<MaterielInventoryDetailsModel> details;

    public List<MaterielInventoryDetailsModel> getDetails() {
        return details;
    }

    public void setDetails(List<MaterielInventoryDetailsModel> details) {
        this.details = details;
    }

    public MaterielInventoryModel getInvent() {
        return invent;
    }

    public void setInvent(MaterielInventoryModel invent) {
        this.invent = invent;
    }
}

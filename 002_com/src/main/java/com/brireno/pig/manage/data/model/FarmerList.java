/*
 * Wraps a list of PartnerInfo farm entries in one field, farms, and extends DBData; toString
 * prints that list, or farms=null if it was never set.
 */
package com.brireno.pig.manage.data.model;

import com.brireno.pig.manage.data.modelv1.PartnerInfo;
import com.torradex.app.basic.androidboot.utils.DBData;

import java.util.List;

public class FarmerList extends DBData {
    private List<PartnerInfo> farms;

    public List<PartnerInfo> getFarms() {
        return farms;
    }

    public void setFarms(List<PartnerInfo> farms) {
        this.farms = farms;
    }

    @Override
    public String toString() {
        return "FarmerList{" +
                "farms=" + farms +
                '}';
    }
}

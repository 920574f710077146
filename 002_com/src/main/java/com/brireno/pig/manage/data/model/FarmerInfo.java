/*
 * Holds a farmer's id, name, organisation name, company name and address as strings, all set
 * through setters; it adds no getters, so reading them back relies on whatever DBData provides.
 */
package com.brireno.pig.manage.data.model;

import com.torradex.app.basic.androidboot.utils.DBData;

public class FarmerInfo extends DBData{
    private String farmerId;
    private String farmerName;
    private String orgName;
    private String companyName;
    private String address;

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public void setFarmerName(String farmerName) {
        this.farmerName = farmerName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}

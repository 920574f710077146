/*
 * Mutable carrier for the inputs of a contract-creation step: tenant, organization and farmer ids,
 * breedSeries, pigletType and a date. All values are plain references with no validation, so every
 * field starts null and stays null until its setter runs. Setters store exactly what is passed,
 * and getters hand the same objects back.
 */
package com.brireno.pig.manage.data.modelv1.farmer;

import java.util.Date;

public class ContractCreateInfoDto {
    private String tenantId;
    private String orgId;
    private String farmerId;
    private String breedSeries;
    private String pigletType;
    /**
     * The Date is held by reference and not copied, so mutating the object returned by getDate
     * changes this instance's value too.
     */
    private Date date;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getBreedSeries() {
        return breedSeries;
    }

    public void setBreedSeries(String breedSeries) {
        this.breedSeries = breedSeries;
    }

    public String getPigletType() {
        return pigletType;
    }

    public void setPigletType(String pigletType) {
        this.pigletType = pigletType;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}

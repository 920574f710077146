/*
 * Carries an org id and a search type. searchType is a boxed Integer, so it stays null when the
 * caller never sets it, and unboxing it then throws.
 */
package com.brireno.pig.manage.data.modelv1.myBalances;

public class MTagFarmerDto {
    private String orgId;
    private Integer searchType;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public Integer getSearchType() {
        return searchType;
    }

    public void setSearchType(Integer searchType) {
        this.searchType = searchType;
    }
}

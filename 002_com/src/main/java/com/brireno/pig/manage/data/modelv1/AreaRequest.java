/*
 * Holds three query values for an area lookup: a search kind, a parent code and a country id. Each
 * is a nullable String with a plain getter and setter, and nothing here checks any of them.
 */
package com.brireno.pig.manage.data.modelv1;

public class AreaRequest {
    private String searchKind;
    private String parentCode;
    private String countryId;

    public String getSearchKind() {
        return searchKind;
    }

    public void setSearchKind(String searchKind) {
        this.searchKind = searchKind;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }
}

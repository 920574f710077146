/*
 * Flat holder of ten strings for one entry: a uid, organization id and name, company id, name and
 * short name, a type code, a stand value, a detail text and an extra parameter, each with a plain
 * getter and setter.
 */
package com.brireno.pig.manage.data.modelv1.alertinfo;

public class LeaderWannigItemData {
    /**
     * Plain string id with no checks; null until set.
     */
    private String uid;
    private String orgId;
    private String orgName;
    private String companyId;
    private String companyName;
    private String companyShortName;
    /**
     * Same two fields as on LeaderWannigData. This class keeps its own values and does not read
     * the group's.
     */
    private String typeCode;
    private String standValue;
    private String detail;
    /**
     * Kept as an opaque string; nothing in this class parses or checks it.
     */
    private String extraParam;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public void setCompanyShortName(String companyShortName) {
        this.companyShortName = companyShortName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getStandValue() {
        return standValue;
    }

    public void setStandValue(String standValue) {
        this.standValue = standValue;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getExtraParam() {
        return extraParam;
    }

    public void setExtraParam(String extraParam) {
        this.extraParam = extraParam;
    }
}

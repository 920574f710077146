/*
 * Holds the filters for a paged query over contracts and farmers: entity id and type, tenant, a
 * date type, a fuzzy name, a service organisation id and an open map of further conditions. It
 * extends PageRequest, so these filters travel in one object with whatever PageRequest carries,
 * and each field is a plain getter/setter pair with no checks.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

import com.brireno.pig.manage.data.modelv1.PageRequest;

import java.util.Map;

public class CurrentContractsFarmernInfoDto extends PageRequest {
    private String entityId;
    private String entityType;
    private String tenantId;
    private String dateType;
    private String fuzzyName;
    /**
     * Raw Map with no key or value types, so entries come back as unchecked Object and callers
     * must cast on read; the setter keeps the caller's reference.
     */
    private Map otherCondition;


    private String serviceOrgId;//查询更多中的服务组织查询的服务组织id
    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getFuzzyName() {
        return fuzzyName;
    }

    public void setFuzzyName(String fuzzyName) {
        this.fuzzyName = fuzzyName;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public Map getOtherCondition() {
        return otherCondition;
    }

    public void setOtherCondition(Map otherCondition) {
        this.otherCondition = otherCondition;
    }

    public String getServiceOrgId() {
        return serviceOrgId;
    }

    public void setServiceOrgId(String serviceOrgId) {
        this.serviceOrgId = serviceOrgId;
    }
}

/*
 * Carries the paging fields inherited from PageRequest plus an entity id, several integer type
 * selectors and a free-text search string, as a mutable bean with one getter/setter pair per
 * field.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

import com.brireno.pig.manage.data.modelv1.PageRequest;

/**
 * 给与批次通用传入参数：类型和id
 */
public class NextCommonDto extends PageRequest {
    /**
     * id
     */
    private String entityId;
    /**
     * 实体类型
     */
    private int entityType;
    /**
     * 防疫类型
     */
    private int immuneType;
    /**
     * 猪类型
     */
    private int pigType;
    /** 日期范围 */
    private int dateType;
    /**
     * 模糊查询 批次号，户号，姓名
     */
    private String fuzzyName;
    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    /**
     * This and the other int selectors default to 0 when never set, so a caller cannot tell an
     * explicit 0 from an unset value.
     */
    public int getEntityType() {
        return entityType;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public int getImmuneType() {
        return immuneType;
    }

    public void setImmuneType(int immuneType) {
        this.immuneType = immuneType;
    }

    public int getPigType() {
        return pigType;
    }

    public void setPigType(int pigType) {
        this.pigType = pigType;
    }

    public int getDateType() {
        return dateType;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    /**
     * Returns null when no search text was set; the setter stores the string without trimming or
     * escaping.
     */
    public String getFuzzyName() {
        return fuzzyName;
    }

    public void setFuzzyName(String fuzzyName) {
        this.fuzzyName = fuzzyName;
    }
}

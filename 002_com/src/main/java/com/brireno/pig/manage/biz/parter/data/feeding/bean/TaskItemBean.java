/*
 * Plain holder for one immune plan task: the plan id, the immune type and its uid, the usage
 * method, the dose text, the plan date and the status. TaskItemAdapter reads it to fill each task
 * row.
 */
package com.brireno.pig.manage.biz.parter.data.feeding.bean;

import java.util.Date;

public class TaskItemBean {

    private String zhuxkImmunePlanId;
    private String immuneType;
    private String useMethod;
    private String useUnit;
    private Date planDate;
//   N未免疫;Y已免疫
    private String status;

    private String immuneTypeUid;

    public String getImmuneTypeUid() {
        return immuneTypeUid;
    }

    public void setImmuneTypeUid(String immuneTypeUid) {
        this.immuneTypeUid = immuneTypeUid;
    }

    public String getZhuxkImmunePlanId() {
        return zhuxkImmunePlanId;
    }

    public void setZhuxkImmunePlanId(String zhuxkImmunePlanId) {
        this.zhuxkImmunePlanId = zhuxkImmunePlanId;
    }

    public String getImmuneType() {
        return immuneType;
    }

    public void setImmuneType(String immuneType) {
        this.immuneType = immuneType;
    }

    public String getUseMethod() {
        return useMethod;
    }

    public void setUseMethod(String useMethod) {
        this.useMethod = useMethod;
    }

    public String getUseUnit() {
        return useUnit;
    }

    public void setUseUnit(String useUnit) {
        this.useUnit = useUnit;
    }

    /**
     * Formatted as yyyy-MM-dd after the 计划日期 label in the task row.
     */
    public Date getPlanDate() {
        return planDate;
    }

    public void setPlanDate(Date planDate) {
        this.planDate = planDate;
    }

    public String getStatus() {
        return status;
    }

    /**
     * TaskItemAdapter compares this with N exactly, so a lower-case n or surrounding spaces count
     * as immunized.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}

/*
 * Holds an immune plan entry in which the plan name and the default flag each appear twice, once
 * in snake_case and once in camelCase. The setters never copy one spelling into the other.
 * toString picks whichever name is present.
 */
package com.brireno.pig.manage.data.modelv1.farmer;

public class QueryBaseImmunePlanDto{
    private String uid;
    /** 计划名称 **/
    private String plan_name;
    private String status;
    /** 计划名称 **/
    private String planName;
    /** 饲喂天数 **/
    private String feedingDays;
    /** 性别 **/
    private String sex;
    private boolean defaultOrNot;
    /**
     * Independent of defaultOrNot; setting one leaves the other unchanged, so a reader has to know
     * which spelling was filled.
     */
    private boolean default_or_not;



    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }

    /**
     * plan_name wins when it is non-null. With plan_name null and planName "A" this returns "A",
     * and with both null it returns null.
     */
    @Override
    public String toString(){
       return plan_name == null? planName :plan_name;
    }

    public String getFeedingDays() {
        return feedingDays;
    }

    public void setFeedingDays(String feedingDays) {
        this.feedingDays = feedingDays;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public boolean isDefaultOrNot() {
        return defaultOrNot;
    }

    public void setDefaultOrNot(boolean defaultOrNot) {
        this.defaultOrNot = defaultOrNot;
    }

    public boolean isDefault_or_not() {
        return default_or_not;
    }

    public void setDefault_or_not(boolean default_or_not) {
        this.default_or_not = default_or_not;
    }
}

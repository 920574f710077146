/*
 * Holds a has-plan flag and three nullable inventory counts whose names parallel DeathModel's
 * deathFromVirtualInventoryPt, Zxjj and Fyj fields; getHaveApplied turns an unset flag into false.
 */
package com.brireno.pig.manage.data.modelv1;

/**
 * 可用于上报死亡使用的计划
 */
public class DeathPlanData {
    /**
     * Nullable internally, but callers never see null because the getter maps it to false.
     */
    private Boolean haveApplied;
    // 是否有可用计划，未设置时为 false
    public Boolean getHaveApplied() {
        if (haveApplied == null) {
            return false;
        }
        return haveApplied;
    }

    public void setHaveApplied(Boolean haveApplied) {
        this.haveApplied = haveApplied;
    }

    private Integer virtualInventoryPt;

    public Integer getVirtualInventoryPt() {
        return virtualInventoryPt;
    }

    public void setVirtualInventoryPt(Integer virtualInventoryPt) {
        this.virtualInventoryPt = virtualInventoryPt;
    }

    private Integer virtualInventoryZxjj;

    public Integer getVirtualInventoryZxjj() {
        return virtualInventoryZxjj;
    }

    public void setVirtualInventoryZxjj(Integer virtualInventoryZxjj) {
        this.virtualInventoryZxjj = virtualInventoryZxjj;
    }

    private Integer virtualInventoryFyj;

    public Integer getVirtualInventoryFyj() {
        return virtualInventoryFyj;
    }

    public void setVirtualInventoryFyj(Integer virtualInventoryFyj) {
        this.virtualInventoryFyj = virtualInventoryFyj;
    }
}

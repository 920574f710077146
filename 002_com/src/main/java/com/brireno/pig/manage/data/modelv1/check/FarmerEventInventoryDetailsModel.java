/*
 * Describes one detail line of a pig inventory count: its own uid, the inventoryId of its header,
 * weight and herd figures, and remarks. Every field is a boxed or reference type, so each is null
 * when not supplied and must be checked before unboxing.
 */
package com.brireno.pig.manage.data.modelv1.check;

public class FarmerEventInventoryDetailsModel {

    private String uid;
    private String inventoryId;
    private Double weight;
    private Integer totalHerds;
    private String remarks;

    /**
     * todayPigHeards is kept apart from totalHerds; the class stores both as given and derives
     * neither from the other.
     */
    private Integer todayPigHeards;

    private Double totalWeight;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getInventoryId() {
        return inventoryId;
    }

    public void setInventoryId(String inventoryId) {
        this.inventoryId = inventoryId;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Integer getTotalHerds() {
        return totalHerds;
    }

    public void setTotalHerds(Integer totalHerds) {
        this.totalHerds = totalHerds;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Integer getTodayPigHeards() {
        return todayPigHeards;
    }

    public void setTodayPigHeards(Integer todayPigHeards) {
        this.todayPigHeards = todayPigHeards;
    }

    public Double getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(Double totalWeight) {
        this.totalWeight = totalWeight;
    }
}

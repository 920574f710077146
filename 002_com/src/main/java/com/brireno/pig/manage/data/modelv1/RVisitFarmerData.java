/*
 * Holds one visit to a farmer: the visit record's uid, the farmer's id, name and status, a scale
 * value, the visit date and content, and the names of the organisation and the control user. It is
 * a plain getter and setter holder with no logic and no parcel support, unlike the DBData models
 * beside it.
 */
package com.brireno.pig.manage.data.modelv1;

import java.util.Date;

public class RVisitFarmerData {
    private String uid;
    private String farmerId;
    private String name;
    private String farmerStatus;
    /**
     * An Integer rather than an int, so a missing scale stays null; unboxing a null scale into an
     * int throws NullPointerException.
     */
    private Integer scale;
    /**
     * Stored by reference, because the setter does not copy the Date.
     */
    private Date visitDate;
    private String content;
    private String organizeName;
    private String controlUserName;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFarmerId() {
        return farmerId;
    }

    public void setFarmerId(String farmerId) {
        this.farmerId = farmerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFarmerStatus() {
        return farmerStatus;
    }

    public void setFarmerStatus(String farmerStatus) {
        this.farmerStatus = farmerStatus;
    }

    public Integer getScale() {
        return scale;
    }

    public void setScale(Integer scale) {
        this.scale = scale;
    }

    public Date getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(Date visitDate) {
        this.visitDate = visitDate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOrganizeName() {
        return organizeName;
    }

    public void setOrganizeName(String organizeName) {
        this.organizeName = organizeName;
    }

    public String getControlUserName() {
        return controlUserName;
    }

    public void setControlUserName(String controlUserName) {
        this.controlUserName = controlUserName;
    }
}

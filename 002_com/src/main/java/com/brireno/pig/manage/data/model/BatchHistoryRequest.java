/*
 * Plain request bean with a user id and partner id and no Parcelable support, unlike
 * BatchBasicData with the same fields.
 */
package com.brireno.pig.manage.data.model;

public class BatchHistoryRequest {
    private String userId;
    private String partnerId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }
}

/*
 * Extends PageRequest with one user id string, set and read through a plain getter and setter.
 */
package com.brireno.pig.manage.data.request;

import com.brireno.pig.manage.data.modelv1.PageRequest;

public class QueryDeathReportMessageDto extends PageRequest {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}

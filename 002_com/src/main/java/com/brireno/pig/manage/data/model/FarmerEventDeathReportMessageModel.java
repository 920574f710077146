/*
 * Plain bean pairing a uid with a message string; both are null until set through the setters.
 */
package com.brireno.pig.manage.data.model;

public class FarmerEventDeathReportMessageModel {
    private String uid;
    private String message;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

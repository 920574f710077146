/*
 * Mutable holder of one uid string, read and written only through its getter and setter.
 */
package com.brireno.pig.manage.data.request;

public class QueryOneDeathReportDto {
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}

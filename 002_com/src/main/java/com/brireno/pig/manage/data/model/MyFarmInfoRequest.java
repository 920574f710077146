/*
 * Request with one field, phoneNum, a string with no format check.
 */
package com.brireno.pig.manage.data.model;

public class MyFarmInfoRequest {
    private String phoneNum;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}

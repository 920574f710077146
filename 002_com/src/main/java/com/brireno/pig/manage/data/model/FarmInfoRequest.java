/*
 * Holds the two string values of a farm information request, phoneNum and piciNum; neither is
 * checked or defaulted.
 */
package com.brireno.pig.manage.data.model;

public class FarmInfoRequest {
    private String phoneNum;
    private String piciNum;

    public String getPiciNum() {
        return piciNum;
    }

    public void setPiciNum(String piciNum) {
        this.piciNum = piciNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}

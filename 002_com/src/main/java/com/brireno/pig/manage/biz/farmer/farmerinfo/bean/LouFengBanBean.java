/*
 * Plain data holder pairing a name with a uid, with getters, setters, a no-argument constructor
 * and a two-field constructor.
 */
package com.brireno.pig.manage.biz.farmer.farmerinfo.bean;

public class LouFengBanBean {
    private String name;
    private String uid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public LouFengBanBean() {
    }

    public LouFengBanBean(String name, String uid) {
        this.name = name;
        this.uid = uid;
    }
}

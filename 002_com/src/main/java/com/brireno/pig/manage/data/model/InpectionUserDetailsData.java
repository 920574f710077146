/*
 * Holds name, address and adminUserName strings for an inspection's user details, with plain
 * getters and setters.
 */
package com.brireno.pig.manage.data.model;

public class InpectionUserDetailsData {
    private String name;
    private String address;
    private String adminUserName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdminUserName() {
        return adminUserName;
    }

    public void setAdminUserName(String adminUserName) {
        this.adminUserName = adminUserName;
    }
}

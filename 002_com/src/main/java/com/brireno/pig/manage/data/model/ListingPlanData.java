/*
 * Holds a single name string.
 */
package com.brireno.pig.manage.data.model;

public class ListingPlanData {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Describes one row by uid and name, with two counts: quantity and farmerCounts.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

public class CurrentReceivesItemInfo {
    private String uid;
    private String name;
    /**
     * Both counts are primitive ints, so they read 0 when unset and can never hold null, unlike
     * the boxed counts in CurrentImmunesItemsInfo.
     */
    private int quantity;
    private int farmerCounts;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getFarmerCounts() {
        return farmerCounts;
    }

    public void setFarmerCounts(int farmerCounts) {
        this.farmerCounts = farmerCounts;
    }
}

/*
 * Describes one plan row by uid and name, with two counts: quantity and pigQuantity.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

public class NextLaunchPlanItemInfo {
    private String uid;
    private String name;
    /**
     * Both counts are primitive ints that read 0 when unset, so a real 0 cannot be told apart from
     * a missing value.
     */
    private int quantity;
    private int pigQuantity;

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

    public int getPigQuantity() {
        return pigQuantity;
    }

    public void setPigQuantity(int pigQuantity) {
        this.pigQuantity = pigQuantity;
    }
}

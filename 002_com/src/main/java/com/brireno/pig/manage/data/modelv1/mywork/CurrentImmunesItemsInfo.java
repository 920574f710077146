/*
 * Describes one row by uid and name, with three counts: quantity, pig count and overdue quantity.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

public class CurrentImmunesItemsInfo {
    private String uid;
    private String name;
    /**
     * All three counts are boxed Integers, so each stays null until set, and each needs a null
     * check before it is compared or summed.
     */
    private Integer quantity;
    private Integer pigCount;
    /**
     * Held apart from quantity, and nothing here keeps it no larger than quantity.
     */
    private Integer overdueQuantity;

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

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Integer getPigCount() {
        return pigCount;
    }

    public void setPigCount(Integer pigCount) {
        this.pigCount = pigCount;
    }

    public Integer getOverdueQuantity() {
        return overdueQuantity;
    }

    public void setOverdueQuantity(Integer overdueQuantity) {
        this.overdueQuantity = overdueQuantity;
    }
}

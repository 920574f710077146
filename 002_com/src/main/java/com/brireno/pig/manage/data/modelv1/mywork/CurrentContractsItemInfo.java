/*
 * Describes one contract row by uid and name, with two counts.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

public class CurrentContractsItemInfo {
    private String uid;
    private String name;
    /**
     * Primitive int, so an unset quantity reads 0.
     */
    private int quantity;
    /**
     * Boxed Integer, unlike quantity, so an unset pig count stays null and callers that unbox it
     * must check for null first.
     */
    private Integer pigCount;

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

    public Integer getPigCount() {
        return pigCount;
    }

    public void setPigCount(Integer pigCount) {
        this.pigCount = pigCount;
    }
}

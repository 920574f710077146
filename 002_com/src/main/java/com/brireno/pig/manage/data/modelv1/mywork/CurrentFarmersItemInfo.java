/*
 * Names one row by uid and name with a count. The count is a boxed Integer, so it is null until
 * set and must be checked before unboxing.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

public class CurrentFarmersItemInfo {
    private String uid;
    private String name;
    private Integer quantity;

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
}

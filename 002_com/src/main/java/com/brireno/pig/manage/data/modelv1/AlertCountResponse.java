/*
 * Carries a count with a message string; quantity is a primitive int, so it reads 0 when it was
 * never set.
 */
package com.brireno.pig.manage.data.modelv1;

public class AlertCountResponse {
    private int quantity;
    private String msg;

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

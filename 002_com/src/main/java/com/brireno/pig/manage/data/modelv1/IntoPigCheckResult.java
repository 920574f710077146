/*
 * Carries the outcome of a check as a boolean, together with an order id and a document number;
 * check is a primitive, so it reads false when never set.
 */
package com.brireno.pig.manage.data.modelv1;

public class IntoPigCheckResult {
    private boolean check;
    private String orderId;
    private String docNo;

    public boolean getCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDocNo() {
        return docNo;
    }

    public void setDocNo(String docNo) {
        this.docNo = docNo;
    }
}

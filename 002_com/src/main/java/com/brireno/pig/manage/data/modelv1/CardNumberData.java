/*
 * Single-field holder for an id card number string, with plain getter and setter.
 */
package com.brireno.pig.manage.data.modelv1;

public class CardNumberData {
    private String idCardNumber;

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }
}

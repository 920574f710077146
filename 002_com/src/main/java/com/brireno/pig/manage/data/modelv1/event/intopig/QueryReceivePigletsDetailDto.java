/*
 * Wraps one receivePigletId string as a query input; it is null until the setter runs.
 */
package com.brireno.pig.manage.data.modelv1.event.intopig;

public class QueryReceivePigletsDetailDto {

    private String receivePigletId;

    public String getReceivePigletId() {
        return receivePigletId;
    }

    public void setReceivePigletId(String receivePigletId) {
        this.receivePigletId = receivePigletId;
    }
}

/*
 * Holds an organizeId and a supplierId as two independent mutable strings, with no validation,
 * defaults or derived values.
 */
package com.brireno.pig.manage.data.modelv1.event.intopig;

public class FangYangTypeRequest {
    private String organizeId;
    private String supplierId;

    public String getOrganizeId() {
        return organizeId;
    }

    public void setOrganizeId(String organizeId) {
        this.organizeId = organizeId;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }
}

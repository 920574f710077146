/*
 * Wraps one Boolean status, which is null until set rather than false.
 */
package com.brireno.pig.manage.data.modelv1;

public class ResultData {
    private Boolean status;

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}

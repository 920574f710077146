/*
 * Carries a uid, the userId acting on it and a free-text remark as three mutable strings, with no
 * validation, length limit or defaults.
 */
package com.brireno.pig.manage.data.modelv1.materielRequest;

public class MaterielsReject {
    private String uid;
    private String userId;
    private String remark;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

package com.brireno.pig.manage.data.modelv1;

public class IntentionFarmerStatusData {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

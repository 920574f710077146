package com.brireno.pig.manage.data.modelv1;

public class IntentionFarmerStatusData {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The follow-up screen's spinner shows the status by its name. */
    @Override
    public String toString() {
        return name;
    }
}

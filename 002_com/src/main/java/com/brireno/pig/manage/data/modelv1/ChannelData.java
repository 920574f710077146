/*
 * Pairs a channel code with its name.
 */
package com.brireno.pig.manage.data.modelv1;

public class ChannelData {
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

    /**
     * Returns the name, so the name is what shows wherever the object is turned into text; returns
     * null if it is unset.
     */
    @Override
    public String toString() {
        return name;
    }
}

/*
 * A key and value pair of strings.
 */
package com.brireno.pig.manage.data.model;

public class SimpleModel {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Leaves both key and value null.
     */
    public SimpleModel() {
    }

    /**
     * Sets both fields at once, accepting nulls as given.
     */
    public SimpleModel(String key, String value) {
        this.key = key;
        this.value = value;
    }
}

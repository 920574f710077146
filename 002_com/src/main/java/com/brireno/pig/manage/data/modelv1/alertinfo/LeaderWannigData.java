/*
 * Holds a named group with a count, a type code and a stand value, all strings, plus a list of
 * LeaderWannigItemData entries, each of which has its own type code and stand value.
 */
package com.brireno.pig.manage.data.modelv1.alertinfo;

import java.util.List;

public class LeaderWannigData {
    private String name;
    /**
     * Kept as a String, so callers must parse it before using it as a number.
     */
    private String count;
    private String typeCode;
    private String standValue;
    private List<LeaderWannigItemData> itemData;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getStandValue() {
        return standValue;
    }

    public void setStandValue(String standValue) {
        this.standValue = standValue;
    }

    public List<LeaderWannigItemData> getItemData() {
        return itemData;
    }

    public void setItemData(List<LeaderWannigItemData> itemData) {
        this.itemData = itemData;
    }
}

/*
 * Wraps a list of MedicalBasicData entries; the accessors return and store the list reference
 * itself.
 */
package com.brireno.pig.manage.data.model;

import java.util.List;

public class MedicalHistoryData {
    private List<MedicalBasicData> list;

    public List<MedicalBasicData> getList() {
        return list;
    }

    public void setList(List<MedicalBasicData> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "MedicalHistoryData{" +
                ", list=" + list +
                '}';
    }
}

/*
 * Plain mutable holder pairing a drug's name and id with a used flag; getters and setters read and
 * write the three fields directly, with no checks.
 */
package com.brireno.pig.manage.data.modelv1.Drug;

public class DrugInfoData {

    private String drugName;
    private boolean used;
    private String drugId;

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public String getDrugId() {
        return drugId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }
}

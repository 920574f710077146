/*
 * Holds one day's material figures: the day, material used, received and total, the herd count and
 * a single total. The amounts are floats, which keep roughly seven significant digits, so a value
 * such as 16.480819 may not come back exactly.
 */
package com.brireno.pig.manage.data.modelv1.material;

/**
 * 显示在物料浏览界面
 */
public class MaterialDailyData {

    /**
     * day : 25
     * materialUser : 32.000000
     * materialRecieve : 0.000000
     * materialTotal : 16.480819
     * pigHerds : 403
     */

    private int day;
    /**
     * Only materialUser is a boxed Float, so only it can be null; the other numbers default to 0
     * when absent.
     */
    private Float materialUser;
    private float materialRecieve;
    private float materialTotal;
    private int pigHerds;
    /**
     * Not listed in the sample above; like the other float fields, it reads 0 until set.
     */
    private float singleMaterialTotal;

    public float getSingleMaterialTotal() {
        return singleMaterialTotal;
    }

    public void setSingleMaterialTotal(float singleMaterialTotal) {
        this.singleMaterialTotal = singleMaterialTotal;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public Float getMaterialUser() {
        return materialUser;
    }

    public void setMaterialUser(Float materialUser) {
        this.materialUser = materialUser;
    }

    public float getMaterialRecieve() {
        return materialRecieve;
    }

    public void setMaterialRecieve(float materialRecieve) {
        this.materialRecieve = materialRecieve;
    }

    public float getMaterialTotal() {
        return materialTotal;
    }

    public void setMaterialTotal(float materialTotal) {
        this.materialTotal = materialTotal;
    }

    public int getPigHerds() {
        return pigHerds;
    }

    public void setPigHerds(int pigHerds) {
        this.pigHerds = pigHerds;
    }
}

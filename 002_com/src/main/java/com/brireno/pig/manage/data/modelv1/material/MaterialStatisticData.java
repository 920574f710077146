/*
 * Holds one material's totals: its name, planned and real amounts, herd count and a received
 * amount.
 */
package com.brireno.pig.manage.data.modelv1.material;

import java.math.BigDecimal;

public class MaterialStatisticData {

    /**
     * materialName : 料物11
     * materialPlan : 46.2
     * materialReal : 46.2
     */

    private String materialName;
    /**
     * Planned and real amounts are doubles, as in the sample value 46.2, while materialRevice
     * below is a BigDecimal, so combining them needs an explicit conversion.
     */
    private double materialPlan;
    private double materialReal;

    /**
     * The boxed Integer and the BigDecimal both start as null, unlike the doubles, which start at
     * 0.0.
     */
    private Integer pigHerds;
    private BigDecimal materialRevice;

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public double getMaterialPlan() {
        return materialPlan;
    }

    public void setMaterialPlan(double materialPlan) {
        this.materialPlan = materialPlan;
    }

    public double getMaterialReal() {
        return materialReal;
    }

    public void setMaterialReal(double materialReal) {
        this.materialReal = materialReal;
    }

    public Integer getPigHerds() {
        return pigHerds;
    }

    public void setPigHerds(Integer pigHerds) {
        this.pigHerds = pigHerds;
    }

    public BigDecimal getMaterialRevice() {
        return materialRevice;
    }

    public void setMaterialRevice(BigDecimal materialRevice) {
        this.materialRevice = materialRevice;
    }
}

/*
 * Mutable snapshot of one material for stocktaking: ids, name, primary and secondary unit codes
 * and names, a factor, and the current quantity in both units next to the quantity entered by the
 * user in both units. All numeric fields are primitives, so an unset value reads as 0 rather than
 * null. No method computes anything; callers derive differences or conversions themselves.
 */
package com.brireno.pig.manage.data.modelv1.addStocktaking;

public class MaterielDetailInfo {

    private String uid;
    private String materielId;
    private String name;
    private int unit;
    private String unitName;
    private int secondaryUnit;
    /**
     * Primitive int that reads as 0 when unset. Its accessors keep the underscore, so bean
     * introspection exposes it as doconvert_type.
     */
    private int doconvert_type;

    private String secondaryUnitName;
    /**
     * Defaults to 0.0. Dividing a double by an unset factor gives Infinity or NaN rather than
     * throwing, so a zero factor passes silently.
     */
    private double factor;
    /**
     * Recorded quantities and the ByUser quantities are separate fields. For example, with 12.0
     * recorded and 10.5 entered by the user, a caller taking user minus recorded would get -1.5.
     */
    private double currentQuantity;
    private double secondaryCurrentQuantity;
    private double currentQuantityByUser;
    private double secondaryCurrentQuantityByUser;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMaterielId() {
        return materielId;
    }

    public void setMaterielId(String materielId) {
        this.materielId = materielId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getSecondaryUnit() {
        return secondaryUnit;
    }

    public void setSecondaryUnit(int secondaryUnit) {
        this.secondaryUnit = secondaryUnit;
    }

    public String getSecondaryUnitName() {
        return secondaryUnitName;
    }

    public void setSecondaryUnitName(String secondaryUnitName) {
        this.secondaryUnitName = secondaryUnitName;
    }

    public double getFactor() {
        return factor;
    }

    public void setFactor(double factor) {
        this.factor = factor;
    }

    public double getCurrentQuantity() {
        return currentQuantity;
    }

    public void setCurrentQuantity(double currentQuantity) {
        this.currentQuantity = currentQuantity;
    }

    public double getSecondaryCurrentQuantity() {
        return secondaryCurrentQuantity;
    }

    public void setSecondaryCurrentQuantity(double secondaryCurrentQuantity) {
        this.secondaryCurrentQuantity = secondaryCurrentQuantity;
    }

    public double getCurrentQuantityByUser() {
        return currentQuantityByUser;
    }

    public void setCurrentQuantityByUser(double currentQuantityByUser) {
        this.currentQuantityByUser = currentQuantityByUser;
    }

    public double getSecondaryCurrentQuantityByUser() {
        return secondaryCurrentQuantityByUser;
    }

    public void setSecondaryCurrentQuantityByUser(double secondaryCurrentQuantityByUser) {
        this.secondaryCurrentQuantityByUser = secondaryCurrentQuantityByUser;
    }

    public int getDoconvert_type() {
        return doconvert_type;
    }

    public void setDoconvert_type(int doconvert_type) {
        this.doconvert_type = doconvert_type;
    }
}

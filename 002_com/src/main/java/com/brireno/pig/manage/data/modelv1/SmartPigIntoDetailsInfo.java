/*
 * Holds one line of details: a level string, a quantity, a total weight, an average weight and a
 * spare string, attr1.
 */
package com.brireno.pig.manage.data.modelv1;

public class SmartPigIntoDetailsInfo {
    private String level;
    private int quantity;
    private double weight;
    /**
     * avgWeight is stored as given rather than computed. For example, quantity 10 and weight 500.0
     * imply 50.0, but whatever avgWeight is set stays as set.
     */
    private double avgWeight;
    private String attr1;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getAvgWeight() {
        return avgWeight;
    }

    public void setAvgWeight(double avgWeight) {
        this.avgWeight = avgWeight;
    }

    public String getAttr1() {
        return attr1;
    }

    public void setAttr1(String attr1) {
        this.attr1 = attr1;
    }
}

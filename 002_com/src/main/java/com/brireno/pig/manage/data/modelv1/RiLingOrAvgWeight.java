/*
 * Pairs an age with a minimum and a maximum weight.
 */
package com.brireno.pig.manage.data.modelv1;

public class RiLingOrAvgWeight {
    /**
     * age is a nullable Integer, while weightMin and weightMax are primitives that default to 0.0.
     * Nothing checks that the minimum is at most the maximum.
     */
    private Integer age;
    private double weightMin;
    private double weightMax;

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public double getWeightMin() {
        return weightMin;
    }

    public void setWeightMin(double weightMin) {
        this.weightMin = weightMin;
    }

    public double getWeightMax() {
        return weightMax;
    }

    public void setWeightMax(double weightMax) {
        this.weightMax = weightMax;
    }
}

/*
 * Holds one row of pig sale figures (type, count, unit and total weight, average and total price)
 * as plain strings with getters and setters. No field is parsed or derived here. The sums are
 * stored as given and are not checked against count times weight or price, so any arithmetic and
 * number formatting happen in the code that fills the object.
 */
package com.brireno.pig.manage.data.modelv1.sell;

public class SellPigDatas {
    /**
     * fdPigSex 类型
     */
    private String pigType;
    /**
     * planSaleQuantity 数量
     */
    private String pigNum;
    /**
     * 重量
     */
    private String pigWeight;
    /**
     * 总重量
     */
    private String pigWeightSum;
    /**
     * 平均价格
     */
    private String pigPrice;
    /**
     * 总价格
     */
    private String pigPriceSum;

    public String getPigType() {
        return pigType;
    }

    public void setPigType(String pigType) {
        this.pigType = pigType;
    }

    public String getPigNum() {
        return pigNum;
    }

    public void setPigNum(String pigNum) {
        this.pigNum = pigNum;
    }

    public String getPigWeight() {
        return pigWeight;
    }

    public void setPigWeight(String pigWeight) {
        this.pigWeight = pigWeight;
    }

    public String getPigWeightSum() {
        return pigWeightSum;
    }

    public void setPigWeightSum(String pigWeightSum) {
        this.pigWeightSum = pigWeightSum;
    }

    public String getPigPrice() {
        return pigPrice;
    }

    public void setPigPrice(String pigPrice) {
        this.pigPrice = pigPrice;
    }

    public String getPigPriceSum() {
        return pigPriceSum;
    }

    public void setPigPriceSum(String pigPriceSum) {
        this.pigPriceSum = pigPriceSum;
    }
}

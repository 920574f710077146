/*
 * Groups a material history: a per-day list of MaterialDailyData, a per-material list of
 * MaterialStatisticData, a received quantity and two day counts. Both lists are stored and
 * returned by reference.
 */
package com.brireno.pig.manage.data.modelv1.material;

import java.util.List;

public class MaterialHistoryData {

    /**
     * dailyData : [{"day":25,"materialUser":32.000000,"materialRecieve":0.000000,"materialTotal":16.480819,"pigHerds":403}]
     * statisticData : [{"materialName":"料物11","materialPlan":46.2,"materialReal":46.2}]
     */
    private Integer revcieQuantity;
    /**
     * Each list stays null until it is set, so code that iterates over it needs a null check.
     */
    private List<MaterialDailyData> dailyData;
    private List<MaterialStatisticData> statisticData;
    /**
     * day and planDay are primitive ints, so both read 0 when never set, unlike revcieQuantity,
     * which reads null.
     */
    private int  day;

    private int  planDay;


    public Integer getRevcieQuantity() {
        return revcieQuantity;
    }

    public void setRevcieQuantity(Integer revcieQuantity) {
        this.revcieQuantity = revcieQuantity;
    }

    public List<MaterialDailyData> getDailyData() {
        return dailyData;
    }

    public void setDailyData(List<MaterialDailyData> dailyData) {
        this.dailyData = dailyData;
    }

    public List<MaterialStatisticData> getStatisticData() {
        return statisticData;
    }

    public void setStatisticData(List<MaterialStatisticData> statisticData) {
        this.statisticData = statisticData;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getPlanDay() {
        return planDay;
    }

    public void setPlanDay(int planDay) {
        this.planDay = planDay;
    }
}

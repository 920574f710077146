/*
 * Holds a farm's feeding figures: days on site, pigs received, deaths or culls and the death rate.
 */
package com.brireno.pig.manage.data.modelv1.event;

import java.math.BigDecimal;

/**
 * 猪场管理信息
 */
public class StatusOfFeedInfo {
    //在场饲养天数
    private Integer feedDay;
    //来猪数
    private Integer pigHerds;
    //死淘数
    private Integer pigDeaths;
    //死淘率
    private BigDecimal deadRate;

    public Integer getFeedDay() {
        return feedDay;
    }

    public void setFeedDay(Integer feedDay) {
        this.feedDay = feedDay;
    }

    public Integer getPigHerds() {
        return pigHerds;
    }

    public void setPigHerds(Integer pigHerds) {
        this.pigHerds = pigHerds;
    }

    public Integer getPigDeaths() {
        return pigDeaths;
    }

    public void setPigDeaths(Integer pigDeaths) {
        this.pigDeaths = pigDeaths;
    }

    /**
     * Stored as given. Nothing here derives it from pigDeaths and pigHerds, so the three values
     * can disagree if set separately.
     */
    public BigDecimal getDeadRate() {
        return deadRate;
    }

    public void setDeadRate(BigDecimal deadRate) {
        this.deadRate = deadRate;
    }
}

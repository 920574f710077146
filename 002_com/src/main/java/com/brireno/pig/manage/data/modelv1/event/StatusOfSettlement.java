/*
 * Holds two settlement figures for a farm, the feed conversion ratio and the daily weight gain, as
 * BigDecimals that stay null until set.
 */
package com.brireno.pig.manage.data.modelv1.event;

import java.math.BigDecimal;

/**
 * 猪场结算信息
 */
public class StatusOfSettlement {
    //料肉比
    private BigDecimal frc;
    //日增重
    private BigDecimal dailyGain;

    public BigDecimal getFrc() {
        return frc;
    }

    public void setFrc(BigDecimal frc) {
        this.frc = frc;
    }

    public BigDecimal getDailyGain() {
        return dailyGain;
    }

    public void setDailyGain(BigDecimal dailyGain) {
        this.dailyGain = dailyGain;
    }
}

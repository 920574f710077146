/*
 * Holds one immunization entry for a material: ids, a name, the actual and purchase dates, and day
 * counts. The plan date is not taken from storage. It is computed on each call from the purchase
 * date plus the planned interval in days.
 */
package com.brireno.pig.manage.data.modelv1;

import java.util.Calendar;
import java.util.Date;

public class ImmuneListInfoModel {
    private String immuneId; //免疫Id
    private String materielId;
    private String materielName; //免疫名称

    private Date actualDate; //实际免疫日期
    private Date boughtDate;  //购买日期
    private Integer planFeedDays; //免疫间隔天数
    private Integer feedingDays; //饲喂天数
    private Date planDate; //计划免疫日期
    private Integer extrImmue;

    public String getImmuneId() {
        return immuneId;
    }

    public void setImmuneId(String immuneId) {
        this.immuneId = immuneId;
    }

    public String getMaterielId() {
        return materielId;
    }

    public void setMaterielId(String materielId) {
        this.materielId = materielId;
    }

    public String getMaterielName() {
        return materielName;
    }

    public void setMaterielName(String materielName) {
        this.materielName = materielName;
    }

    /**
     * 计划免疫日期
     * @return
     */
    public Date getPlanDate() {
        // Both inputs are required; if either is null, there is no plan date and null is returned.
        if (boughtDate != null && planFeedDays != null) {
            // A fresh Calendar is made on each call, and setTime only reads boughtDate, so the
            // stored purchase date is never changed.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(boughtDate);
            // Calendar is lenient by default, so a day past the end of the month rolls forward.
            // Bought on day 30 of a 31-day month with planFeedDays 5 gives day 35, which becomes
            // day 4 of the next month. The time of day from boughtDate is kept.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + planFeedDays);
            return calendar.getTime();
        }
        return null;
    }

    public Date getActualDate() {
        return actualDate;
    }

    public void setActualDate(Date actualDate) {
        this.actualDate = actualDate;
    }

    public Integer getFeedingDays() {
        return feedingDays;
    }

    public void setFeedingDays(Integer feedingDays) {
        this.feedingDays = feedingDays;
    }

    public Date getBoughtDate() {
        return boughtDate;
    }

    public void setBoughtDate(Date boughtDate) {
        this.boughtDate = boughtDate;
    }

    public Integer getPlanFeedDays() {
        return planFeedDays;
    }

    public void setPlanFeedDays(Integer planFeedDays) {
        this.planFeedDays = planFeedDays;
    }

    public Integer getExtrImmue() {
        return this.extrImmue;
    }

    public void setExtrImmue(Integer extrImmue) {
        this.extrImmue = extrImmue;
    }
}

/*
 * Carries the filters for an alarm history query: organisation, user, alarm type and a date range.
 */
package com.brireno.pig.manage.data.modelv1;

import java.util.Date;

public class QueryAlarmHistoryDto {
    private String orgId;
    private String userId;
    private String alarmType;
    /**
     * The setters keep beginDate and endDate by reference without copying them, so changing a Date
     * after setting it changes this query too. Nothing checks that the begin date comes before the
     * end date.
     */
    private Date beginDate;
    private Date endDate;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAlarmType() {
        return alarmType;
    }

    public void setAlarmType(String alarmType) {
        this.alarmType = alarmType;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}

/*
 * Carries what a user records when dealing with an alarm: feedback text, countermeasure, remark,
 * hours spent and the id of the alarm it belongs to. It is a plain mutable holder with no
 * validation, and every field stays null until it is set.
 */
package com.brireno.pig.manage.data.modelv1;

import java.math.BigDecimal;

public class AlarmDealResultDto {
    //    反馈结果
    private String feedback;
    //    反馈对策
    private String feedbackSec;
    //    备注
    private String remark;
    //    工时
    private BigDecimal busiHours;
    //    报警id
    private String warningId;

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getFeedbackSec() {
        return feedbackSec;
    }

    public void setFeedbackSec(String feedbackSec) {
        this.feedbackSec = feedbackSec;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getBusiHours() {
        return busiHours;
    }

    public void setBusiHours(BigDecimal busiHours) {
        this.busiHours = busiHours;
    }

    public String getWarningId() {
        return warningId;
    }

    public void setWarningId(String warningId) {
        this.warningId = warningId;
    }
}

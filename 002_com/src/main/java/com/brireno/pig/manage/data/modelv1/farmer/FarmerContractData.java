/*
 * Groups a contract's ID and code with its per-stage status objects (contract info, feeding,
 * slaughter, waiting for piglets and settlement), plus a status code, a feeding-day count and a
 * sales-estimate switch. It is a plain mutable holder: each field has its own getter and setter
 * with no checks, so any field may be null, including the boxed Integer and Boolean. toString
 * reports the code, the IDs and four of the stage objects, but not the settlement info, the
 * feeding count or the switch.
 */
package com.brireno.pig.manage.data.modelv1.farmer;

import com.brireno.pig.manage.data.modelv1.event.StatusOfContractInfo;
import com.brireno.pig.manage.data.modelv1.event.StatusOfFeedInfo;
import com.brireno.pig.manage.data.modelv1.event.StatusOfSettlement;
import com.brireno.pig.manage.data.modelv1.event.StatusOfSlaughterInfo;
import com.brireno.pig.manage.data.modelv1.event.StatusOfWaitPigletInfo;

public class FarmerContractData {

    /**
     * 状态码 0 出栏后合同状态 未出栏时 为null
     * 1                        已结算
     * 2                        已评分，未结算  评分指不同农户间评优
     * 3                        未评分
     * 4                        已出栏 料车保养期
     */
    private String statusCode;

    /**
     * 合同ID
     */
    private String contractId;

    /**
     * 合同代码
     */
    private String contractCode;

    /**
     * 饲养合同信息
     */
    private StatusOfContractInfo contractInfo;
    /**
     * 饲养信息
     */
    private StatusOfFeedInfo feedInfo;

    /**
     * 出栏信息
     */
    private StatusOfSlaughterInfo slaughterInfo;

    /**
     * 等苗信息
     */
    private StatusOfWaitPigletInfo waitPigletInfo;

    /**
     * 结算信息
     */
    private StatusOfSettlement statusOfSettlementInfo;

    /**
     * 本批次料车保养期饲养天数
     */
    private Integer feedingCounts;

    /**
     * Returns the boxed switch as stored. It is null when no value was set, so callers that need a
     * boolean must handle null explicitly.
     */
    public Boolean getSalesEstimateSwitch() {
        return salesEstimateSwitch;
    }

    public void setSalesEstimateSwitch(Boolean salesEstimateSwitch) {
        this.salesEstimateSwitch = salesEstimateSwitch;
    }

    /**
     * 销售估值开关
     */
    private Boolean salesEstimateSwitch;

    /**
     * Returned as a boxed Integer that is null when never set, so arithmetic on it must check for
     * null first.
     */
    public Integer getFeedingCounts() {
        return feedingCounts;
    }

    public void setFeedingCounts(Integer feedingCounts) {
        this.feedingCounts = feedingCounts;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public StatusOfContractInfo getContractInfo() {
        return contractInfo;
    }

    public void setContractInfo(StatusOfContractInfo contractInfo) {
        this.contractInfo = contractInfo;
    }

    public StatusOfFeedInfo getFeedInfo() {
        return feedInfo;
    }

    public void setFeedInfo(StatusOfFeedInfo feedInfo) {
        this.feedInfo = feedInfo;
    }

    public StatusOfSlaughterInfo getSlaughterInfo() {
        return slaughterInfo;
    }

    public void setSlaughterInfo(StatusOfSlaughterInfo slaughterInfo) {
        this.slaughterInfo = slaughterInfo;
    }

    public StatusOfWaitPigletInfo getWaitPigletInfo() {
        return waitPigletInfo;
    }

    public void setWaitPigletInfo(StatusOfWaitPigletInfo waitPigletInfo) {
        this.waitPigletInfo = waitPigletInfo;
    }


    /**
     * Builds a debug string by concatenation; nested objects contribute their own toString output,
     * and unset fields appear as the text null.
     */
    @Override
    public String toString() {
        return "FarmerContractData{" +
                "statusCode='" + statusCode + '\'' +
                ", contractId='" + contractId + '\'' +
                ", contractCode='" + contractCode + '\'' +
                ", contractInfo=" + contractInfo +
                ", feedInfo=" + feedInfo +
                ", slaughterInfo=" + slaughterInfo +
                ", waitPigletInfo=" + waitPigletInfo +
                '}';
    }

    public StatusOfSettlement getStatusOfSettlementInfo() {
        return statusOfSettlementInfo;
    }

    public void setStatusOfSettlementInfo(StatusOfSettlement statusOfSettlementInfo) {
        this.statusOfSettlementInfo = statusOfSettlementInfo;
    }
}

/*
 * Mutable holder for one feeding record of a batch: identifiers, the feeding date, suggested and
 * applied quantities with a reason, month-settlement figures, a list of FeedingInfo entries (one
 * per feed), immune details and a list of approvers. Every accessor reads or writes its field
 * directly, with no checks and no copies. A list passed to a setter is therefore the caller's own
 * list, and later changes on either side are shared. Object fields start as null and the four
 * primitive flags start as false.
 */
package com.brireno.pig.manage.data.modelv1.feed;

import com.brireno.pig.manage.data.modelv1.MspApproveFeedingCheckRespDto;
import com.brireno.pig.manage.data.modelv1.event.ImmuneInfo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 饲喂数据
 */
public class FeedData {


    /**
     * tenantId : string
     * filledUserId : string（用记填写 ID）
     * batchId : string（批次ID）
     * famrerId : string（养户ID）
     * feedingDate : string
     * suggestQty : 0
     * applyQty : 0
     * applyReason : string
     * isMonthSettlementFirstDay : true
     * monthSettlementQty : 0
     * feedings : [{"quantityBig":0,"quantitySmall":0,"quantityUnit":"string","materielId":"string","feedingDay":0}]
     */

    private String tenantId;
    private String filledUserId;
    private String batchId;
    private String famrerId;
    /**
     * Kept as a Date object, while feedingDate below is a plain string, so the two dates need
     * different handling when compared or formatted.
     */
    private Date tourFieldDate;
    private String feedingDate;
    /**
     * Suggested and applied quantities are BigDecimal values that start as null, not zero, so
     * arithmetic on them needs a null check first.
     */
    private BigDecimal suggestQty;
    private BigDecimal applyQty;
    private String applyReason;
    /**
     * Boxed Boolean with three states: null when never set, otherwise true or false.
     */
    private Boolean isMonthSettlementFirstDay;
    private BigDecimal monthSettlementQty;
    /**
     * Each FeedingInfo entry describes one feed; the list stays null until setFeedings is called.
     */
    private List<FeedingInfo> feedings;

    private String durgMaterielId;
    //临时字段，无接口字段
    private boolean disinfectioned;
    /**
     * Like disinfectioned above, these primitive flags default to false, so a flag that was never
     * set cannot be told apart from one that was explicitly cleared.
     */
    private boolean immuned;
    private boolean druged;
    private boolean feedinged;


    /**
     * The immune entries and the plan detail id are separate fields; nothing here ties the id to
     * any entry in the list.
     */
    private List<ImmuneInfo> immuneInfos;
    private String immunePlanDetailId;

    /**
     * 审批人列表
     */
    private List<MspApproveFeedingCheckRespDto.Approver> approvePeoples;

    public String getImmunePlanDetailId() {
        return immunePlanDetailId;
    }

    public void setImmunePlanDetailId(String immunePlanDetailId) {
        this.immunePlanDetailId = immunePlanDetailId;
    }

    public boolean isDisinfectioned() {
        return disinfectioned;
    }

    public void setDisinfectioned(boolean disinfectioned) {
        this.disinfectioned = disinfectioned;
    }

    public boolean isImmuned() {
        return immuned;
    }

    public void setImmuned(boolean immuned) {
        this.immuned = immuned;
    }

    public boolean isDruged() {
        return druged;
    }

    public void setDruged(boolean druged) {
        this.druged = druged;
    }

    public boolean isFeedinged() {
        return feedinged;
    }

    public void setFeedinged(boolean feedinged) {
        this.feedinged = feedinged;
    }

    public Date getTourFieldDate() {
        return tourFieldDate;
    }

    public void setTourFieldDate(Date tourFieldDate) {
        this.tourFieldDate = tourFieldDate;
    }

    public List<ImmuneInfo> getImmuneInfos() {
        return immuneInfos;
    }

    public void setImmuneInfos(List<ImmuneInfo> immuneInfos) {
        this.immuneInfos = immuneInfos;
    }

    public String getDurgMaterielId() {
        return durgMaterielId;
    }

    public void setDurgMaterielId(String durgMaterielId) {
        this.durgMaterielId = durgMaterielId;
    }

    public List<FeedingInfo> getFeedings() {
        return feedings;
    }

    public void setFeedings(List<FeedingInfo> feedings) {
        this.feedings = feedings;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getFilledUserId() {
        return filledUserId;
    }

    public void setFilledUserId(String filledUserId) {
        this.filledUserId = filledUserId;
    }

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public String getFamrerId() {
        return famrerId;
    }

    public void setFamrerId(String famrerId) {
        this.famrerId = famrerId;
    }

    public String getFeedingDate() {
        return feedingDate;
    }

    public void setFeedingDate(String feedingDate) {
        this.feedingDate = feedingDate;
    }

    public BigDecimal getSuggestQty() {
        return suggestQty;
    }

    public void setSuggestQty(BigDecimal suggestQty) {
        this.suggestQty = suggestQty;
    }

    public BigDecimal getApplyQty() {
        return applyQty;
    }

    public void setApplyQty(BigDecimal applyQty) {
        this.applyQty = applyQty;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    /**
     * The accessors drop the is prefix of the field. Bean-style tools therefore see a property
     * named monthSettlementFirstDay, while field-based tools see isMonthSettlementFirstDay.
     */
    public Boolean getMonthSettlementFirstDay() {
        return isMonthSettlementFirstDay;
    }

    public void setMonthSettlementFirstDay(Boolean monthSettlementFirstDay) {
        isMonthSettlementFirstDay = monthSettlementFirstDay;
    }

    public BigDecimal getMonthSettlementQty() {
        return monthSettlementQty;
    }

    public void setMonthSettlementQty(BigDecimal monthSettlementQty) {
        this.monthSettlementQty = monthSettlementQty;
    }

    public List<MspApproveFeedingCheckRespDto.Approver> getApprovePeoples() {
        return approvePeoples;
    }

    /**
     * Stores the given list itself, not a copy, so later edits to approverList show up here.
     */
    public void setApprovePeoples(List<MspApproveFeedingCheckRespDto.Approver> approverList){
        this.approvePeoples = approverList;
    }
}

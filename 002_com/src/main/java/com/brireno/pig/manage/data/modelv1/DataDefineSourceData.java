/*
 * Holds one data-definition source (identity, parent link, system flag, permissions for its child
 * entries, remarks) plus a set of company-level switches, thresholds, a currency name and login
 * tip settings, all stored through DBData and Java-serializable. The entries that belong to this
 * source are kept in dataDefineList, which Cupboard does not map to the table. Every setting is a
 * plain field with accessors and no checks or derived values.
 */
package com.brireno.pig.manage.data.modelv1;

import com.torradex.app.basic.androidboot.utils.DBData;

import java.io.Serializable;
import java.util.List;

import nl.qbusict.cupboard.annotation.Ignore;

public class DataDefineSourceData extends DBData implements Serializable {

    private String uid;
    private String softwareId;
    private String maker;
    private String name;
    private String code;
    private String parentId;
    /**
     * The four flags here are Boolean wrappers, so each can be null and unboxing a null one into a
     * boolean throws NullPointerException.
     */
    private Boolean isSystem;
    private Boolean childenCanModify;
    private Boolean childenCanInsert;
    private Boolean childenCanDelete;
    private String remarks;
    /**
     * The two thresholds are primitive ints and read as 0 when they are never set.
     */
    private int saleTypeThreshold;
    private int saleTypeThresholdBaoyu;

    @Ignore
    private List<DataDefineData> dataDefineList;


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSoftwareId() {
        return softwareId;
    }

    public void setSoftwareId(String softwareId) {
        this.softwareId = softwareId;
    }

    public String getMaker() {
        return maker;
    }

    public void setMaker(String maker) {
        this.maker = maker;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * The accessor for isSystem drops the "is" prefix and returns the wrapper, which may be null.
     */
    public Boolean getSystem() {
        return isSystem;
    }

    public void setSystem(Boolean system) {
        isSystem = system;
    }

    public Boolean getChildenCanModify() {
        return childenCanModify;
    }

    public void setChildenCanModify(Boolean childenCanModify) {
        this.childenCanModify = childenCanModify;
    }

    public Boolean getChildenCanInsert() {
        return childenCanInsert;
    }

    public void setChildenCanInsert(Boolean childenCanInsert) {
        this.childenCanInsert = childenCanInsert;
    }

    public Boolean getChildenCanDelete() {
        return childenCanDelete;
    }

    public void setChildenCanDelete(Boolean childenCanDelete) {
        this.childenCanDelete = childenCanDelete;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<DataDefineData> getDataDefineList() {
        return dataDefineList;
    }

    public void setDataDefineList(List<DataDefineData> dataDefineList) {
        this.dataDefineList = dataDefineList;
    }

    public int getSaleTypeThreshold() {
        return saleTypeThreshold;
    }

    public void setSaleTypeThreshold(int saleTypeThreshold) {
        this.saleTypeThreshold = saleTypeThreshold;
    }

    /**
     * Covers only the fields declared above it, so the thresholds, switches, currency name and
     * login settings are left out. The list part prints each entry through
     * DataDefineData.toString, that is, its ddName.
     */
    @Override
    public String toString() {
        return "DataDefineSourceData{" +
                "uid='" + uid + '\'' +
                ", softwareId='" + softwareId + '\'' +
                ", maker='" + maker + '\'' +
                ", name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", parentId='" + parentId + '\'' +
                ", isSystem=" + isSystem +
                ", childenCanModify=" + childenCanModify +
                ", childenCanInsert=" + childenCanInsert +
                ", childenCanDelete=" + childenCanDelete +
                ", remarks='" + remarks + '\'' +
                ", dataDefineList=" + dataDefineList +
                '}';
    }

    private boolean farmerEventDeathSwitch;

    public boolean isFarmerEventDeathSwitch() {
        return farmerEventDeathSwitch;
    }

    public void setFarmerEventDeathSwitch(boolean farmerEventDeathSwitch) {

    }

    /**
     * The company switches below are primitive booleans that default to false and are exposed
     * through is-prefixed getters.
     */
    private boolean settmentComany;

    public boolean isSettmentComany() {
        return settmentComany;
    }

    public void setSettmentComany(boolean settmentComany) {
        this.settmentComany = settmentComany;
    }


    private boolean receivePlanCompany;

    public boolean isReceivePlanCompany() {
        return receivePlanCompany;
    }

    public void setReceivePlanCompany(boolean receivePlanCompany) {
        this.receivePlanCompany = receivePlanCompany;
    }

    private boolean salesZhuxiaoerCompany;

    public boolean isSalesZhuxiaoerCompany() {
        return salesZhuxiaoerCompany;
    }

    public void setSalesZhuxiaoerCompany(boolean salesZhuxiaoerCompany) {
        this.salesZhuxiaoerCompany = salesZhuxiaoerCompany;
    }

    private boolean smartPigCompany;

    public boolean isSmartPigCompany() {
        return smartPigCompany;
    }

    public void setSmartPigCompany(boolean smartPigCompany) {
        this.smartPigCompany = smartPigCompany;
    }

    private boolean ebsCompany;

    public boolean isEbsCompany() {
        return ebsCompany;
    }

    public void setEbsCompany(boolean ebsCompany) {
        this.ebsCompany = ebsCompany;
    }


    /**
     * Currency unit name, passed through as given with no formatting or default.
     */
    private String currencyUnitName;

    public String getCurrencyUnitName() {
        return currencyUnitName;
    }

    public void setCurrencyUnitName(String currencyUnitName) {
        this.currencyUnitName = currencyUnitName;
    }


    public int getSaleTypeThresholdBaoyu() {
        return saleTypeThresholdBaoyu;
    }

    public void setSaleTypeThresholdBaoyu(int saleTypeThresholdBaoyu) {
        this.saleTypeThresholdBaoyu = saleTypeThresholdBaoyu;
    }

    // 物资喂养消耗是否超计划需要通过OA审批
    private boolean materialFeedOverPlanOaApprove;

    public boolean isMaterialFeedOverPlanOaApprove() {
        return materialFeedOverPlanOaApprove;
    }

    public void setMaterialFeedOverPlanOaApprove(boolean materialFeedOverPlanOaApprove) {
        this.materialFeedOverPlanOaApprove = materialFeedOverPlanOaApprove;
    }

    // 登录管控开关
    private String loginTipSwitch;
    /**
     * The switch is kept as a raw String. Nothing here parses it, so callers decide which values
     * mean on.
     */
    public String getLoginTipSwitch() {
        return loginTipSwitch;
    }
    public void setLoginTipSwitch(String loginTipSwitch) {
        this.loginTipSwitch = loginTipSwitch;
    }
    // 登录提示信息
    private String loginTipInfo;
    public String getLoginTipInfo() {
        return loginTipInfo;
    }
    public void setLoginTipInfo(String loginTipInfo) {
        this.loginTipInfo = loginTipInfo;
    }

    // 是否开启低体重猪小猪网上销售
    private boolean lowLevelOnlineSaleSwitch;
    /**
     * Defaults to false like the other primitive switches.
     */
    public boolean isLowLevelOnlineSaleSwitch() {
        return lowLevelOnlineSaleSwitch;
    }
    public void setLowLevelOnlineSaleSwitch(boolean lowLevelOnlineSaleSwitch) {
        this.lowLevelOnlineSaleSwitch = lowLevelOnlineSaleSwitch;
    }

    // 药品免疫整栋转库是否需要走OA审批
    private boolean medImmuneWhollyWIPIssueCompany;
    public boolean isMedImmuneWhollyWIPIssueCompany() {
        return medImmuneWhollyWIPIssueCompany;
    }
    public void setMedImmuneWhollyWIPIssueCompany(boolean medImmuneWhollyWIPIssueCompany) {
        this.medImmuneWhollyWIPIssueCompany = medImmuneWhollyWIPIssueCompany;
    }
}

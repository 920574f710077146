/*
 * Carries one immune plan task together with its drug stock rows and two UI flags that
 * ImmuneNewAdapter sets while binding. isSelected follows the row's checkbox, and isSingle marks a
 * task whose immuneType no other task shares. The Parcel form puts the DBData part first, then
 * this class's fields in a fixed order shared by writeToParcel, the Parcel constructor and
 * readFromParcel. Any added field must go to the same place in all three.
 */
package com.brireno.pig.manage.biz.parter.data.feeding.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.torradex.app.basic.androidboot.utils.DBData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ZhuxkImmuneInfo extends DBData {
    private String zhuxkImmunePlanId;

    private String immuneType;

    private String useMethod;

    private String useUnit;

    private Date planDate;
//   N未免疫;Y已免疫
    private String status;

    /**
     * ImmuneDrugNewAdapter also uses this to decide whether the drug rows can be edited. It is
     * parceled, so a restored list keeps its checks.
     */
    private boolean isSelected;

    /**
     * Written on every bind from the grouping in ImmuneNewAdapter, so a value set elsewhere is
     * overwritten once the row binds.
     */
    private boolean isSingle;

    /**
     * The nested drug list binds to these same objects, so counts typed into it are stored in each
     * item's userInputCount.
     */
    private List<ZhuxkImmuneStockInfo> stockInfoList;

    public boolean isSingle() {
        return isSingle;
    }

    public void setSingle(boolean single) {
        isSingle = single;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getZhuxkImmunePlanId() {
        return zhuxkImmunePlanId;
    }

    public void setZhuxkImmunePlanId(String zhuxkImmunePlanId) {
        this.zhuxkImmunePlanId = zhuxkImmunePlanId;
    }

    public String getImmuneType() {
        return immuneType;
    }

    public void setImmuneType(String immuneType) {
        this.immuneType = immuneType;
    }

    public String getUseMethod() {
        return useMethod;
    }

    public void setUseMethod(String useMethod) {
        this.useMethod = useMethod;
    }

    public String getUseUnit() {
        return useUnit;
    }

    public void setUseUnit(String useUnit) {
        this.useUnit = useUnit;
    }

    public Date getPlanDate() {
        return planDate;
    }

    public void setPlanDate(Date planDate) {
        this.planDate = planDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ZhuxkImmuneStockInfo> getStockInfoList() {
        return stockInfoList;
    }

    public void setStockInfoList(List<ZhuxkImmuneStockInfo> stockInfoList) {
        this.stockInfoList = stockInfoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.zhuxkImmunePlanId);
        dest.writeString(this.immuneType);
        dest.writeString(this.useMethod);
        dest.writeString(this.useUnit);
        // A missing date is written as -1 and read back as null, so a date whose getTime is
        // exactly -1 also comes back as null.
        dest.writeLong(this.planDate != null ? this.planDate.getTime() : -1);
        dest.writeString(this.status);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSingle ? (byte) 1 : (byte) 0);
        // writeList writes each element through its own Parcel form, and the reader uses
        // ZhuxkImmuneStockInfo's class loader to rebuild them.
        dest.writeList(this.stockInfoList);
    }

    public void readFromParcel(Parcel source) {
        this.zhuxkImmunePlanId = source.readString();
        this.immuneType = source.readString();
        this.useMethod = source.readString();
        this.useUnit = source.readString();
        long tmpPlanDate = source.readLong();
        this.planDate = tmpPlanDate == -1 ? null : new Date(tmpPlanDate);
        this.status = source.readString();
        this.isSelected = source.readByte() != 0;
        this.isSingle = source.readByte() != 0;
        this.stockInfoList = new ArrayList<ZhuxkImmuneStockInfo>();
        source.readList(this.stockInfoList, ZhuxkImmuneStockInfo.class.getClassLoader());
    }

    public ZhuxkImmuneInfo() {
    }

    protected ZhuxkImmuneInfo(Parcel in) {
        super(in);
        this.zhuxkImmunePlanId = in.readString();
        this.immuneType = in.readString();
        this.useMethod = in.readString();
        this.useUnit = in.readString();
        long tmpPlanDate = in.readLong();
        this.planDate = tmpPlanDate == -1 ? null : new Date(tmpPlanDate);
        this.status = in.readString();
        this.isSelected = in.readByte() != 0;
        this.isSingle = in.readByte() != 0;
        // The list is created before reading, so a list written as null comes back empty rather
        // than null.
        this.stockInfoList = new ArrayList<ZhuxkImmuneStockInfo>();
        in.readList(this.stockInfoList, ZhuxkImmuneStockInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<ZhuxkImmuneInfo> CREATOR = new Parcelable.Creator<ZhuxkImmuneInfo>() {
        @Override
        public ZhuxkImmuneInfo createFromParcel(Parcel source) {
            return new ZhuxkImmuneInfo(source);
        }

        @Override
        public ZhuxkImmuneInfo[] newArray(int size) {
            return new ZhuxkImmuneInfo[size];
        }
    };
}

/*
 * Describes one week, with year, month, week number, caption, begin and end stored as strings plus
 * an updated Date, and serves both as a picker entry and as a Parcelable. getPickerViewText turns
 * week, beginDate and endDate into the label a picker shows. writeToParcel, the Parcel constructor
 * behind CREATOR and readFromParcel share one field order, with updated carried as epoch
 * milliseconds.
 */
package com.brireno.pig.manage.biz.salepigweight.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.TimeUtils;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Date;

public class RespWeekInfoBean implements IPickerViewData, Parcelable {

    private Date updated;
    private String years;
    private String month;
    private String week;
    private String wkCaption;
    private String beginDate;
    private String endDate;

    public Date getUpdated() {
        return updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getWkCaption() {
        return wkCaption;
    }

    public void setWkCaption(String wkCaption) {
        this.wkCaption = wkCaption;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Builds 第{week}周(start至end), where start and end are beginDate and endDate parsed as epoch
     * milliseconds and formatted as MM-dd. A null or non-numeric beginDate or endDate makes
     * Long.parseLong throw NumberFormatException, and a null week prints as null.
     */
    @Override
    public String getPickerViewText() {
        return "第" + week + "周(" + TimeUtils.millis2String(Long.parseLong(beginDate), TimeUtils.getSafeDateFormat("MM-dd")) + "至" + TimeUtils.millis2String(Long.parseLong(endDate), TimeUtils.getSafeDateFormat("MM-dd")) + ")";
    }


    /**
     * Leaves every field null.
     */
    public RespWeekInfoBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * updated is written as its millisecond value, or as -1 when it is null. The readers turn -1
     * back into null, so a Date whose value is exactly -1 also comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.updated != null ? this.updated.getTime() : -1);
        dest.writeString(this.years);
        dest.writeString(this.month);
        dest.writeString(this.week);
        dest.writeString(this.wkCaption);
        dest.writeString(this.beginDate);
        dest.writeString(this.endDate);
    }

    /**
     * Overwrites every field of an existing instance in the same order as writeToParcel and the
     * constructor, and all three must change together.
     */
    public void readFromParcel(Parcel source) {
        long tmpUpdated = source.readLong();
        this.updated = tmpUpdated == -1 ? null : new Date(tmpUpdated);
        this.years = source.readString();
        this.month = source.readString();
        this.week = source.readString();
        this.wkCaption = source.readString();
        this.beginDate = source.readString();
        this.endDate = source.readString();
    }

    protected RespWeekInfoBean(Parcel in) {
        long tmpUpdated = in.readLong();
        this.updated = tmpUpdated == -1 ? null : new Date(tmpUpdated);
        this.years = in.readString();
        this.month = in.readString();
        this.week = in.readString();
        this.wkCaption = in.readString();
        this.beginDate = in.readString();
        this.endDate = in.readString();
    }

    public static final Parcelable.Creator<RespWeekInfoBean> CREATOR = new Parcelable.Creator<RespWeekInfoBean>() {
        @Override
        public RespWeekInfoBean createFromParcel(Parcel source) {
            return new RespWeekInfoBean(source);
        }

        @Override
        public RespWeekInfoBean[] newArray(int size) {
            return new RespWeekInfoBean[size];
        }
    };
}

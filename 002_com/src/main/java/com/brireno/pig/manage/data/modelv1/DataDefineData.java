/*
 * Models one coded data-definition entry (a code, its source, its sort key and up to three name
 * and short-name pairs) that can be stored through DBData and parcelled. An entry can carry a list
 * of child entries with a selection flag, so a screen can mark one child and find it later with
 * getSelectedChildReason. Children and quota ranges are left out of database mapping by @Ignore
 * and travel only inside the parcel. Parcel writing starts with the DBData fields, then this
 * class's fields in a fixed order that both readers must follow. Entries sort by ddCode.
 */
package com.brireno.pig.manage.data.modelv1;

import android.os.Parcel;
import android.os.Parcelable;

import com.torradex.app.basic.androidboot.utils.DBData;

import java.util.Date;
import java.util.List;

import nl.qbusict.cupboard.annotation.Ignore;

public class DataDefineData extends DBData implements Parcelable,Comparable<DataDefineData> {

    private String uid;
    private String softwareId;
    private String ddCode;
    private String ddSource;
    private String ddSort;
    private String ddName;
    private String ddShortName;
    private String ddName2;
    private String ddShortName2;
    private String ddName3;
    private String ddShortName3;
    private String ddHelpInputCode;
    private Date created;
    private String remarks;
    /**
     * The selection flag is parcelled as one byte, 1 for true and 0 for false.
     */
    private boolean isSelected;
    @Ignore
    private List<DataDefineData> children;

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Returns the live children list, not a copy, and the result can be null.
     */
    public List<DataDefineData> getFilterChild() {
        return children;
    }

    public void setChildren(List<DataDefineData> children) {
        this.children = children;
    }

    /**
     * Both a null list and an empty list count as having no children.
     */
    public boolean isHasChildren(){
        return (children != null && !children.isEmpty());
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    /**
     * Scans the children in list order and returns the first one whose flag is set. For example,
     * with children [a unselected, b selected, c selected] the result is b. It returns null when
     * there are no children or none is selected.
     */
    public DataDefineData getSelectedChildReason() {
        DataDefineData select = null;
        if (!isHasChildren()) return select;
        for (DataDefineData data : children) {
            if (data.isSelected) {
                return data;
            }
        }
        return select;
    }

    /**
     * The quota range list is also ignored by Cupboard and is parcelled right after children.
     */
    @Ignore
    private List<QuotaRange> quotaRangeList;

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

    public String getDdCode() {
        return ddCode;
    }

    public void setDdCode(String ddCode) {
        this.ddCode = ddCode;
    }

    public String getDdSource() {
        return ddSource;
    }

    public void setDdSource(String ddSource) {
        this.ddSource = ddSource;
    }

    public String getDdSort() {
        return ddSort;
    }

    public void setDdSort(String ddSort) {
        this.ddSort = ddSort;
    }

    public String getDdName() {
        return ddName;
    }

    public void setDdName(String ddName) {
        this.ddName = ddName;
    }

    public String getDdShortName() {
        return ddShortName;
    }

    public void setDdShortName(String ddShortName) {
        this.ddShortName = ddShortName;
    }

    public String getDdName2() {
        return ddName2;
    }

    public void setDdName2(String ddName2) {
        this.ddName2 = ddName2;
    }

    public String getDdShortName2() {
        return ddShortName2;
    }

    public void setDdShortName2(String ddShortName2) {
        this.ddShortName2 = ddShortName2;
    }

    public String getDdName3() {
        return ddName3;
    }

    public void setDdName3(String ddName3) {
        this.ddName3 = ddName3;
    }

    public String getDdShortName3() {
        return ddShortName3;
    }

    public void setDdShortName3(String ddShortName3) {
        this.ddShortName3 = ddShortName3;
    }

    public String getDdHelpInputCode() {
        return ddHelpInputCode;
    }

    public void setDdHelpInputCode(String ddHelpInputCode) {
        this.ddHelpInputCode = ddHelpInputCode;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public List<QuotaRange> getQuotaRangeList() {
        return quotaRangeList;
    }

    public void setQuotaRangeList(List<QuotaRange> quotaRangeList) {
        this.quotaRangeList = quotaRangeList;
    }


    @Override
    public String toString() {
       // The display text is the name alone, so a null ddName makes this return null.
       return this.ddName;
    }

    public DataDefineData() {
    }

    /**
     * A null argument sorts after this entry. Otherwise the codes are compared as plain strings,
     * so both ddCode values must be non-null. "A10" sorts before "A9" because '1' is less than '9'
     * at the second character.
     */
    @Override
    public int compareTo(DataDefineData o) {
        if (o == null) {
            return 1;
        }
        return getDdCode().compareTo(o.getDdCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills an existing instance. It reads the same fields in the same order as the Parcel
     * constructor does after its super(in) call, so the parcel must already be positioned at uid.
     */
    public void readFromParcel(Parcel source) {
        this.uid = source.readString();
        this.softwareId = source.readString();
        this.ddCode = source.readString();
        this.ddSource = source.readString();
        this.ddSort = source.readString();
        this.ddName = source.readString();
        this.ddShortName = source.readString();
        this.ddName2 = source.readString();
        this.ddShortName2 = source.readString();
        this.ddName3 = source.readString();
        this.ddShortName3 = source.readString();
        this.ddHelpInputCode = source.readString();
        // -1 is the null sentinel written by writeToParcel, and any other value is epoch
        // milliseconds.
        long tmpCreated = source.readLong();
        this.created = tmpCreated == -1 ? null : new Date(tmpCreated);
        this.remarks = source.readString();
        this.isSelected = source.readByte() != 0;
        // Each child is rebuilt through this class's own CREATOR, so nested subtrees are restored
        // recursively. A null list written by writeTypedList comes back as null, not as an empty
        // list.
        this.children = source.createTypedArrayList(DataDefineData.CREATOR);
        this.quotaRangeList = source.createTypedArrayList(QuotaRange.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The DBData fields go first. The Parcel constructor consumes them through super(in)
        // before reading uid, so both sides must keep that order.
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.uid);
        parcel.writeString(this.softwareId);
        parcel.writeString(this.ddCode);
        parcel.writeString(this.ddSource);
        parcel.writeString(this.ddSort);
        parcel.writeString(this.ddName);
        parcel.writeString(this.ddShortName);
        parcel.writeString(this.ddName2);
        parcel.writeString(this.ddShortName2);
        parcel.writeString(this.ddName3);
        parcel.writeString(this.ddShortName3);
        parcel.writeString(this.ddHelpInputCode);
        parcel.writeLong(this.created != null ? this.created.getTime() : -1);
        parcel.writeString(this.remarks);
        parcel.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        // writeTypedList calls writeToParcel on each child in turn, so every grandchild is written
        // inside its parent's entry.
        parcel.writeTypedList(this.children);
        parcel.writeTypedList(this.quotaRangeList);
    }

    /**
     * This mirrors writeToParcel field for field after super(in). Adding a field means inserting
     * it at the same position in writeToParcel, here and in readFromParcel.
     */
    protected DataDefineData(Parcel in) {
        super(in);
        this.uid = in.readString();
        this.softwareId = in.readString();
        this.ddCode = in.readString();
        this.ddSource = in.readString();
        this.ddSort = in.readString();
        this.ddName = in.readString();
        this.ddShortName = in.readString();
        this.ddName2 = in.readString();
        this.ddShortName2 = in.readString();
        this.ddName3 = in.readString();
        this.ddShortName3 = in.readString();
        this.ddHelpInputCode = in.readString();
        long tmpCreated = in.readLong();
        this.created = tmpCreated == -1 ? null : new Date(tmpCreated);
        this.remarks = in.readString();
        this.isSelected = in.readByte() != 0;
        this.children = in.createTypedArrayList(DataDefineData.CREATOR);
        this.quotaRangeList = in.createTypedArrayList(QuotaRange.CREATOR);
    }

    /**
     * The CREATOR serves Android and also the recursive children reads in readFromParcel and the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<DataDefineData> CREATOR = new Parcelable.Creator<DataDefineData>() {
        public DataDefineData createFromParcel(Parcel source) {
            return new DataDefineData(source);
        }

        public DataDefineData[] newArray(int size) {
            return new DataDefineData[size];
        }
    };
}

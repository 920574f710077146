/*
 * Holds one sales customer record and lets Android pass it between components as a Parcelable.
 * writeToParcel writes eleven strings, and the Parcel constructor reads them back in the same
 * order, which differs from the order the fields are declared in. CREATOR is what Android calls to
 * rebuild single instances and arrays. A field added to the class is lost across a Parcel unless
 * both the write and the read are extended at the same position.
 */
package com.brireno.pig.manage.data.modelv1.sell;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 销售-客户-实体类
 */
public class SellClientListModel implements Parcelable {
  /**
   * name 名称
   */
  private String name;
  /**
   * ddStatus 状态
   */
  private String ddStatus;
  /**
   * customerName 客户名称
   */
  private String customerName;
  /**
   * ddType 类型
   */
  private String ddType;
  /**
   * remark 说明
   */
  private String remark;
  /**
   * address 地址
   */
  private String address;

  /**
   * uid is first in the Parcel stream, ahead of every other field.
   */
  private String uid;

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  /**
   * customerCode 客户code
   */
  private String customerCode;
  /**
   * certificateNo 社会统一信用代码
   */
  private String certificateNo;
  /**
   * 主体组织标识
   */
  private String organizationId;
  /**
   * shortName 简称
   */
  private String shortName;

  public String getDdStatus() {
    return ddStatus;
  }

  public void setDdStatus(String ddStatus) {
    this.ddStatus = ddStatus;
  }

  public String getCustomerName() {
    return customerName;
  }

  public void setCustomerName(String customerName) {
    this.customerName = customerName;
  }

  public String getDdType() {
    return ddType;
  }

  public void setDdType(String ddType) {
    this.ddType = ddType;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public String getCustomerCode() {
    return customerCode;
  }

  public void setCustomerCode(String customerCode) {
    this.customerCode = customerCode;
  }

  public String getCertificateNo() {
    return certificateNo;
  }

  public void setCertificateNo(String certificateNo) {
    this.certificateNo = certificateNo;
  }

  public String getOrganizationId() {
    return organizationId;
  }

  public void setOrganizationId(String organizationId) {
    this.organizationId = organizationId;
  }

  public String getShortName() {
    return shortName;
  }

  public void setShortName(String shortName) {
    this.shortName = shortName;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  @Override
  public int describeContents() {
    // Zero tells Android the object holds no file descriptors; all of its content is plain
    // strings.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Write order is uid, ddStatus, customerName, name, ddType, remark, address, customerCode,
    // certificateNo, organizationId, shortName; writeString accepts null, so unset fields come
    // back as null.
    dest.writeString(this.uid);
    dest.writeString(this.ddStatus);
    dest.writeString(this.customerName);
    dest.writeString(this.name);
    dest.writeString(this.ddType);
    dest.writeString(this.remark);
    dest.writeString(this.address);
    dest.writeString(this.customerCode);
    dest.writeString(this.certificateNo);
    dest.writeString(this.organizationId);
    dest.writeString(this.shortName);
  }

  /**
   * The no-argument constructor leaves every field null for code that fills it through setters.
   */
  public SellClientListModel() {
  }

  /**
   * Values are read by position with no field tags, so swapping two reads here would silently put,
   * for example, the customer name into name.
   */
  protected SellClientListModel(Parcel in) {
    this.uid = in.readString();
     this.ddStatus = in.readString();
     this.customerName = in.readString();
     this.name = in.readString();
     this.ddType = in.readString();
     this.remark = in.readString();
     this.address = in.readString();
     this.customerCode = in.readString();
     this.certificateNo = in.readString();
     this.organizationId = in.readString();
     this.shortName = in.readString();
  }

  /**
   * Android looks up this static field by name when unparceling; newArray only allocates an empty
   * array of the requested size.
   */
  public static final Parcelable.Creator<SellClientListModel> CREATOR = new Parcelable.Creator<SellClientListModel>() {
    @Override
    public SellClientListModel createFromParcel(Parcel source) {
      return new SellClientListModel(source);
    }

    @Override
    public SellClientListModel[] newArray(int size) {
      return new SellClientListModel[size];
    }
  };
}

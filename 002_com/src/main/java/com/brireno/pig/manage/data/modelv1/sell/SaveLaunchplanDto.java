/*
 * Carries the fields of a sale launch plan as a mutable bean: each private field has a plain
 * getter and setter, with no validation, defaults or derived values. Batch identity, building
 * details, animal attributes, plan dates, quantity and weight, sale reason and channel, and two
 * attachment lists all travel together in one object, and any of them stays null until set. Unlike
 * the Parcelable models in this package, it does not implement Parcelable, so it cannot be written
 * to an Android Parcel as is.
 */
package com.brireno.pig.manage.data.modelv1.sell;

import com.brireno.pig.manage.data.modelv1.FarmerReceiveBuildingDetailsModel;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class SaveLaunchplanDto {
  private List<String> attachmentUrls;
  private String batchCode;
  private String batchId;

  /**
   * The getter and setter pass this list reference through unchanged, so changes made to the
   * returned list are seen by this object too.
   */
  private List<FarmerReceiveBuildingDetailsModel> buildingDtos;

  /**
   * 畜种属性
   */
  private String cropType;

  /**
   * fdPigSex   品种
   */
  private String fdPigSex;

  /**
   * Both attachmentUrls and fileUri hold string lists; the class keeps them apart and never copies
   * one into the other.
   */
  private List<String> fileUri;

  private String launchType;
  /**
   * BigDecimal keeps the weight as an exact decimal; nothing here relates it to planSaleQuantity
   * or computes a total weight.
   */
  private BigDecimal planAvgWeight;
  /**
   * planDate and planEndDate are set independently, with no check that the end falls on or after
   * the start, and both Date objects are stored by reference.
   */
  private Date planDate;
  private Date planEndDate;
  private Integer planSaleQuantity;

  /**
   * saleReason and saleReasonName are set separately; nothing here derives the name from the
   * reason value.
   */
  private String saleReason;

  /**
   * saleReasonName 出售原因
   */
  private String saleReasonName;
  private String salesChannel;
  private String taotaiOaApplicationNumber;
  /**
   * This is a boxed Integer, so an unset quantity reads as null rather than 0; the same holds for
   * planSaleQuantity.
   */
  private Integer taotaiOaApplicationQuantity;

public List<String> getAttachmentUrls() {
    return attachmentUrls;
  }

  public void setAttachmentUrls(List<String> attachmentUrls) {
    this.attachmentUrls = attachmentUrls;
  }

  public Date getPlanDate() {
    return planDate;
  }

  public void setPlanDate(Date planDate) {
    this.planDate = planDate;
  }

  public Integer getPlanSaleQuantity() {
    return planSaleQuantity;
  }

  public void setPlanSaleQuantity(Integer planSaleQuantity) {
    this.planSaleQuantity = planSaleQuantity;
  }

  public String getBatchId() {
    return batchId;
  }

  public void setBatchId(String batchId) {
    this.batchId = batchId;
  }

  public BigDecimal getPlanAvgWeight() {
    return planAvgWeight;
  }

  public void setPlanAvgWeight(BigDecimal planAvgWeight) {
    this.planAvgWeight = planAvgWeight;
  }

  public String getLaunchType() {
    return launchType;
  }

  public void setLaunchType(String launchType) {
    this.launchType = launchType;
  }

  public String getCropType() {
    return cropType;
  }

  public void setCropType(String cropType) {
    this.cropType = cropType;
  }

  public List<String> getFileUri() {
    return fileUri;
  }

  public void setFileUri(List<String> fileUri) {
    this.fileUri = fileUri;
  }

  public Date getPlanEndDate() {
    return planEndDate;
  }

  public void setPlanEndDate(Date planEndDate) {
    this.planEndDate = planEndDate;
  }

  public String getBatchCode() {
    return batchCode;
  }

  public void setBatchCode(String batchCode) {
    this.batchCode = batchCode;
  }

  public String getSalesChannel() {
    return salesChannel;
  }

  public void setSalesChannel(String salesChannel) {
    this.salesChannel = salesChannel;
  }

  public String getSaleReason() {
    return saleReason;
  }

  public void setSaleReason(String saleReason) {
    this.saleReason = saleReason;
  }

  public String getSaleReasonName() {
    return saleReasonName;
  }

  public void setSaleReasonName(String saleReasonName) {
    this.saleReasonName = saleReasonName;
  }

  public String getFdPigSex() {
    return fdPigSex;
  }

  public void setFdPigSex(String fdPigSex) {
    this.fdPigSex = fdPigSex;
  }

  public List<FarmerReceiveBuildingDetailsModel> getBuildingDtos() {
    return buildingDtos;
  }

  public void setBuildingDtos(List<FarmerReceiveBuildingDetailsModel> buildingDtos) {
    this.buildingDtos = buildingDtos;
  }

  public String getTaotaiOaApplicationNumber() {
    return taotaiOaApplicationNumber;
  }

  public void setTaotaiOaApplicationNumber(String taotaiOaApplicationNumber) {
    this.taotaiOaApplicationNumber = taotaiOaApplicationNumber;
  }

  public Integer getTaotaiOaApplicationQuantity() {
    return taotaiOaApplicationQuantity;
  }

  public void setTaotaiOaApplicationQuantity(Integer taotaiOaApplicationQuantity) {
    this.taotaiOaApplicationQuantity = taotaiOaApplicationQuantity;
  }
}

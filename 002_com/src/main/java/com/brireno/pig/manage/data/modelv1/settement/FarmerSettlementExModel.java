/*
 * Bundles a farmer's settlement summary for a batch: batch codes, farmer and organization names,
 * settlement and payment dates, and amounts, each exposed through a plain getter and setter with
 * no derived values.
 */
package com.brireno.pig.manage.data.modelv1.settement;

import java.math.BigDecimal;
import java.util.Date;

//农户结算 --扩展类
public class FarmerSettlementExModel {
  private String batchCode;

  private String contractBatchCode;
  private String farmerName;
  /**
   * Stored as a primitive boolean, so it starts false and getHasPay never returns null, even
   * though the accessors use Boolean and box or unbox the value.
   */
  private boolean hasPay;
  private String organizeName;
  private Date paid;
  private Date settlemented;
  private BigDecimal totalAmount;
  /**
   * The per-pig amount is stored on its own; nothing here divides totalAmount by a head count to
   * produce it.
   */
  private BigDecimal totalAmountPerPig;

  public BigDecimal getTotalAmount() {
    return totalAmount;
  }

  public void setTotalAmount(BigDecimal totalAmount) {
    this.totalAmount = totalAmount;
  }

  public BigDecimal getTotalAmountPerPig() {
    return totalAmountPerPig;
  }

  public void setTotalAmountPerPig(BigDecimal totalAmountPerPig) {
    this.totalAmountPerPig = totalAmountPerPig;
  }

  public String getFarmerName() {
    return farmerName;
  }

  public void setFarmerName(String farmerName) {
    this.farmerName = farmerName;
  }

  public String getContractBatchCode() {
    return contractBatchCode;
  }

  public void setContractBatchCode(String contractBatchCode) {
    this.contractBatchCode = contractBatchCode;
  }

  public String getOrganizeName() {
    return organizeName;
  }

  public void setOrganizeName(String organizeName) {
    this.organizeName = organizeName;
  }

  public Date getSettlemented() {
    return settlemented;
  }

  public void setSettlemented(Date settlemented) {
    this.settlemented = settlemented;
  }

  public Boolean getHasPay() {
    return hasPay;
  }

  public void setHasPay(Boolean hasPay) {
    this.hasPay = hasPay;
  }

  public Date getPaid() {
    return paid;
  }

  public void setPaid(Date paid) {
    this.paid = paid;
  }

  public String getBatchCode() {
    return batchCode;
  }

  public void setBatchCode(String batchCode) {
    this.batchCode = batchCode;
  }
}

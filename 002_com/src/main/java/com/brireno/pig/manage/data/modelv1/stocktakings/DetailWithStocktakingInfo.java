/*
 * Holds one stocktaking record: its date, the counted quantity and the difference found, each in a
 * primary and a secondary measure, plus a unit string. All of these are plain fields with getters
 * and setters.
 */
package com.brireno.pig.manage.data.modelv1.stocktakings;

import java.util.Date;

public class DetailWithStocktakingInfo {
  private String uid; // 批次的 id
  private Date inventoryDate; // 盘点日期
  /**
   * Differences and quantities are doubles that default to 0.0, so an unset value cannot be told
   * apart from a real zero; primary and secondary values are set independently, and nothing here
   * converts one into the other.
   */
  private double inventoryDifference; // 盘点差异猪数量
  private double secondaryInventoryDifference; // 盘点差异猪数量

  private double quantity; // 盘点猪数量
  private double secondaryQuantity; // 盘点猪数量

  private String inventoryDifferenceUnit; // 盘点差异猪单位

  public String getUid() {
    return uid;
  }

  public void setUid(String uid) {
    this.uid = uid;
  }

  public Date getInventoryDate() {
    return inventoryDate;
  }

  public void setInventoryDate(Date inventoryDate) {
    this.inventoryDate = inventoryDate;
  }

  public double getInventoryDifference() {
    return inventoryDifference;
  }

  public void setInventoryDifference(double inventoryDifference) {
    this.inventoryDifference = inventoryDifference;
  }

  public double getSecondaryInventoryDifference() {
    return secondaryInventoryDifference;
  }

  public void setSecondaryInventoryDifference(double secondaryInventoryDifference) {
    this.secondaryInventoryDifference = secondaryInventoryDifference;
  }

  public String getInventoryDifferenceUnit() {
    return inventoryDifferenceUnit;
  }

  public void setInventoryDifferenceUnit(String inventoryDifferenceUnit) {
    this.inventoryDifferenceUnit = inventoryDifferenceUnit;
  }

  public double getQuantity() {
    return quantity;
  }

  public void setQuantity(double quantity) {
    this.quantity = quantity;
  }

  public double getSecondaryQuantity() {
    return secondaryQuantity;
  }

  public void setSecondaryQuantity(double secondaryQuantity) {
    this.secondaryQuantity = secondaryQuantity;
  }
}

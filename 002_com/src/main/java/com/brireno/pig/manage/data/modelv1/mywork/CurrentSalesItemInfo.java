/*
 * Describes one pig type in a sales analysis: its name, code and id, the number of pigs counted
 * for average weight, the normal sale-out rate and a list of per-level CurrentSalesItemLevelsInfo
 * entries.
 */
package com.brireno.pig.manage.data.modelv1.mywork;

import java.math.BigDecimal;
import java.util.List;

public class CurrentSalesItemInfo {
    //猪类名称
    private String typeName;
    //猪类编号
    private String typeCode;
    //猪类id
    private String typeUid;
    //均重猪总数
    private Integer totalQuantity;
    //正常出栏率
    private BigDecimal normalRate;
    //级别信息
    private List<CurrentSalesItemLevelsInfo> levels;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTypeUid() {
        return typeUid;
    }

    public void setTypeUid(String typeUid) {
        this.typeUid = typeUid;
    }

    public Integer getTotalQuantity() {
        return totalQuantity;
    }

    /**
     * Boxed Integer, so null can stand for a count that was never filled; unboxing a null here
     * into an int throws NullPointerException.
     */
    public void setTotalQuantity(Integer totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    public BigDecimal getNormalRate() {
        return normalRate;
    }

    /**
     * No scale or range is enforced, so whether the rate is a fraction or a percentage is up to
     * the code that fills it.
     */
    public void setNormalRate(BigDecimal normalRate) {
        this.normalRate = normalRate;
    }

    public List<CurrentSalesItemLevelsInfo> getLevels() {
        return levels;
    }

    public void setLevels(List<CurrentSalesItemLevelsInfo> levels) {
        this.levels = levels;
    }
}

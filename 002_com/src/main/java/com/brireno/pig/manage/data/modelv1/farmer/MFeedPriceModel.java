/*
 * Holds the received price of one feed item, with its group, tenant, effective date, remarks and a
 * new-record flag. It is a plain getter and setter holder with no parcelling or checks; every
 * field starts null.
 */
package com.brireno.pig.manage.data.modelv1.farmer;

import java.math.BigDecimal;
import java.util.Date;

/** 料1-3的价格信息 dto对象**/
public class MFeedPriceModel {

    /** 饲料id **/
    private String ddId;
    /** 饲料名称 **/
    private String ddName;
    /** 集团编码 **/
    private String organizeId;
    /** 接收价格**/
    private BigDecimal  receivePrice ;
    /** 生效日期**/
    private Date  availabilityDate;
    /** 备注**/
    private String priceRemarks;
    /**
     * 集团id
     */
    private String tenantId;
    /** 是否是新的数据 **/
    private Boolean isnew;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getDdId() {
        return ddId;
    }

    public void setDdId(String ddId) {
        this.ddId = ddId;
    }

    public String getDdName() {
        return ddName;
    }

    public void setDdName(String ddName) {
        this.ddName = ddName;
    }

    public String getOrganizeId() {
        return organizeId;
    }

    public void setOrganizeId(String organizeId) {
        this.organizeId = organizeId;
    }

    /**
     * The price is a BigDecimal, so equals treats 2.0 and 2.00 as different; compareTo is needed
     * to compare amounts by value.
     */
    public BigDecimal getReceivePrice() {
        return receivePrice;
    }

    public void setReceivePrice(BigDecimal receivePrice) {
        this.receivePrice = receivePrice;
    }

    /**
     * The stored Date object itself is returned, so changing the result also changes this model's
     * date.
     */
    public Date getAvailabilityDate() {
        return availabilityDate;
    }

    public void setAvailabilityDate(Date availabilityDate) {
        this.availabilityDate = availabilityDate;
    }

    public String getPriceRemarks() {
        return priceRemarks;
    }

    public void setPriceRemarks(String priceRemarks) {
        this.priceRemarks = priceRemarks;
    }

    /**
     * The flag is a Boolean, so it is null until set; testing it directly in an if statement
     * unboxes it and throws NullPointerException when null.
     */
    public Boolean getIsnew() {
        return isnew;
    }

    public void setIsnew(Boolean isnew) {
        this.isnew = isnew;
    }
}

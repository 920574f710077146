package com.brireno.pig.manage.data.modelv1.event;

import java.util.Date;

/**
 * Holds a contract's approval flag, award date and porker count.
 */
public class StatusOfContractInfo {
    /**
     * Primitive fields default to false and 0, while awardDate stays null until set.
     */
    private boolean approved;
    private Date awardDate;
    private int porkerQuantity;

    public boolean isApproved() {
        return approved;
    }

    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public Date getAwardDate() {
        return awardDate;
    }

    public void setAwardDate(Date awardDate) {
        this.awardDate = awardDate;
    }

    /**
     * Primitive int, so no value and zero cannot be told apart.
     */
    public int getPorkerQuantity() {
        return porkerQuantity;
    }

    public void setPorkerQuantity(int porkerQuantity) {
        this.porkerQuantity = porkerQuantity;
    }



}

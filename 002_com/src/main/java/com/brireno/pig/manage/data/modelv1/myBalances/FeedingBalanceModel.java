/*
 * Groups a batchCode and a date with a list of FeedingBalanceDetailModel entries, held as plain
 * mutable references without computation or validation.
 */
package com.brireno.pig.manage.data.modelv1.myBalances;

import java.util.Date;
import java.util.List;

public class FeedingBalanceModel {
    private String batchCode;
    private Date date;
    /**
     * The list starts null and is returned by reference, so callers must null-check it and share
     * any mutations they make.
     */
    private List<FeedingBalanceDetailModel> list;

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public List<FeedingBalanceDetailModel> getList() {
        return list;
    }

    public void setList(List<FeedingBalanceDetailModel> list) {
        this.list = list;
    }
}

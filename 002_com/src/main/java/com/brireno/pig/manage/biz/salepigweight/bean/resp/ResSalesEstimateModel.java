/*
 * Wraps a list of SaleWeightItemBean rows. The list stays null until setList is called, and
 * getList returns it as stored.
 */
package com.brireno.pig.manage.biz.salepigweight.bean.resp;

import com.brireno.pig.manage.biz.salepigweight.bean.SaleWeightItemBean;

import java.util.List;

public class ResSalesEstimateModel {
    List<SaleWeightItemBean> list;

    public List<SaleWeightItemBean> getList() {
        return list;
    }

    public void setList(List<SaleWeightItemBean> list) {
        this.list = list;
    }
}

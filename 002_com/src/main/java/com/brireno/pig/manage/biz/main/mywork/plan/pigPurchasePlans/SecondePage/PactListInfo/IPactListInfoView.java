/*
 * Callback through which the presenter delivers the contract list to the screen.
 */
package com.brireno.pig.manage.biz.main.mywork.plan.pigPurchasePlans.SecondePage.PactListInfo;

import com.brireno.pig.manage.data.modelv1.ContractsExModel;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IPactListInfoView extends IView {
    void setData(List<ContractsExModel> data);
}

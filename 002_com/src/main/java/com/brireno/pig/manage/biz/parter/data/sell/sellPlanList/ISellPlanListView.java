/*
 * View contract the sale plan presenter answers through: setSpinnerData takes the batch list for
 * the selector, and setData takes one page of launch plans with its total page count.
 */
package com.brireno.pig.manage.biz.parter.data.sell.sellPlanList;

import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.sell.LaunchPlansExModel;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface ISellPlanListView extends IView {

    void setData(PageResult<LaunchPlansExModel> result);

    void setSpinnerData(List<PorkerBatchProfilesModel> result);
}

/*
 * Callbacks the presenter drives: one setData overload shows a batch's consumption, the other
 * fills the batch picker, chosen by argument type.
 */
package com.brireno.pig.manage.biz.history.material;

import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.material.MaterialHistoryData;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IMaterialUsedView extends IView {
    void setData(MaterialHistoryData data);//显示所选批次的耗料

    void setData(List<PorkerBatchProfilesModel> list);//显示批次下拉列表

}

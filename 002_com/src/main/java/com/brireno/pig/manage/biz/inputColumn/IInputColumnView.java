/*
 * View contract for the input-column screen: a paged list of transfer events, a delete notice, and
 * batch profiles.
 */
package com.brireno.pig.manage.biz.inputColumn;

import com.brireno.pig.manage.data.modelv1.FarmerEventTransferExModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IInputColumnView extends IView{
    void setColumnList(PageResult<FarmerEventTransferExModel> list);
    void showDeleteMsg();
    void setPiciDetail(List<PorkerBatchProfilesModel> list);
}

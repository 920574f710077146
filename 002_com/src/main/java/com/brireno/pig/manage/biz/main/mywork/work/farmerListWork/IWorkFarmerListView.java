/*
 * Defines the callback through which the presenter delivers the loaded farmer summary back to the
 * screen for display.
 */
package com.brireno.pig.manage.biz.main.mywork.work.farmerListWork;

import com.brireno.pig.manage.data.modelv1.mywork.CurrentFarmersInfo;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IWorkFarmerListView extends IView {
    void setWorkFarmerListData(CurrentFarmersInfo info);


}

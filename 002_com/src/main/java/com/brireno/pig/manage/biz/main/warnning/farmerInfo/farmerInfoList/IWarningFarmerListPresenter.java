/*
 * Presenter contract for the farmer message list: given a paging query, it loads one page of
 * entries.
 */
package com.brireno.pig.manage.biz.main.warnning.farmerInfo.farmerInfoList;

import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IWarningFarmerListPresenter extends IPresenter<IWarningFarmerListView> {

    void LoadFarmerInfo(FarmerEventAlertDto dto);

}

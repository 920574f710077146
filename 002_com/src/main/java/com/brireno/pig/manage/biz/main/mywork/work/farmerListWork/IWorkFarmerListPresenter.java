/*
 * Defines the request side of the intended-farmer summary screen: the view hands over a filled
 * query DTO and the presenter fetches the data.
 */
package com.brireno.pig.manage.biz.main.mywork.work.farmerListWork;

import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkDetailDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IWorkFarmerListPresenter extends IPresenter<IWorkFarmerListView> {
    void getWorkFarmerListData(CurrentWorkDetailDto dto);

}

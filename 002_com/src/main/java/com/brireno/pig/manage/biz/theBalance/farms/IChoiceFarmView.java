/*
 * Callbacks through which the presenter delivers each loaded list to the choice screen, one setter
 * for each request in IChoiceFarmPresenter.
 */
package com.brireno.pig.manage.biz.theBalance.farms;

import com.brireno.pig.manage.data.modelv1.myBalances.MTagFarmer;
import com.brireno.pig.manage.data.modelv1.sell.SellClientListModel;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IChoiceFarmView extends IView {

    void setTagFarmers(List<MTagFarmer> farmers);

    void setClientData(List<SellClientListModel> clientList);

    void setFarmData(List<SellClientListModel> farmList);
}

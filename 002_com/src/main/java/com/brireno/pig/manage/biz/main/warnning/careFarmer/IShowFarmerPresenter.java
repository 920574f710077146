/*
 * Presenter contract for the farmer alert list: it takes a request naming a farmer and loads that
 * farmer's contracts for the view.
 */
package com.brireno.pig.manage.biz.main.warnning.careFarmer;

import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractListRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IShowFarmerPresenter extends IPresenter<IShowFarmerView>{
    void loadContractList(FarmerContractListRequest farmerContractListRequest);
}

/*
 * View contract that receives a farmer's loaded contracts so the screen can pick the matching one
 * and navigate.
 */
package com.brireno.pig.manage.biz.main.warnning.careFarmer;

import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IShowFarmerView extends IView {
    void setContractsList(List<ContractsModel> body);
}

/*
 * View callbacks for the tips screen. They deliver a message plus the uid of an acknowledged
 * warning, the warning list, and the contract list that TipsActivity searches before it opens a
 * follow-up screen.
 */
package com.brireno.pig.manage.biz.main.warnning.tips;

import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertInfo;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface ITipsView extends IView{


    void showDoMsg(String msg,String uid);

    void setAllWarningInfo(List<FarmerEventAlertInfo> mDatas);

    void setContractsList(List<ContractsModel> data);
}

/*
 * Presenter contract for the warning tips screen. It covers acknowledging a warning, loading
 * warning records for a query, and loading a farmer's contract list. Results come back through the
 * matching ITipsView callbacks.
 */
package com.brireno.pig.manage.biz.main.warnning.tips;

import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertDto;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractListRequest;
import com.brireno.pig.manage.data.modelv1.warning.WarningDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface ITipsPresenter extends IPresenter<ITipsView> {



    /**
     * 保存预警的“我知道了”
     */
    void saveIKnow(WarningDto warningDto);

    /**
     * 加载警告信息
     */
    void LoadWarningInfo(FarmerEventAlertDto warningDto);

    /**
     * 加载契约信息
     */
    void loadContractList(FarmerContractListRequest farmerContractListRequest);

}

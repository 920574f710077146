/*
 * Contract through which the farmer indicator screen asks its presenter to load one filtered page
 * of farmer records.
 */
package com.brireno.pig.manage.biz.main.mywork.index.indexinfo.index2info;

import com.brireno.pig.manage.data.modelv1.QuotaFarmerInfoDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IIndex2InfoPresenter extends IPresenter<IIndex2InfoView> {
    void getData(QuotaFarmerInfoDto fiterData);
}

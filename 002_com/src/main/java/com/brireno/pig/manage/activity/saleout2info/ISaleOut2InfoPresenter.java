/*
 * Presenter contract for the sale-out list screen: getData fetches one page of records and
 * getFarmerInfoData fetches one batch's profile.
 */
package com.brireno.pig.manage.activity.saleout2info;

import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface ISaleOut2InfoPresenter extends IPresenter<ISaleOut2InfoView> {
    void getData(CurrentContractsFarmernInfoDto dto);
    void getFarmerInfoData(BatchRequest batchRequest);
}

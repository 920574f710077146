/*
 * Requests the immune tab fragment makes of its presenter. loadData fetches one page of immune
 * records for a query, and getFarmerInfoData fetches a batch's profile for the history screen.
 */
package com.brireno.pig.manage.biz.main.mywork.work.Immune.immuneFragment;

import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IMyWorkImmuneShowFragmentPresenter extends IPresenter<IMyWorkImmuneShowFragmentView> {

    void loadData(CurrentContractsFarmernInfoDto dto);

    void getFarmerInfoData(BatchRequest request);
}

/*
 * Operations the dieout2info screen calls: a paged list query and a lookup of one batch's profile,
 * both answered through IDieOut2InfoView.
 */
package com.brireno.pig.manage.activity.dieout2info;

import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IDieOut2InfoPresenter extends IPresenter<IDieOut2InfoView> {

    void getData(CurrentContractsFarmernInfoDto model);

    void getFarmerInfoData(BatchRequest model);

}

/*
 * Declares the presenter contract for the per-entity farmer list: one call loads a page of farmer
 * rows, the other loads one batch's profile.
 */
package com.brireno.pig.manage.biz.main.mywork.work.IntoPig.IntoPig2Info;

import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IIntoPig2InfoPresenter extends IPresenter<IIntoPig2InfoView> {
    void getData(CurrentContractsFarmernInfoDto dto);
    void getFarmerInfoData(BatchRequest request);

}

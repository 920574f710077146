/*
 * Defines the request side of the paged intended-farmer list: the view builds the query DTO and
 * the presenter fetches one page.
 */
package com.brireno.pig.manage.biz.main.mywork.work.farmerListWork.Farmer2List;

import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IIntentionFarmerPresenter extends IPresenter<IIntentionFarmerView> {

    void getData(CurrentContractsFarmernInfoDto contractsFarmerDto);
}

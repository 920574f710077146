/*
 * Results delivered to the dieout2info screen: setData receives one page to append, and
 * setFarmerInfoData receives a batch profile used to open its detail screen.
 */
package com.brireno.pig.manage.activity.dieout2info;

import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentDieOut2Info;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IDieOut2InfoView extends IView {

    void setData(PageResult<CurrentDieOut2Info> result);

    void setFarmerInfoData(PorkerBatchProfilesExModel entity);
}

/*
 * View contract the presenter calls back: setData receives a page of sale-out records and
 * setFarmerInfoData receives the profile fetched for a tapped row.
 */
package com.brireno.pig.manage.activity.saleout2info;

import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentSaleOut2Info;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface ISaleOut2InfoView extends IView {
    void setData(PageResult<CurrentSaleOut2Info> data);
    void setFarmerInfoData(PorkerBatchProfilesExModel data);
}

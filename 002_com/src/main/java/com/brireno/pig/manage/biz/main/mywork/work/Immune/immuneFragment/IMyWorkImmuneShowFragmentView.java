/*
 * Callbacks the fragment presenter uses to hand back results. setData receives one page of immune
 * records, and setFarmerInfoData receives a batch profile used to open its history.
 */
package com.brireno.pig.manage.biz.main.mywork.work.Immune.immuneFragment;

import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentImmunesItems2Info;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IMyWorkImmuneShowFragmentView extends IView {
    void setData(PageResult<CurrentImmunesItems2Info> pageResult);

    void setFarmerInfoData(PorkerBatchProfilesExModel porkerBatchProfilesExModel);
}

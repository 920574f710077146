/*
 * Declares the callbacks the farmer list screen implements: one receives a page of rows with its
 * paging totals, the other a single batch profile used to open its detail screen.
 */
package com.brireno.pig.manage.biz.main.mywork.work.IntoPig.IntoPig2Info;

import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentIntoPigFarmerInfo;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IIntoPig2InfoView extends IView {
    void setData(PageResult<CurrentIntoPigFarmerInfo> result);
    void setFarmerInfoData(PorkerBatchProfilesExModel rex);
}

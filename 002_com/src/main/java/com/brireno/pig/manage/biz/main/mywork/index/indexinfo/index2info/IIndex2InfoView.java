/*
 * Contract through which the presenter hands a loaded page of farmer indicator records back to the
 * screen for display.
 */
package com.brireno.pig.manage.biz.main.mywork.index.indexinfo.index2info;

import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.QuotaFarmerInfo;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IIndex2InfoView extends IView {
    void setData(PageResult<QuotaFarmerInfo> pageResult);
}

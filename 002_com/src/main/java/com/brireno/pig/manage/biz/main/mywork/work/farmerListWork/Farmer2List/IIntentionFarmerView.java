/*
 * Defines the callback through which one page of intended farmers, with its total page count,
 * reaches the list screen.
 */
package com.brireno.pig.manage.biz.main.mywork.work.farmerListWork.Farmer2List;

import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentFarmer2Info;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IIntentionFarmerView extends IView {

    void setData(PageResult<CurrentFarmer2Info> resultPageResult);
}

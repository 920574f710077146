/*
 * View contract through which the presenter delivers a page of batch profiles, or null when
 * loading fails.
 */
package com.brireno.pig.manage.biz.settlement.hFragment;

import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IhpView extends IView {
    void setData(PageResult<PorkerBatchProfilesExModel> result);
}

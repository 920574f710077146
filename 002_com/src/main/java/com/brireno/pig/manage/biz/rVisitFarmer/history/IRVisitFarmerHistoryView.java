/*
 * Callbacks the history presenter uses to hand over a loaded page of visit records, or null after
 * a failed load, and to report a finished deletion.
 */
package com.brireno.pig.manage.biz.rVisitFarmer.history;

import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.RVisitFarmerData;
import com.torradex.app.basic.androidboot.mvp.IView;

/**
 * View界面的约定
 */
public interface IRVisitFarmerHistoryView extends IView {
    void setRVisitFarmerHistory(PageResult<RVisitFarmerData> resp);

    void deleteRVisit(String s);
}

/*
 * Presenter contract for the visit-history screen: load a page of one farmer's return-visit
 * records, or delete one record by its id.
 */
package com.brireno.pig.manage.biz.rVisitFarmer.history;

import com.brireno.pig.manage.data.modelv1.IntentionFarmerHistoryReq;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

/**
 * Presenter的约定
 */
public interface IRVisitFarmerHistoryPresenter extends IPresenter<IRVisitFarmerHistoryView> {
    void loadRVisitFarmerHistory(IntentionFarmerHistoryReq request);

    void deleteRVisit(String id);
}

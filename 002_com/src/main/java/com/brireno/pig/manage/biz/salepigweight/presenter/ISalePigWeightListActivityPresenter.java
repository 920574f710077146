/*
 * Presenter contract for the list screen: loading batches by contract and estimates by batch,
 * deleting week or month entries, and checking whether an entry may be deleted.
 */
package com.brireno.pig.manage.biz.salepigweight.presenter;

import com.brireno.pig.manage.biz.salepigweight.iview.ISalePigWeightListActivityView;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface ISalePigWeightListActivityPresenter extends IPresenter<ISalePigWeightListActivityView> {
    void loadBatchInfoList(String contractId);
    void loadSalesEstimateList(String batchId);
    void deleteWeekWeight(String uid,int position);
    void deleteMonthWeight(String uid,int position);
    void checkCanDelete(String uid, int position, int mode);
}

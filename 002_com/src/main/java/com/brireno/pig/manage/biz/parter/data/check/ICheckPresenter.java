/*
 * Lists the calls the check view makes on its presenter: saving check data, two loads of basic
 * batch information that differ in which view callback they feed, a detail query, and saving a
 * void result.
 */
package com.brireno.pig.manage.biz.parter.data.check;

import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.QueryCheckDetailInfoRequest;
import com.brireno.pig.manage.data.modelv1.VoidCheckDialogResult;
import com.brireno.pig.manage.data.modelv1.check.CheckPigData;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface ICheckPresenter extends IPresenter<ICheckView> {
    void saveCheckCunLanData(CheckPigData data);
    void loadFeedData(BatchRequest batchRequest);
    void loadFeedTypeData(BatchRequest request);
    void loadCheckDetailInfo(QueryCheckDetailInfoRequest request);
    void saveVoidCheckResult(VoidCheckDialogResult request);
}

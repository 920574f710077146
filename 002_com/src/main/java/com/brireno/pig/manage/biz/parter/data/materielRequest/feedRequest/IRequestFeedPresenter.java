package com.brireno.pig.manage.biz.parter.data.materielRequest.feedRequest;

import com.brireno.pig.manage.data.modelv1.materielRequest.BaseRequest;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IRequestFeedPresenter extends IPresenter<IRequestFeedView> {
    void getFarmerIdByBatchListRequest(BaseRequest data);
    void getBatchInfoRequest(BaseRequest data);
    void saveFeedInfoRequest(MaterielsRequest data);
}

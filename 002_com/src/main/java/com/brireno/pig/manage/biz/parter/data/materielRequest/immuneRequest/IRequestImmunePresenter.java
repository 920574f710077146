package com.brireno.pig.manage.biz.parter.data.materielRequest.immuneRequest;

import com.brireno.pig.manage.data.modelv1.materielRequest.BaseRequest;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IRequestImmunePresenter extends IPresenter<IRequestImmuneView> {
    void getFarmerIdByBatchListRequest(BaseRequest request);
    void getImmuneListRequest(BaseRequest request);
    void saveImmuneInfoRequest(MaterielsRequest request);
}

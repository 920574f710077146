package com.brireno.pig.manage.biz.history.sellinfo;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.event.EventBaseInteractor;
import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;

import java.util.List;

public class HistorySellInfoPresenter extends AppBasePresenter<IHistorySellInfoView> implements IHistorySellInfoPresenter {
    private final static String TAG = "HistorySellInfoPresenter";

    @Override
    public void loadPactListData(QueryBatchsRequest request) {
        EventBaseInteractor.pactListDataLoader loader = new EventBaseInteractor.pactListDataLoader();
        loadData(new LoadDataRunnable<QueryBatchsRequest,List<PorkerBatchProfilesModel>>(this,loader,request){
            @Override
            public void onSuccess(List<PorkerBatchProfilesModel> result) {
                super.onSuccess(result);
                getView().setSpinnerData(result);
            }
        });
    }

    @Override
    public void deleteCheckEvent(DeleteEevntDto deleteEevntDto) {
        EventBaseInteractor.DeleteEventLoader loader = new EventBaseInteractor.DeleteEventLoader();
        loadData(new LoadDataRunnable<DeleteEevntDto,ApiResult<String>>(this,loader,deleteEevntDto){
            @Override
            public void onSuccess(ApiResult<String> result) {
                super.onSuccess(result);
                if (result.getCode()==0){
                    getView().showMsg("删除成功");
                }else {
                    getView().showMsg("删除失败");
                }
            }
        });
    }
}

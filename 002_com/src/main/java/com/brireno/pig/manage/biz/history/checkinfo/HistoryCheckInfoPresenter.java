/*
 * Runs the check-history screen's three server requests and passes results to its view. Each
 * method wraps its request and a matching loader in a LoadDataRunnable and gives it to loadData.
 * The batch list goes to setSpinnerData and a page of check records goes to setData. A delete
 * reports success through showMsg, which makes the activity reload page one. Failures are not
 * handled here.
 */
package com.brireno.pig.manage.biz.history.checkinfo;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.CheckInteractor;
import com.brireno.pig.manage.data.interactor.event.EventBaseInteractor;
import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.event.CheckDetailData;
import com.brireno.pig.manage.data.modelv1.event.QueryCheckDetailRequest;

import java.util.List;

public class HistoryCheckInfoPresenter extends AppBasePresenter<IHistoryCheckInfoView> implements IHistoryCheckInfoPresenter {
    private static final String TAG = "HistoryCheckInfoPresenter";

    @Override
    public void loadPactListData(QueryBatchsRequest request) {
        EventBaseInteractor.pactListDataLoader loader = new EventBaseInteractor.pactListDataLoader();
        loadData(new LoadDataRunnable<QueryBatchsRequest, List<PorkerBatchProfilesModel>>(this,loader,request){
            @Override
            public void onSuccess(List<PorkerBatchProfilesModel> listBaseResult) {
                super.onSuccess(listBaseResult);
                // The list is passed as received; setSpinnerData handles null or empty by showing
                // its placeholder batch.
                getView().setSpinnerData(listBaseResult);
            }
        });

    }

    @Override
    public void loadCheckDetailData(QueryCheckDetailRequest request) {
        CheckInteractor.CheckDetailDataLoader loader = new CheckInteractor.CheckDetailDataLoader();
        loadData(new LoadDataRunnable<QueryCheckDetailRequest, PageResult<CheckDetailData>>(this,loader,request){
            @Override
            public void onSuccess(PageResult<CheckDetailData> s) {
                super.onSuccess(s);
                getView().setData(s);
            }
        });
    }

    @Override
    public void deleteCheckEvent(DeleteEevntDto deleteEevntDto) {
        EventBaseInteractor.DeleteEventLoader loader=new EventBaseInteractor.DeleteEventLoader();
        loadData(new LoadDataRunnable<DeleteEevntDto, ApiResult<String >>(this,loader,deleteEevntDto){
            @Override
            public void onSuccess(ApiResult<String> baseResult) {
                super.onSuccess(baseResult);
                // Only result code 0 counts as success; any other code produces no message from
                // this callback.
                if(baseResult.getCode()==0){
                    getView().showMsg("删除成功");
                }
            }
        });
    }

}

/*
 * Runs each request through the base class's loadData, using a LoadDataRunnable that pairs a new
 * loader with the request. Successful results go to the view: detail pages to setData, batch lists
 * to setSpinnerData, and delete outcomes to showMsg. Each onSuccess calls super before it touches
 * the view.
 */
package com.brireno.pig.manage.biz.history.druginfo;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.FeedInteractor;
import com.brireno.pig.manage.data.interactor.event.EventBaseInteractor;
import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.brireno.pig.manage.data.modelv1.Drug.FarmerEventMedRecordsExModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.event.QueryCheckDetailRequest;

import java.util.List;

public class HistoryDrugInfoPresenter extends AppBasePresenter<IHistoryDrugInfoView> implements IHistoryDrugInfoPresenter {
    private static final String TAG = "HistoryDrugInfoPresenter";

    @Override
    public void loadDrugDetailData(QueryCheckDetailRequest request) {
         FeedInteractor.DrugDetailListLoader loader=new FeedInteractor.DrugDetailListLoader();
        loadData(new LoadDataRunnable<QueryCheckDetailRequest, PageResult<FarmerEventMedRecordsExModel>>(this, loader,request) {
            @Override
            public void onSuccess(PageResult<FarmerEventMedRecordsExModel> infoModelPageResult) {
                super.onSuccess(infoModelPageResult);
                getView().setData(infoModelPageResult);
            }
        });
    }

    /**
     * Fetches the batches for the contract id carried in the request; the list fills the
     * activity's spinner.
     */
    public void loadPactListData(QueryBatchsRequest request){
        EventBaseInteractor.pactListDataLoader loader=new EventBaseInteractor.pactListDataLoader();
        loadData(new LoadDataRunnable<QueryBatchsRequest,List<PorkerBatchProfilesModel>>(this,loader,request) {
            @Override
            public void onSuccess(List<PorkerBatchProfilesModel> t) {
                super.onSuccess(t);
                getView().setSpinnerData(t);
            }
        });
    }
    /**
     * Deletes the drug event described by the dto; the result code picks which message the view
     * gets.
     */
    public void deleteDrugEvent(DeleteEevntDto deleteEevntDto){
        EventBaseInteractor.DeleteEventLoader loader = new EventBaseInteractor.DeleteEventLoader();
        loadData(new LoadDataRunnable<DeleteEevntDto, ApiResult<String>>(this, loader, deleteEevntDto) {
            @Override
            public void onSuccess(ApiResult<String> stringApiResult) {
                super.onSuccess(stringApiResult);
                // Only code 0 counts as success; both outcomes go through showMsg, which in the
                // activity reloads the selected batch's records.
                if (stringApiResult.getCode()==0){
                    getView().showMsg("删除成功");
                }else {
                    getView().showMsg("删除失败");
                }
            }
        });
    }
}

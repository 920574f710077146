/*
 * Runs the two server calls of the drug list through LoadDataRunnable and routes each result back
 * to IDrugListView. A load hands the fetched page to setData. A delete reports success or failure
 * as a message, and DrugListFragment answers that message by reloading the list.
 */
package com.brireno.pig.manage.biz.historyFeed.drug;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.FeedInteractor;
import com.brireno.pig.manage.data.interactor.event.EventBaseInteractor;
import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.brireno.pig.manage.data.modelv1.Drug.FarmerEventMedRecordsExModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.event.QueryCheckDetailRequest;

public class DrugListPresenter extends AppBasePresenter<IDrugListView> implements IDrugListPresenter {
    private static final String TAG = "DrugListPresenter";
    @Override
    public void loadDrugDetailData(QueryCheckDetailRequest request) {
        FeedInteractor.DrugDetailListLoader loader1 = new FeedInteractor.DrugDetailListLoader();
        loadData(new LoadDataRunnable<QueryCheckDetailRequest, PageResult<FarmerEventMedRecordsExModel>>(this, loader1, request) {
            @Override
            public void onSuccess(PageResult<FarmerEventMedRecordsExModel> result) {
                super.onSuccess(result);
                getView().setData(result);
            }
        });
    }

    @Override
    public void deleteDrugEvent(DeleteEevntDto dto) {
        EventBaseInteractor.DeleteEventLoader loader1 = new EventBaseInteractor.DeleteEventLoader();
        loadData(new LoadDataRunnable<DeleteEevntDto, ApiResult<String>>(this, loader1, dto) {

            @Override
            public void onSuccess(ApiResult<String> result) {
                super.onSuccess(result);
                // A result code of 0 counts as success; any other code, like any thrown error
                // below, yields the failure message.
                if (result.getCode() == 0) {
                    getView().showMsg("删除成功");
                } else {
                    getView().showMsg("删除失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                // Replaces the base error handling with the failure message, so the view still
                // gets showMsg after a thrown error.
                getView().showMsg("删除失败");
            }
        });
    }
}

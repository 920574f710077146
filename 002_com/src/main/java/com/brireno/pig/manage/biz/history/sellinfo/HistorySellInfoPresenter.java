/*
 * Runs the three requests of the sales history screen through loadData and hands each result back
 * to the view. Batch lists go to setSpinnerData, loaded sales go to setData or, on failure, to
 * showLoadListError, and delete outcomes go to showMsg, which in the activity reloads the list.
 */
package com.brireno.pig.manage.biz.history.sellinfo;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.SellPigInteractor;
import com.brireno.pig.manage.data.interactor.event.EventBaseInteractor;
import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.event.QueryCheckDetailRequest;
import com.brireno.pig.manage.data.modelv1.sell.EventSalesListModel;
import com.brireno.pig.manage.data.modelv1.sell.FarmerEventSalesExModel;

import java.util.Arrays;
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
                // The result is passed on unchanged; the view handles a null or empty list by
                // showing a placeholder and its error view.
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
                // Code 0 means success; either way the view gets a message, and the activity's
                // showMsg reloads the list after both.
                if (result.getCode()==0){
                    getView().showMsg("删除成功");
                }else {
                    getView().showMsg("删除失败");
                }
            }
        });
    }

    @Override
    public void loadSellListData(QueryCheckDetailRequest request) {
        SellPigInteractor.HistorySellListLoader loader = new SellPigInteractor.HistorySellListLoader();
        loadData(new LoadDataRunnable<QueryCheckDetailRequest, PageResult<FarmerEventSalesExModel>>(this, loader, request) {
            @Override
            public void onSuccess(PageResult<FarmerEventSalesExModel> result) {
                super.onSuccess(result);
                // Stays null when the page or its objects are missing, and setData then shows the
                // empty state.
                List<EventSalesListModel> list = null;
                if (result != null && result.getObjects() != null) {
                    // 同一批出栏记录，按列表所用的模型读出
                    list = Arrays.asList(Helpers.jsonHelper().fromJson(
                            Helpers.jsonHelper().toJson(result.getObjects()), EventSalesListModel[].class));
                }
                // Arrays.asList gives a fixed-size list; setData only copies from it into its own
                // list, so that is enough.
                getView().setData(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors clear the list and show the error view instead of keeping the previous
                // batch's rows.
                getView().showLoadListError();
            }
        });
    }
}

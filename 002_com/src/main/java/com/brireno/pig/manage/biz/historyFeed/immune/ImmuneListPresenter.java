/*
 * Runs the server calls of the immune list through LoadDataRunnable. A page of immune records
 * loaded by CheckInteractor goes to setData. A delete through EventBaseInteractor reports success
 * or failure to the view as a message.
 */
package com.brireno.pig.manage.biz.historyFeed.immune;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.CheckInteractor;
import com.brireno.pig.manage.data.interactor.event.EventBaseInteractor;
import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.brireno.pig.manage.data.modelv1.ImmuneListInfoModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.event.QueryCheckDetailRequest;

public class ImmuneListPresenter extends AppBasePresenter<IImmuneListView> implements IImmuneListPresenter {


    @Override
    public void loadImmuneDetailData(QueryCheckDetailRequest request) {
        CheckInteractor.ImmuneDetailDataLoader loader1 = new CheckInteractor.ImmuneDetailDataLoader();
        loadData(new LoadDataRunnable<QueryCheckDetailRequest, PageResult<ImmuneListInfoModel>>(this, loader1, request) {
            @Override
            public void onSuccess(PageResult<ImmuneListInfoModel> result) {
                super.onSuccess(result);
                getView().setData(result);
            }
        });
    }

    @Override
    public void deleteImmuneEvent(DeleteEevntDto dto) {
        EventBaseInteractor.DeleteEventLoader loader1 = new EventBaseInteractor.DeleteEventLoader();
        loadData(new LoadDataRunnable<DeleteEevntDto, ApiResult<String>>(this, loader1, dto) {
            @Override
            public void onSuccess(ApiResult<String> result) {
                super.onSuccess(result);
                // Code 0 counts as success and anything else as failure. Thrown errors are left to
                // the default onError of LoadDataRunnable, since it is not overridden here.
                if(result.getCode()==0) {
                    getView().showMsg("删除成功");
                }else{
                    getView().showMsg("删除失败");
                }
            }
        });
    }
}

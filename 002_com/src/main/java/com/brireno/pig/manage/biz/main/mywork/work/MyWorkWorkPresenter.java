/*
 * Loads the work summary for the screen. loadWorkData wraps a work-data loader and the request in
 * a LoadDataRunnable and passes it to the base class's loadData; on success, the payload goes to
 * the view.
 */
package com.brireno.pig.manage.biz.main.mywork.work;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.MyWorkInteractor;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorServiceDto;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkInfo;

public class MyWorkWorkPresenter extends AppBasePresenter<IMyWorkWorkView> implements IMyWorkWorkPresenter {

    private static final String TAG = "MyWorkWorkPresenter";

    @Override
    public void loadWorkData(CurrentWorServiceDto pDto) {
        final MyWorkInteractor.getWorkDataLoader workDataLoader = new
                MyWorkInteractor.getWorkDataLoader();
        loadData(new LoadDataRunnable<CurrentWorServiceDto, ApiResult<CurrentWorkInfo>>(this, workDataLoader, pDto, false) {
            @Override
            public void onSuccess(ApiResult<CurrentWorkInfo> pData) {
                super.onSuccess(pData);
                // getData may return null; setWorkData ignores a null result.
                getView().setWorkData(pData.getData());
            }
        });

    }
}

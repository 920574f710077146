/*
 * Loads the into-pig summary by building the interactor's loader, running it with the request
 * through loadData, and on success handing the result to setWorkIntoPigData after the base handler
 * runs. No state is kept between calls.
 */
package com.brireno.pig.manage.biz.main.mywork.work.IntoPig;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.MyWorkIntoPigInteractor;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentReceivesInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkDetailDto;

public class MyWorkIntoPigPresenter extends AppBasePresenter<IMyWorkIntoPigView> implements IMyWorkIntoPigPresenter {
    private static final String TAG ="MyWorkImmunePresenter";
    @Override
    public void getWorkIntoPigData(CurrentWorkDetailDto workDetailDto) {
        MyWorkIntoPigInteractor.MyWorkIntoPigLoader loader =
                new MyWorkIntoPigInteractor.MyWorkIntoPigLoader();
        loadData(new LoadDataRunnable<CurrentWorkDetailDto, CurrentReceivesInfo>(this, loader, workDetailDto,false) {
            @Override
            public void onSuccess(CurrentReceivesInfo result) {
                super.onSuccess(result);
                // The result is passed on unchanged, and setWorkIntoPigData clears the rows even
                // when it is null.
                getView().setWorkIntoPigData(result);
            }
        });
    }
}

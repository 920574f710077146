/*
 * Loads farmer information for a given number by running a MyFarmerInteractor loader through the
 * base class's loadData.
 */
package com.brireno.pig.manage.biz.myfarmer;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.RefreshDataRunnable;
import com.brireno.pig.manage.data.interactor.MyFarmerInteractor;
import com.brireno.pig.manage.data.model.MyFarmerInfo;

public class MyFarmerPresenter extends AppBasePresenter<IMyFarmerView> implements IMyFarmerPresenter {
    private static final String TAG = "MyFarmerPresenter";

    public MyFarmerPresenter() {
    }

    /*获取租户信息*/
    @Override
    public void getMyfarmerInfo(String num) {
        MyFarmerInteractor.MyFarmerInfoLoader loader = new MyFarmerInteractor.MyFarmerInfoLoader();
        // String is the loader's input type, with num passed as the input, and MyFarmerInfo is the
        // result type. onSuccess only defers to the base handling, so no view method receives the
        // result here.
        loadData(new RefreshDataRunnable<String, MyFarmerInfo>(this, loader,num) {
            @Override
            public void onSuccess(MyFarmerInfo myFarmerInfo) {
                super.onSuccess(myFarmerInfo);

            }
        });
    }
}

/*
 * Loads inspection data for the details screen and hands each result to the view. Each request
 * method creates a new loader and wraps it in a LoadDataRunnable together with this presenter and
 * the caller's string, then passes that to loadData. The two requests are independent and can be
 * issued in either order.
 */
package com.brireno.pig.manage.biz.examination.daily.details;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.InpectionDetailsIteractor;
import com.brireno.pig.manage.data.model.InpectionDetailsData;
import com.brireno.pig.manage.data.model.InpectionUserDetailsData;

public class DetailsPresenter extends AppBasePresenter<IDetailsView> implements IDetailsPresenter {


    @Override
    public void getUserInfo(String map) {
        InpectionDetailsIteractor.GetUserInfoDataLoader orderLoader = new InpectionDetailsIteractor.GetUserInfoDataLoader();
        loadData(new LoadDataRunnable<String, InpectionUserDetailsData>(this, orderLoader, map) {
            @Override
            public void onSuccess(InpectionUserDetailsData data) {
                // super.onSuccess runs before the view update, so the base runnable's own success
                // handling happens first. Only the success path reaches the view here.
                super.onSuccess(data);
                getView().setUserInfo(data);
            }
        });
    }

    @Override
    public void getDetailsInfo(String map) {
        InpectionDetailsIteractor.GetDetailsDataLoader orderLoader = new InpectionDetailsIteractor.GetDetailsDataLoader();
        loadData(new LoadDataRunnable<String, InpectionDetailsData>(this, orderLoader, map) {
            @Override
            public void onSuccess(InpectionDetailsData data) {
                super.onSuccess(data);
                getView().setDetailsInfo(data);
            }
        });
    }
}

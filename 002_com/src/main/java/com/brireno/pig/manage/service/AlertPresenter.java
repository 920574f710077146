/*
 * Requests the alert count for a user, tenant and organisation and hands the AlertCountResponse to
 * a ResponseListener. alertCount packs its arguments into a FarmerEventAlertDto, wraps it with
 * AlertInteractor's count loader in a LoadDataRunnable and runs it through loadData.
 */
package com.brireno.pig.manage.service;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.AlertInteractor;
import com.brireno.pig.manage.data.modelv1.AlertCountResponse;
import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertDto;
import com.torradex.app.basic.androidboot.mvp.IView;

public class AlertPresenter extends AppBasePresenter<IView>{

    /**
     * Called on success without a null check, so it has to be set before the response arrives.
     */
    ResponseListener responseListener;

    public void alertCount(String userId,String tenantId,String orgId, Integer searchType){
        AlertInteractor.AlertCountLoader alertCountLoader = new AlertInteractor.AlertCountLoader();
        FarmerEventAlertDto alertDto = new FarmerEventAlertDto();
        alertDto.setUserId(userId);
        alertDto.setTenantId(tenantId);
        alertDto.setOrgId(orgId);
        alertDto.setSearchType(searchType);

        LoadDataRunnable<FarmerEventAlertDto,AlertCountResponse> alertCountRunnable = new LoadDataRunnable<FarmerEventAlertDto,AlertCountResponse>(this,alertCountLoader,alertDto,true){
            @Override
            public void onSuccess(AlertCountResponse alertCountResponse) {
                super.onSuccess(alertCountResponse);
                responseListener.response(alertCountResponse);
            }

            // Errors go only to the base runnable; ResponseListener has no failure callback, so a
            // failed request leads to no listener call at all.
            @Override
            public void onError(Throwable error) {
                super.onError(error);
            }
        };
        loadData(alertCountRunnable);
    }


    public interface ResponseListener {
        void response(AlertCountResponse alertCountResponse);
    }

    public void setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }


}

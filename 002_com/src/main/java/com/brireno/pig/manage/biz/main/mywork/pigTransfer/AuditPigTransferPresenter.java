/*
 * Runs the two network operations behind the audit screen and reports their results to the
 * attached view. loadData sends a list query through a load runnable and always answers the view
 * with setData, passing the result list or null on error. auditPigTransfer submits a record
 * through a save runnable and calls showUploadMsg only on success. Both hand their runnable to the
 * base class's loadData to run.
 */
package com.brireno.pig.manage.biz.main.mywork.pigTransfer;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.PigTransferInteractor;
import com.brireno.pig.manage.data.modelv1.pigTransfer.PigTransferInfoDto;
import com.brireno.pig.manage.data.modelv1.pigTransfer.PigTransferListRequest;

import java.util.List;

public class AuditPigTransferPresenter extends AppBasePresenter<IAuditPigTransferView> implements IAuditPigTransferPresenter {

    private static final String TAG = "AuditPigTransferPresenter";

    @Override
    public void loadData(PigTransferListRequest queryModel) {

        PigTransferInteractor.PigTransferListInfoDataLoader interactor = new PigTransferInteractor.PigTransferListInfoDataLoader();
        loadData(new LoadDataRunnable<PigTransferListRequest, List<PigTransferInfoDto>>(this, interactor, queryModel) {
            @Override
            public void onSuccess(List<PigTransferInfoDto> result) {
                super.onSuccess(result);
                // The base handling runs first, then the list goes to the view; a null result is
                // handled by setData as an empty list.
                getView().setData(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Passing null on failure makes the view stop its refresh indicator and clear the
                // list instead of waiting.
                getView().setData(null);
            }
        });
    }

    @Override
    public void auditPigTransfer(PigTransferInfoDto model,String SuccessMsg) {
        PigTransferInteractor.AuditPigTransferDataLoader dataLoader = new PigTransferInteractor.AuditPigTransferDataLoader();

        SaveDataRunnable<PigTransferInfoDto, String> runnable = new SaveDataRunnable<PigTransferInfoDto, String>(this, dataLoader, model){
            @Override
            public void onSuccess(ApiResult<String> result) {
                super.onSuccess(result);
                getView().showUploadMsg(SuccessMsg);
            }

            // A failed audit goes only to the base handler, so the view gets no success message
            // and no reload.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        loadData(runnable);
    }
}

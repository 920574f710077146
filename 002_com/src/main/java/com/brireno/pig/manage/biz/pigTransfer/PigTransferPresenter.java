/*
 * Carries out the four pig transfer requests, pairing a data-layer loader with the request model
 * for each one and handing the pair to loadData. The three reads use LoadDataRunnable and forward
 * the result to the view, passing null on error so the screen still receives a callback. The save
 * uses SaveDataRunnable and either shows a fixed success text or calls setError. Each override
 * calls super before updating the view, so the base runnable's handling runs first.
 */
package com.brireno.pig.manage.biz.pigTransfer;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.CheckInteractor;
import com.brireno.pig.manage.data.interactor.DeathInteractor;
import com.brireno.pig.manage.data.interactor.FarmerInfoInteractor;
import com.brireno.pig.manage.data.interactor.PigTransferInteractor;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.event.VirtualNumberData;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractListRequest;
import com.brireno.pig.manage.data.modelv1.pigTransfer.PigTransferRequest;

import java.util.List;

public class PigTransferPresenter extends AppBasePresenter<IPigTransferView> implements IPigTransferPresenter {
    private static final String TAG = "PigTransferPresenter";

    @Override
    public void loadTagContract(FarmerContractListRequest request) {
        // Loads the farmer's contracts; initTagBatchs receives this list, or null when the load
        // fails.
        FarmerInfoInteractor.FarmerContractFindNotFinishedListLoader loader = new FarmerInfoInteractor.FarmerContractFindNotFinishedListLoader();

        loadData(new LoadDataRunnable<FarmerContractListRequest,List<ContractsModel>>(this,loader,request){
            @Override
            public void onSuccess(List<ContractsModel> data) {
                super.onSuccess(data);
                getView().initTagBatchs(data);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // A failed load still calls back, passing null instead of a list.
                getView().initTagBatchs(null);
            }
        });
    }
    @Override
    public void virtualNumberValidate(VirtualNumberData virtualNumberData) {
        DeathInteractor.VirtualNumberDataLoader loader = new DeathInteractor.VirtualNumberDataLoader();
        loadData(new LoadDataRunnable<VirtualNumberData,String>(this,loader,virtualNumberData){
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Passes on the loader's string result; null means the validation call failed.
                getView().virtualNumber(data);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                getView().virtualNumber(null);
            }
        });
    }
    @Override
    public void checkBatchFinish(BatchRequest batchRequest) {
        CheckInteractor.CheckBatchFinishDataLoader loader = new CheckInteractor.CheckBatchFinishDataLoader();
        loadData(new LoadDataRunnable<BatchRequest,String>(this,loader,batchRequest){
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // Forwards the check result as a string; on error the same callback receives null.
                getView().checkBatchFinishData(data);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                getView().checkBatchFinishData(null);
            }
        });
    }

    @Override
    public void savePigTransfer(PigTransferRequest model) {
        PigTransferInteractor.PigTransferDataLoader loader = new PigTransferInteractor.PigTransferDataLoader();

        // The success callback of SaveDataRunnable receives the whole ApiResult, not only its
        // data.
        loadData(new SaveDataRunnable<PigTransferRequest,String>(this,loader,model){
            @Override
            public void onSuccess(ApiResult<String> result) {
                super.onSuccess(result);
                // Shows a fixed success text; nothing from the result is displayed.
                getView().showUploadMsg("申请成功.");
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // setError takes no detail, and the throwable is not passed on to the view.
                getView().setError();
            }
        });
    }
}

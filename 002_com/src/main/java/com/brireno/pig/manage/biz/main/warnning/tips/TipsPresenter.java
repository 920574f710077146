/*
 * Presenter for the alert-tips screen. Each of its three methods builds a loader from an
 * interactor, wraps it in a runnable together with the request object, and passes that runnable to
 * loadData from AppBasePresenter. On success, the result goes to the bound ITipsView through
 * getView(). On error, each method only delegates to the base runnable. The presenter keeps no
 * state of its own besides the view it is attached to.
 */
package com.brireno.pig.manage.biz.main.warnning.tips;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.FarmerInfoInteractor;
import com.brireno.pig.manage.data.interactor.WarningInteractor;
import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertDto;
import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertInfo;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractListRequest;
import com.brireno.pig.manage.data.modelv1.warning.WarningDto;

import java.util.List;

public class TipsPresenter extends AppBasePresenter<ITipsView> implements ITipsPresenter {
    private static final String TAG = "TipsPresenter";


    @Override
    public void LoadWarningInfo(final FarmerEventAlertDto dto) {
        final WarningInteractor.getWarningInfoLoader loader = new WarningInteractor.getWarningInfoLoader();
        // The alert entries reach the view through setAllWarningInfo. The extra false argument is
        // the only difference in construction from the contract-list request below.
        loadData(new LoadDataRunnable<FarmerEventAlertDto, List<FarmerEventAlertInfo>>(this, loader, dto, false) {
            @Override
            public void onSuccess(List<FarmerEventAlertInfo> data) {
                // The base runnable's success handling runs before the view is updated.
                super.onSuccess(data);
                getView().setAllWarningInfo(data);
            }

            @Override
            public void onError(Throwable e) {
                // This override adds nothing beyond the base runnable, so the tips screen gets no
                // error display of its own here.
                super.onError(e);
            }
        });
    }

    @Override
    public void loadContractList(FarmerContractListRequest request) {
        final FarmerInfoInteractor.FarmerContractListLoader loader = new FarmerInfoInteractor.FarmerContractListLoader();
        // A successful response is a list of contract models, which goes straight to
        // setContractsList without filtering.
        loadData(new LoadDataRunnable<FarmerContractListRequest, List<ContractsModel>>(this, loader, request) {
            @Override
            public void onSuccess(List<ContractsModel> data) {
                super.onSuccess(data);
                getView().setContractsList(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    @Override
    public void saveIKnow(final WarningDto warningDto) {
        WarningInteractor.saveDoKnowLoader loader = new WarningInteractor.saveDoKnowLoader();
        // A SaveDataRunnable delivers the whole ApiResult rather than unwrapped data, and the
        // String payload is not read.
        loadData(new SaveDataRunnable<WarningDto, String>(this, loader, warningDto) {
            @Override
            public void onSuccess(ApiResult<String> result) {
                super.onSuccess(result);
                // warningDto is final so this callback can read its uid, which the view receives
                // along with a fixed success text.
                getView().showDoMsg("操作成功.", warningDto.getUid());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}

/*
 * Implements the death-check presenter by pairing each request with a loader from an interactor,
 * wrapping it in a LoadDataRunnable or SaveDataRunnable and handing it to the base class's
 * loadData. Each callback runs the base handler first, then forwards the result, a null or an
 * error message to the attached view. No state is kept between calls, so the methods have no
 * required order. The callbacks reach the view through getView() with no null check.
 */
package com.brireno.pig.manage.activity.deathCheck.ipresenter.impl;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brireno.pig.manage.activity.deathCheck.ipresenter.IDeathCheckPresenter;
import com.brireno.pig.manage.activity.deathCheck.iview.IDeathCheckView;
import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.CheckInteractor;
import com.brireno.pig.manage.data.interactor.DeathCheckInteractorImpl;
import com.brireno.pig.manage.data.interactor.DeathInteractor;
import com.brireno.pig.manage.data.model.FarmerEventDeathReportModel;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.DeathData;
import com.brireno.pig.manage.data.modelv1.DeathPlanData;
import com.brireno.pig.manage.data.modelv1.event.VirtualNumberData;
import com.brireno.pig.manage.data.request.QueryOneDeathReportDto;

public class DeathCheckPresenterImpl extends AppBasePresenter<IDeathCheckView> implements IDeathCheckPresenter {

    @Override
    public void queryOneDeathReportServiceImpl(QueryOneDeathReportDto model) {
        DeathCheckInteractorImpl.QueryOneDeathReportServiceImplLoader loader = new DeathCheckInteractorImpl.QueryOneDeathReportServiceImplLoader();
        // This loader takes a String input, so the DTO is serialized to JSON here instead of being
        // passed as an object.
        String dga = GsonUtils.toJson(model);
        // Unlike the other requests in this class, this one passes the extra true flag to the
        // runnable.
        loadData(new LoadDataRunnable<String, FarmerEventDeathReportModel>(this, loader, dga, true) {
            @Override
            public void onSuccess(FarmerEventDeathReportModel model) {
                super.onSuccess(model);
                getView().showDeathInfoData(model);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    @Override
    public void loadPlanData(BatchRequest requestId) {
        DeathInteractor.LoadPlanDataLoader loader = new DeathInteractor.LoadPlanDataLoader();
        loadData(new LoadDataRunnable<BatchRequest, DeathPlanData>(this, loader, requestId) {
            @Override
            public void onSuccess(DeathPlanData deathPlanData) {
                super.onSuccess(deathPlanData);
                getView().setPlanData(deathPlanData);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    @Override
    public void rejectDeath(String message) {
        DeathCheckInteractorImpl.RejectDeathReportServiceImplLoader loader = new DeathCheckInteractorImpl.RejectDeathReportServiceImplLoader();
        loadData(new LoadDataRunnable<String, Boolean>(this, loader, message) {
            @Override
            public void onSuccess(Boolean aBoolean) {
                super.onSuccess(aBoolean);
                // Only an explicit true counts as success. A false from the service shows the same
                // short failure toast as a thrown error.
                if (aBoolean) {
                    getView().rejectSuccess();
                } else {
                    ToastUtils.showShort("驳回失败，请重试");
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ToastUtils.showShort("驳回失败，请重试");
            }
        });
    }

    @Override
    public void virtualNumberValidate(VirtualNumberData message) {
        DeathInteractor.VirtualNumberDataLoader loader = new DeathInteractor.VirtualNumberDataLoader();
        loadData(new LoadDataRunnable<VirtualNumberData, String>(this, loader, message) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                getView().virtualNumber(s);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // A failure reaches the view as null rather than as an exception, so virtualNumber
                // sees null whenever validation did not complete.
                getView().virtualNumber(null);
            }
        });
    }

    @Override
    public void checkBatchFinish(BatchRequest requestId) {
        CheckInteractor.CheckBatchFinishDataLoader loader = new CheckInteractor.CheckBatchFinishDataLoader();
        loadData(new LoadDataRunnable<BatchRequest, String>(this, loader, requestId) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                getView().checkBatchFinishData(s);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // Follows the same convention as virtualNumberValidate: errors arrive at the view
                // as a null string.
                getView().checkBatchFinishData(null);
            }
        });
    }

    @Override
    public void saveDeathModel(DeathData message) {
        DeathInteractor.DeathDataLoader loader = new DeathInteractor.DeathDataLoader();
        // SaveDataRunnable hands back the whole ApiResult wrapper and the payload string is not
        // read, so success is signalled only by reaching onSuccess.
        loadData(new SaveDataRunnable<DeathData, String>(this, loader, message) {
            @Override
            public void onSuccess(ApiResult<String> result) {
                super.onSuccess(result);
                // The loading view is turned off on both success and failure before the outcome is
                // reported.
                getView().showLoadingView(false);
                getView().commitsuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                getView().showLoadingView(false);
                // getMessage() is null for exceptions created without a message, so commitError
                // can receive null.
                getView().commitError(throwable.getMessage());
            }
        });
    }

}

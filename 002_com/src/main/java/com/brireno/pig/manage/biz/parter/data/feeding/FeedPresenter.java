/*
 * Sends feeding-screen requests to the FeedInteractor and CheckInteractor loaders and reports the
 * results back through IFeedView. Each public method builds a new loader, wraps it and the request
 * in a runnable from the base package, and passes that runnable to saveData or loadData, which
 * come from AppBasePresenter. Each overridden callback calls super first and then the view. The
 * presenter keeps no fields, so each call stands alone and the methods need no particular order.
 */
package com.brireno.pig.manage.biz.parter.data.feeding;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.RefreshDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.CheckInteractor;
import com.brireno.pig.manage.data.interactor.FeedInteractor;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.MspApproveFeedingCheckRespDto;
import com.brireno.pig.manage.data.modelv1.event.FarmerEventsInfo;
import com.brireno.pig.manage.data.modelv1.feed.CheckMspApproveFeedingServicesReq;
import com.brireno.pig.manage.data.modelv1.feed.FeedData;
import com.brireno.pig.manage.data.modelv1.feed.FeedingAlertRequest;

public class FeedPresenter extends AppBasePresenter<IFeedView> implements IFeedPresenter {

    @Override
    public void saveFeedData(FeedData feedData) {
        // A new loader is made per call, so separate submissions never share a loader instance.
        FeedInteractor.FeedDataLoader loader = new FeedInteractor.FeedDataLoader();
        saveData(new SaveDataRunnable<FeedData, String>(this, loader, feedData) {
            @Override
            public void onSuccess(ApiResult<String> result) {
                super.onSuccess(result);
                // The view's setError hook runs on both the success and the error path. On success
                // the view also gets a message saying the submission succeeded.
                getView().setError();
                getView().showMsg("提交成功");
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                getView().setError();
            }
        });
    }


    @Override
    public void loadFeedData(BatchRequest request) {
        CheckInteractor.CheckBasicInfoLoader loader = new CheckInteractor.CheckBasicInfoLoader();
        // The loader here is the check basic-info loader from CheckInteractor, not a feed loader,
        // so setData receives a FarmerEventsInfo. The two booleans, false then true, are
        // RefreshDataRunnable flags whose effect lives in that base class.
        loadData(new RefreshDataRunnable<BatchRequest, FarmerEventsInfo>(this, loader, request, false, true) {
            @Override
            public void onSuccess(FarmerEventsInfo result) {
                super.onSuccess(result);
                getView().setData(result);
            }

            @Override
            public String getPromptMsg() {
                // The runnable asks for this text as its prompt while the basic-info request is
                // running.
                return "正在获取巡场基础信息";
            }
        });
    }

    @Override
    public void checkMspApproveFeedingServices(CheckMspApproveFeedingServicesReq request) {
        FeedInteractor.CheckMspApproveFeedingServicesDataLoader loader = new FeedInteractor.CheckMspApproveFeedingServicesDataLoader();
        // The check result is handed to the view as it arrives from the loader, without being
        // inspected here.
        loadData(new LoadDataRunnable<CheckMspApproveFeedingServicesReq, MspApproveFeedingCheckRespDto>(this, loader, request) {
            @Override
            public void onSuccess(MspApproveFeedingCheckRespDto result) {
                super.onSuccess(result);
                getView().checkMspApproveFeedingServices(result);
            }

            @Override
            public void onError(Throwable t) {
                // This only calls super, so a failed check reaches the view only through whatever
                // LoadDataRunnable does itself.
                super.onError(t);
            }
        });
    }

    @Override
    public void saveMspApproveFeedingServices(FeedData feedData) {
        FeedInteractor.SaveMspApproveFeedingServicesDataLoader loader = new FeedInteractor.SaveMspApproveFeedingServicesDataLoader();
        // Unlike saveFeedData, this save goes through loadData with a LoadDataRunnable. Its
        // onSuccess therefore receives the plain String result rather than an ApiResult wrapper.
        loadData(new LoadDataRunnable<FeedData, String>(this, loader, feedData) {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                getView().saveMspApproveFeedingServices(result);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
            }
        });
    }

    @Override
    public void configAutoFeedingAlertServiceImpl(FeedingAlertRequest feedingAlertRequest) {
        FeedInteractor.ConfigAutoFeedingAlertServiceImplDataLoader loader = new FeedInteractor.ConfigAutoFeedingAlertServiceImplDataLoader();
        loadData(new LoadDataRunnable<FeedingAlertRequest, Boolean>(this, loader, feedingAlertRequest) {
            @Override
            public void onPreCall() {
                // The flag is set before super.onPreCall so the base class already sees it during
                // its own pre-call work.
                setStartTask(false);
                super.onPreCall();
            }

            @Override
            public void onSuccess(Boolean result) {
                super.onSuccess(result);

                // The batch id is read from the captured request, so the view can tell which batch
                // the result belongs to.
                getView().configAutoFeedingAlertServiceImpl(result, feedingAlertRequest.getBatchId());
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // On failure both arguments are null, so the view must treat a null result as a
                // failed configuration.
                getView().configAutoFeedingAlertServiceImpl(null, null);
            }
        });
    }
}

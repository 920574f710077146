/*
 * Presenter for the meeting-record screen of one contract. loadMeetingRecord fetches the audit
 * records for a contract id and hands the list to the view, and cacelMeeting cancels one audit by
 * id and notifies the view on success. Each call shows the view's loading state on subscribe and
 * clears it after the stream terminates.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.ipresenter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brireno.pig.manage.base.ApiObserver;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.ResMeetingItemBean;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.req.QueryReceivePigletAuditRequestDto;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.iview.IAddMeetingRecordActivityView;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.utils.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class AddMeetingRecordActivityPresenterImpl extends AppBasePresenter<IAddMeetingRecordActivityView> implements IAddMeetingRecordActivityPresenter {


    @Override
    public void loadMeetingRecord(String id) {
        // Asks for page 1 with a page size of 10000, so a single call returns a contract's whole
        // list as long as it holds at most that many records; no further pages are fetched.
        QueryReceivePigletAuditRequestDto queryReceivePigletAuditRequestDto = new QueryReceivePigletAuditRequestDto();
        queryReceivePigletAuditRequestDto.setContractId(id);
        queryReceivePigletAuditRequestDto.setPageIndex(1);
        queryReceivePigletAuditRequestDto.setPageSize(10000);
        // The request DTO is serialised with GsonUtils before it is passed to the API, unlike the
        // save call, which uses object2PostJson.
        apiService.queryReceivePigletAuditByContractServiceImpl(GsonUtils.toJson(queryReceivePigletAuditRequestDto))
                .compose(RxUtils.switchSchedulers())
                .compose(RxUtils.bindLifeCycle(getView()))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoadingView(true);
                    }
                }).doAfterTerminate(new Action() {
            @Override
            public void run() throws Exception {
                getView().showLoadingView(false);
            }
        }).subscribe(new ApiObserver<PageResult<ResMeetingItemBean>>(this) {

            @Override
            public void onDataSuccess(PageResult<ResMeetingItemBean> resMeetingPageResult) {
                // A null page and a network error both hand the view null, so the view cannot tell
                // "no data" from failure; otherwise it gets the page's objects list.
                if (resMeetingPageResult != null) {
                    getView().setPageResultInfo(resMeetingPageResult.getObjects());
                } else {
                    getView().setPageResultInfo(null);
                }
            }

            @Override
            public void onNetError(Throwable exception) {
                getView().setPageResultInfo(null);
            }
        });
    }

    @Override
    public void cacelMeeting(String id) {
        // The id goes to the API as it is, with no JSON wrapping.
        apiService.cancelReceivePigletAuditServiceImpl(id)
                .compose(RxUtils.switchSchedulers())
                .compose(RxUtils.bindLifeCycle(getView()))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoadingView(true);
                    }
                }).doAfterTerminate(new Action() {
            @Override
            public void run() throws Exception {
                getView().showLoadingView(false);
            }
        }).subscribe(new ApiObserver<String>(this) {

            @Override
            public void onDataSuccess(String s) {
                // cancelSuccess fires before the toast; on error only a toast is shown and the
                // view gets no callback.
                getView().cancelSuccess();
                ToastUtils.showShort("取消审核成功");
            }

            @Override
            public void onNetError(Throwable exception) {
                ToastUtils.showShort("取消接口调用失败成功");
            }
        });
    }
}

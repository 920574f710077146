/*
 * Sends audit approvals and loads the audit list for one organization, and reports the results to
 * an IUnCheckOrCheckCompleteFragment view. Both methods build the same RxJava chain on apiService.
 * The chain applies the two RxUtils transformers, shows the loading view on subscribe, hides it
 * after the stream ends, and hands results to an ApiObserver bound to this presenter. The view
 * must be attached before either call, because every callback reaches it through getView().
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.ipresenter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brireno.pig.manage.base.ApiObserver;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.ResMeetingItemBean;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.req.ReqCheckAgreen;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.iview.IUnCheckOrCheckCompleteFragment;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.utils.RxUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class CheckPendingFragmentPresenterImpl extends AppBasePresenter<IUnCheckOrCheckCompleteFragment> implements ICheckPendingFragmentPresenter {

    @Override
    public void agreenMeeting(ReqCheckAgreen agreen) {
        // The request bean is turned into a JSON string with Gson, and that string is the only
        // argument of the audit call.
        apiService.auditReceivePigletAuditServiceImpl(GsonUtils.toJson(agreen))
                .compose(RxUtils.switchSchedulers())
                .compose(RxUtils.bindLifeCycle(getView()))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoadingView(true);
                    }
                })
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().showLoadingView(false);
                    }
                })
                .subscribe(new ApiObserver<String>(this) {

                    @Override
                    public void onDataSuccess(String s) {
                        // The view is told first, and then a short toast with the fixed success
                        // text appears.
                        getView().agreenSuccess();
                       ToastUtils.showShort("审核成功");
                    }

                    @Override
                    public void onNetError(Throwable e) {
                        // On a network failure only a toast is shown; the view gets no callback.
                        ToastUtils.showShort("审核接口调用失败");
                    }
                });

    }

    @Override
    public void queryReceivePigletAuditByOrgIdServiceImpl(String orgId) {
        apiService.queryReceivePigletAuditByOrgIdServiceImpl(orgId)
                .compose(RxUtils.switchSchedulers())
                .compose(RxUtils.bindLifeCycle(getView()))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getView().showLoadingView(true);
                    }
                })
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        getView().showLoadingView(false);
                    }
                })
                .subscribe(new ApiObserver<PageResult<ResMeetingItemBean>>(this) {

                    @Override
                    public void onDataSuccess(PageResult<ResMeetingItemBean> res) {
                        // A null result reaches the view as a null list, the same signal the view
                        // gets when the request fails.
                        if(null != res){
                            // Only the first page passes the total count to the view: page 1 with
                            // totalCount 30 sets 30, while page 2 just passes its objects on.
                            if(res.getPage() == 1)
                                getView().setTotalCount(res.getTotalCount());
                            getView().setRecyclerViewData(res.getObjects());
                        }else {
                            getView().setRecyclerViewData(null);
                        }
                    }

                    @Override
                    public void onNetError(Throwable e) {
                        getView().setRecyclerViewData(null);
                    }
                });
    }
}

/*
 * Runs the UnConfirmEsign query for Child3Fragment. queryUnConfirmEsignByBatchId wraps the
 * WarningInteractor loader and the request in a LoadDataRunnable and passes it to loadData. A
 * successful page is forwarded to the view's setQueryUnConfirmEsignByBatchId.
 */
package com.brireno.pig.manage.biz.main.warnning.wqrOrders.fragments.f3;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.WarningInteractor;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.UnConfirmEsign;
import com.brireno.pig.manage.data.request.UnConfirmEsignReq;

public class Child3Presenter extends AppBasePresenter<IChild3View> implements IChild3Presenter {

    private static final String TAG = "Child3Presenter";

    @Override
    public void queryUnConfirmEsignByBatchId(UnConfirmEsignReq unConfirmEsignReq) {
        final WarningInteractor.QueryUnConfirmEsignByBatchIdLoader loader = new WarningInteractor.QueryUnConfirmEsignByBatchIdLoader();
        LoadDataRunnable<UnConfirmEsignReq, PageResult<UnConfirmEsign>> runnable = new LoadDataRunnable<UnConfirmEsignReq, PageResult<UnConfirmEsign>>(this, loader, unConfirmEsignReq,true) {
            @Override
            public void onSuccess(PageResult<UnConfirmEsign> data) {
                super.onSuccess(data);
                getView().setQueryUnConfirmEsignByBatchId(data);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        loadData(runnable);
    }
}

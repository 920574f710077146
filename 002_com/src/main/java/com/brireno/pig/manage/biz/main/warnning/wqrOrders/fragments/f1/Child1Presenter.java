/*
 * Runs the WarningInteractor query loader with the caller's request through the base class's
 * loadData and hands a successful page to the attached view. The status filter comes from the
 * caller.
 */
package com.brireno.pig.manage.biz.main.warnning.wqrOrders.fragments.f1;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.WarningInteractor;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.UnConfirmEsign;
import com.brireno.pig.manage.data.request.UnConfirmEsignReq;

/**
 * Child1Presenter
 */
public class Child1Presenter extends AppBasePresenter<IChild1View> implements IChild1Presenter {
    private static final String TAG = "Child1Presenter";

    @Override
    public void queryUnConfirmEsignByBatchId(UnConfirmEsignReq param) {
        WarningInteractor.QueryUnConfirmEsignByBatchIdLoader loader = new WarningInteractor.QueryUnConfirmEsignByBatchIdLoader();
        loadData(new LoadDataRunnable<UnConfirmEsignReq, PageResult<UnConfirmEsign>>(this, loader, param,true) {
            @Override
            public void onSuccess(PageResult<UnConfirmEsign> data) {
                super.onSuccess(data);
                // Forwards the page, which may be null, after the base success handling. The
                // fragment treats a null page as an empty list.
                getView().setQueryUnConfirmEsignByBatchId(data);
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the base handling runs and the view is not called, so the screen
                // keeps whatever rows it showed before.
                super.onError(e);
            }
        });
    }
}

/*
 * Loads the per-status counts for one batch and passes them to the view. The request runs inside a
 * LoadDataRunnable built around a WarningInteractor loader and handed to the inherited loadData.
 */
package com.brireno.pig.manage.biz.main.warnning.wqrOrders;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.WarningInteractor;
import com.brireno.pig.manage.data.modelv1.UnConfirmEsignCount;
import com.brireno.pig.manage.data.request.UnConfirmEsignReq;

public class WqrOrdersPresenter extends AppBasePresenter<IWqrOrdersView> implements IWqrOrdersPresenter {
    private static final String TAG = "WqrOrdersPresenter";

    /**
     * 住户确认单据中各状态的单据的数量
     */
    @Override
    public void queryUnConfirmEsignCountByBatchId(UnConfirmEsignReq req) {
        LoadDataRunnable<UnConfirmEsignReq, UnConfirmEsignCount> loadData = new LoadDataRunnable<UnConfirmEsignReq, UnConfirmEsignCount>(this, new WarningInteractor.QueryUnConfirmEsignCountByBatchIdLoader(), req, true) {
            @Override
            public void onSuccess(UnConfirmEsignCount data) {
                super.onSuccess(data);
                // The result reaches the view only after the base success handling; on error
                // nothing is sent to the view beyond what super.onError does.
                getView().setQueryUnConfirmEsignCountByBatchId(data);
            }

            @Override
            public void onError(Throwable data) {
                super.onError(data);
            }
        };
        loadData(loadData);
    }

}

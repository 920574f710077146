/*
 * Loads batch records for the batch-details view: getData pairs a batch loader with the request
 * string in a LoadDataRunnable handed to loadData. The success callback runs the base handling
 * before passing the list to the view's setData.
 */
package com.brireno.pig.manage.biz.examination.daily.details.batch;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.InpectionBacthIteractor;
import com.brireno.pig.manage.data.model.InpectionBatchData;

import java.util.List;

public class BatchPresenter extends AppBasePresenter<IBatchView> implements IBatchPresenter{

    @Override
    public void getData(String str) {
        InpectionBacthIteractor.GetBatchDateDataLoader loader = new InpectionBacthIteractor.GetBatchDateDataLoader();
        loadData(new LoadDataRunnable<String, List<InpectionBatchData>>(BatchPresenter.this, loader, str) {
            @Override
            public void onSuccess(List<InpectionBatchData> data) {
                super.onSuccess(data);
                getView().setData(data);
            }
        });
    }
}

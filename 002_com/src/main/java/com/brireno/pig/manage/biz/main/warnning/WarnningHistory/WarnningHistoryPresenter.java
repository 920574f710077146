/*
 * Loads alarm history for the view by pairing the history loader with the query DTO in a
 * LoadDataRunnable and passing that to the base presenter's loadData. Only the success path is
 * overridden here: it runs the base handling, then hands the result list to the view.
 */
package com.brireno.pig.manage.biz.main.warnning.WarnningHistory;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.WarningInteractor;
import com.brireno.pig.manage.data.modelv1.QueryAlarmHistoryDto;
import com.brireno.pig.manage.data.modelv1.QueryAlarmHistoryResultDto;

import java.util.List;

public class WarnningHistoryPresenter extends AppBasePresenter<IWarnningHistoryView> implements IWarnningHistoryPresenter {

    private static final String TAG = "WarnningHistoryPresenter";

    @Override
    public void loadWarnningHistoryData(QueryAlarmHistoryDto queryAlarmHistoryDto) {
        WarningInteractor.LoadWarnningHistoryDataResultLoader loader = new WarningInteractor.LoadWarnningHistoryDataResultLoader();
        LoadDataRunnable loadDataRunnable = new LoadDataRunnable<QueryAlarmHistoryDto, List<QueryAlarmHistoryResultDto>>(WarnningHistoryPresenter.this, loader, queryAlarmHistoryDto) {
            @Override
            public void onSuccess(List<QueryAlarmHistoryResultDto> result) {
                super.onSuccess(result);
                // The result may be null or empty, and setWarnningHistoryData handles both by
                // leaving the list empty.
                getView().setWarnningHistoryData(result);
            }
        };
        loadData(loadDataRunnable);
    }
}

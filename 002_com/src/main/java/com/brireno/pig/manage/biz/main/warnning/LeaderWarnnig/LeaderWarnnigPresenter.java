/*
 * Runs the two warning requests for the leader screen through loadData and hands results back to
 * the view. loadWarningData delivers the item list to setWarningInfo, and saveIKnow reports
 * success through showDoMsg, which in turn triggers a fresh loadWarningData.
 */
package com.brireno.pig.manage.biz.main.warnning.LeaderWarnnig;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.WarningInteractor;
import com.brireno.pig.manage.data.modelv1.alertinfo.LeaderWannigItemData;
import com.brireno.pig.manage.data.modelv1.warning.WarningDto;
import com.brireno.pig.manage.data.modelv1.warning.WarningLeaderReq;

import java.util.List;

public class LeaderWarnnigPresenter extends AppBasePresenter<ILeaderWarnnigView> implements ILeaderWarnnigPresenter {
    private static final String TAG = LeaderWarnnigPresenter.class.getSimpleName();

    @Override
    public void loadWarningData(WarningLeaderReq req) {
        WarningInteractor.getLeaderWarningInfoLoader loader = new WarningInteractor.getLeaderWarningInfoLoader();
        loadData(new LoadDataRunnable<WarningLeaderReq, List<LeaderWannigItemData>>(this, loader, req,true) {
            @Override
            public void onSuccess(List<LeaderWannigItemData> body) {
                super.onSuccess(body);
                getView().setWarningInfo(body);
            }

            @Override
            public void onError(Throwable e) {
                // Passing null makes the screen show its error layout; it is called before the
                // base error handling runs.
                getView().setWarningInfo(null);
                super.onError(e);
            }
        });
    }

    @Override
    public void saveIKnow(final WarningDto warningDto) {
        WarningInteractor.saveDoKnowLoader loader = new WarningInteractor.saveDoKnowLoader();
        loadData(new SaveDataRunnable<WarningDto, String>(this, loader, warningDto) {
            @Override
            public void onSuccess(ApiResult<String> result) {
                super.onSuccess(result);
                // warningDto is final so this callback can read its uid; errors only get the base
                // handling, so the screen is not reloaded on failure.
                getView().showDoMsg("操作成功.", warningDto.getUid());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}

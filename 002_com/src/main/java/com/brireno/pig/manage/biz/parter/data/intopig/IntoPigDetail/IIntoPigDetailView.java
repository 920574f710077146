/*
 * Callbacks the presenter uses to hand results to the screen. On failure, several receive a
 * fallback instead of data: null lists for warnings and batch details, status 0, or a null update
 * result.
 */
package com.brireno.pig.manage.biz.parter.data.intopig.IntoPigDetail;

import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertInfo;
import com.brireno.pig.manage.data.modelv1.event.intopig.FarmerReceivePigletsExModel;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IIntoPigDetailView extends IView {
    void getStatusCode(int state);
    void setIntoPigDetail(List<FarmerReceivePigletsExModel> intoPigDetails);
    void setPiciDetail(List<PorkerBatchProfilesModel> piciDetails);

    void showDeleteSuccess();
    void setError();

    void setWarningInfo(List<FarmerEventAlertInfo> warningInfo);

    /**
     * 设置异常状态
     * @param isNeedNote true为有异常
     */
    void setNeedNoteStatus(Boolean isNeedNote);

    void updateSuccess(String data, int pos);

    /**
     * On a network failure this also receives the exception's message, so a call here does not by
     * itself mean the cancel worked.
     */
    void cancelEsignSuccess(String data);
}

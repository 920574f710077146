/*
 * Declares what the IntoPig detail screen can ask of its presenter. IIntoPigDetailView receives
 * every answer, so none of these methods return a value.
 */
package com.brireno.pig.manage.biz.parter.data.intopig.IntoPigDetail;

import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertDto;
import com.brireno.pig.manage.data.request.UpdateFarmerReceivePigletDetailsRequestDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IIntoPigDetailPresenter extends IPresenter<IIntoPigDetailView> {
    void LoadWarningInfo(FarmerEventAlertDto farmerEventAlertDto);

    void getStatus(String batchNo);

    void getIntoPigDetail(String batchNo, int pageIndex, int pageSize);

    void getPiciDetail(String planUid);

    void deleteIntoPigEvent(DeleteEevntDto deleteEevntDto);

    /**
     * 校验异常报备信息
     */
    void checkNeedNoteInfo();

    /**
     * pos is not sent to the server; it comes back unchanged in IIntoPigDetailView.updateSuccess
     * so the view can match the reply to its item.
     */
    void updateAbStatus(UpdateFarmerReceivePigletDetailsRequestDto updateFarmerReceivePigletDetailsRequestDto, int pos);

    void cancelEsign(String uid);
}

/*
 * Requests the piglet-intake screen can make. No method returns a value: each one starts work
 * whose outcome is delivered later through the bound ISmartPigIntoActivityView, either as data, a
 * success message or a toast.
 */
package com.brireno.pig.manage.biz.parter.data.smartpigIntoNew.presenter;

import com.brireno.pig.manage.biz.parter.data.smartpigIntoNew.iview.ISmartPigIntoActivityView;
import com.brireno.pig.manage.data.modelv1.BatchManagerQueryDto;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.IntoPigCheckReq;
import com.brireno.pig.manage.data.modelv1.SmartPigIntoReq;
import com.brireno.pig.manage.data.modelv1.event.YoungPigData;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractListRequest;
import com.brireno.pig.manage.data.modelv1.warning.WarningDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

import java.util.Date;

public interface ISmartPigIntoActivityPresenter extends IPresenter<ISmartPigIntoActivityView> {
   /**
    * The implementation builds its query from contractId alone; batchCode does not reach the
    * request.
    */
   void queryReceivePlans(String contractId,String batchCode);
   void returnSmartPigInto(SmartPigIntoReq req);
   void saveIKnow(WarningDto req);

    void loadContractList(FarmerContractListRequest request);
    void getIntoPigBatchData(String farmerId, String contractId, Date startDate);
    void loadSellTypeData(FuncDefineRequest req);
    void checkNeedNoteInfo(String req);

    /**
     * When isStandardMode is true, the save waits on a server check of the contract's intake audit
     * meeting. When it is false, the data is saved directly.
     */
    void saveIntoPigData(YoungPigData req,boolean isStandardMode);
    void checkReceivePigletAuditMeeting(String contractId);

    void saveYoungPigCheckBefore(IntoPigCheckReq req);

    void queryBatchManagers(BatchManagerQueryDto req);
}

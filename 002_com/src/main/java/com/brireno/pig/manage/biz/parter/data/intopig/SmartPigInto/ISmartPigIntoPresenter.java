/*
 * Declares the requests the smart into-pig screen can make of its presenter, typed to
 * ISmartPigIntoView through IPresenter.
 */
package com.brireno.pig.manage.biz.parter.data.intopig.SmartPigInto;

import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.SmartPigIntoReq;
import com.brireno.pig.manage.data.modelv1.event.YoungPigData;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractListRequest;
import com.brireno.pig.manage.data.modelv1.warning.WarningDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

import java.util.Date;

public interface ISmartPigIntoPresenter extends IPresenter<ISmartPigIntoView> {


    void loadSellTypeData(FuncDefineRequest mDefineRequest);

    void returnSmartPigInto(SmartPigIntoReq smartPigIntoReq);

    void getIntoPigPici(String contractCode, String farmerId, Date intoPigDate);

    /**
     * Takes the farmer id before the contract code, while getIntoPigPici takes the contract code
     * first.
     */
    void queryReceivePlans(String dictionaryFarmerId, String contractCode);

    void loadContractList(FarmerContractListRequest request);

    void saveIntoPigData(YoungPigData youngPigData, boolean isCheck);

    void checkNeedNoteInfo(String dictionaryFarmerId);

    void checkReceivePigletAuditMeeting(String dictionaryFarmerId);

    void saveIKnow(WarningDto warning);
}

/*
 * Lists every request the into-pig screen can make: immune data, piglet sources and batches, sale
 * and piglet types, age or weight data, a pre-save check, saving the record, receive plans and
 * batch lookups. Results come back through the matching setters on IIntoPigView. No call depends
 * on another here, but the screen's check result comes from saveYoungPigCheckBefore, separate from
 * saveIntoPigData.
 */
package com.brireno.pig.manage.biz.parter.data.intopig;

import com.brireno.pig.manage.data.modelv1.BatchManagerQueryDto;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.IntoPigCheckReq;
import com.brireno.pig.manage.data.modelv1.event.YoungPigData;
import com.brireno.pig.manage.data.modelv1.event.YoungPigFactoryRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

import java.util.Date;

public interface IIntoPigPresenter extends IPresenter<IIntoPigView> {
    void getImmune(String farmCode, String farmerCode, String batchId, String contractId);

    void getIntoPigType(String farmCode, String contractCode);

    void getIntoPigFrom(YoungPigFactoryRequest request);

    /**
     * The batch lookup is keyed by farm, farmer and a batch date, not by a batch id.
     */
    void getIntoPigPici(String farmCode, String farmerCode, Date batchDate);

    void saveIntoPigData(YoungPigData data);

    void loadSellTypeData(FuncDefineRequest request);

    void getFangYangType(String farmCode,String farmerCode);

    void loadRiLingOrWeightData(FuncDefineRequest request);

    /**
     * This is a check step of its own; its result is delivered through setSaveYoungPigCheckBefore,
     * not by saving.
     */
    void saveYoungPigCheckBefore(IntoPigCheckReq checkReq);

    //查询当前合同的预领用记录
    void queryReceivePlans(String farmerCode, String contractId);

    //查询批次
    void queryBatchManagers(BatchManagerQueryDto queryDto);
}

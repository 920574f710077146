/*
 * Declares the calls the pig-pen intake presenter takes: lookups keyed by farm code and pen
 * number, loading of define data, a check step and a save step. Every method returns void, so
 * results must reach the screen another way, such as the IPigpenIntoPigView this presenter is
 * typed on.
 */
package com.brireno.pig.manage.biz.parter.data.intopig.PigpenIntoPig;

import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.IntoPigCheckReq;
import com.brireno.pig.manage.data.modelv1.event.YoungPigData;
import com.brireno.pig.manage.data.modelv1.event.YoungPigFactoryRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

import java.util.Date;

public interface IPigpenIntoPigPresenter extends IPresenter<IPigpenIntoPigView> {
    void getFangYangType(String farmCode,String pigPenNo);
    void queryReceivePlans(String pigcode, String pigpenno) ;
    /**
     * InDate is passed with the farm and pen, so the batch lookup depends on the chosen date as
     * well.
     */
    void getIntoPigPici(String farmCode,String pigPenNo,Date InDate);
    void getIntoPigFrom(YoungPigFactoryRequest youngPigFactoryRequest);
    void saveYoungPigCheckBefore(IntoPigCheckReq intopigCheckReq) ;
    void saveIntoPigData(YoungPigData youngPigData) ;//保存入猪信息
    void loadSellTypeData(FuncDefineRequest funcDefineRequest) ;
    void loadRiLingOrWeightData(FuncDefineRequest funcDefineRequest) ;
    void getImmune(String farmCode, String pigpenCode, String taskCode,String siteCode);
}

/*
 * Declares the calls a stocking-screen presenter offers: managed and intention farm lists, a
 * data-define list, sale modes for a given request, and the e-signature switch.
 */
package com.brireno.pig.manage.biz.main.nowstocking;

import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

/**
 * 存栏
 */
public interface INowStockingPresenter extends IPresenter<INowStockingView> {

    void loadFarmerList(); //我的猪场列表

    void loadIntentionFarmerList(); //意向猪场

    void loadDataDefineList();

    void loadSellTypeData(FuncDefineRequest request);   //获得销售模式

    void queryEsignSwitchServiceImpl();  //获取电子合同开关

}

/*
 * Declares what the sell screen's presenter can do: save a sale record and load batch basic info,
 * the contract list and the sale types. Results come back through ISellView.
 */
package com.brireno.pig.manage.biz.parter.data.sell;

import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.sell.SaveEventSalesDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface ISellPresenter extends IPresenter<ISellView> {

    /** 添加出售信息*/
    void saveSellPigData(SaveEventSalesDto data);
    /** 加载批次基础信息*/
    void loadFeedData(BatchRequest request);
    /** 加载合同列表的接口*/
    void loadPactListData(QueryBatchsRequest request);
    /** 加载出售类型的接口*/
    void loadSellTypeData(FuncDefineRequest request);
}

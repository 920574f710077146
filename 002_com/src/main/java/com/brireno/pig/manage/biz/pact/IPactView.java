/*
 * Callbacks a presenter uses to push loaded data or outcomes into the contract-opening screen.
 * Each setter receives one already-fetched result, and setError reports a failed load.
 */
package com.brireno.pig.manage.biz.pact;

import com.brireno.pig.manage.biz.farmer.manage.bean.RespAddressItemBean;
import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.farmer.ContractFeedDaysData;
import com.brireno.pig.manage.data.modelv1.farmer.CreactContractInfoMode;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerSettlementTemplateModel;
import com.brireno.pig.manage.data.modelv1.farmer.QueryBaseImmunePlanDto;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

/**
 * Sell type and piglet type share the DataDefineSourceData shape, and both plan setters take
 * List<QueryBaseImmunePlanDto>. Such setters are told apart by name only, not by argument type.
 */
public interface IPactView extends IView {


    /**
     * 设置猪只来源, 猪品种, 猪生产代次
     * @param data
     */
    void setPigType(List<ContractFeedDaysData> data);

    //加载失败
    void setError();

    //设置出售类型
    void setSellType(DataDefineSourceData datas);

    //设置结算模板
    void setSettlementType(List<FarmerSettlementTemplateModel> data);

    //设置出栏地址信息
    void setPigAddressList(List<RespAddressItemBean> rows);

    //设置仔猪类型
    void setPigLetType(DataDefineSourceData datas);

    //设置精度
    void setDecimalDigit(String data);

    //设置基础免疫计划
    void setBaseImmunePlan(List<QueryBaseImmunePlanDto> data);

    //设置基础饲喂计划
    void setBaseFeedingPlan(List<QueryBaseImmunePlanDto> data);

    //设置三高不通过的信息
    void setSangaoPrices(CreactContractInfoMode datas);

    /**
     * Takes no data, so the screen is only told that the contract was created.
     */
    void showContractSuccess();



}

/*
 * Declares the requests the contract-opening screen sends to its presenter: reference data
 * lookups, plan loading and submission. Every method returns void, so results reach the screen
 * only through the IPactView this presenter is bound to.
 */
package com.brireno.pig.manage.biz.pact;

import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.farmer.ContractCreateInfoDto;
import com.brireno.pig.manage.data.modelv1.farmer.ContractSaveRequestDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

/**
 * Desc：租户开立合同Presenter
 * <p>
 */

public interface IPactPresenter extends IPresenter<IPactView> {

    // 根据公司id,随机号, 获取猪生产代次,品种,猪只类别
    void getPigType(String comid, String rnum, String farmercode);

    //获取出售类型
    void loadSellTypeData(FuncDefineRequest model);

    //获取结算模板
    void loadSettlementTypeData(FuncDefineRequest model);

    // 根据农户ID, 获取出售地址
    void loadPigAddressList(String farmerId);

    //获取当前公司的精度设置
    void getDecimalDigit(FuncDefineRequest  model);

    /**
     * Base immune and feeding plans are both requested from the same ContractCreateInfoDto.
     */
    void getBaseImmunePlan(ContractCreateInfoDto createInfoDto);

    void getBaseFeedngPlan(ContractCreateInfoDto createInfoDto);

    void nextPactInfo(ContractCreateInfoDto createInfoDto);

    void savePactInfo(ContractSaveRequestDto requestDto);
}

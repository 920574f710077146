/*
 * Declares the remote operations behind farmer and contract screens. These cover reading a
 * farmer's contracts, details and contract info, and fetching immune and feeding plan data for a
 * contract. They also cover preparing and saving contracts, listing farmers and intention farmers,
 * saving farmer info, and reading feed days, configuration flags and contract lists. Several
 * methods share one request type, so a single FarmerContractRequest, ContractCreateInfoDto or
 * FarmerListRequest can drive more than one call. Every method except createNextFarmerContract
 * wraps its result in ApiResult.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerDto;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.addfarmer.SaveFarmerInfoRequest;
import com.brireno.pig.manage.data.modelv1.farmer.ContractCreateInfoDto;
import com.brireno.pig.manage.data.modelv1.farmer.ContractFeedDaysData;
import com.brireno.pig.manage.data.modelv1.farmer.ContractFindFeedDaysRequest;
import com.brireno.pig.manage.data.modelv1.farmer.ContractSaveRequestDto;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.CreactContractInfoMode;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractData;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractListRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerListRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerSettlementTemplateModel;
import com.brireno.pig.manage.data.modelv1.farmer.QueryBaseImmunePlanDto;
import com.brireno.pig.manage.data.modelv1.farmer.ResultContractsModel;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;
import java.util.List;

public interface IFarmerInfoInteractor extends IInteractor {

    class Factory {
        public static IFarmerInfoInteractor build() {
            // Each build call constructs a separate FarmerInfoInteractor, and the factory keeps no
            // reference to it.
            return new FarmerInfoInteractor();
        }
    }

    /**
     * The same FarmerContractRequest type also feeds getFarmerDetailInfo and
     * getFarmerContractInfo, so one built request can serve all three lookups.
     */
    ApiResult<FarmerContractData> getFarmerContractData(FarmerContractRequest farmerContractRequest) throws IOException, BizException;

    ApiResult<FarmerInfoExData> getFarmerDetailInfo(FarmerContractRequest farmerContractRequest) throws IOException, BizException;

    ApiResult<ResultContractsModel> getFarmerContractInfo(FarmerContractRequest farmerContractRequest) throws IOException, BizException;

    /**
     * Takes a ContractCreateInfoDto. queryBaseFeedingPlanData below takes the same type and
     * returns the same QueryBaseImmunePlanDto list element.
     */
    ApiResult<List<QueryBaseImmunePlanDto>> queryBaseImmunePlanData(ContractCreateInfoDto farmerContractRequest) throws IOException, BizException;

    ApiResult<List<QueryBaseImmunePlanDto>> queryBaseFeedingPlanData(ContractCreateInfoDto farmerContractRequest) throws IOException, BizException;

    /**
     * This is the one method here that returns its model bare rather than inside an ApiResult. It
     * takes the same ContractCreateInfoDto as the two plan queries.
     */
    CreactContractInfoMode createNextFarmerContract(ContractCreateInfoDto farmerContractRequest) throws IOException, BizException;

    /**
     * Settlement types are looked up with a FuncDefineRequest, not a farmer or contract request.
     */
    ApiResult<List<FarmerSettlementTemplateModel>> loadSettlementTypeData(FuncDefineRequest request) throws IOException, BizException;

    /**
     * Saving a contract uses a separate ContractSaveRequestDto and returns ApiResult<String>.
     */
    ApiResult<String> createFarmerContract(ContractSaveRequestDto requestDto) throws IOException, BizException;

    /**
     * Returns a PageResult for the farmer list. getIntentionFarmerInfoList takes the same
     * FarmerListRequest but returns a plain list with no paging wrapper.
     */
    ApiResult<PageResult<FarmerInfoExData>> getFarmerInfoList(FarmerListRequest farmerListRequest) throws IOException, BizException;

    ApiResult<List<IntentionFarmerDto>> getIntentionFarmerInfoList(FarmerListRequest farmerListRequest) throws IOException, BizException;

    ApiResult<String> saveFarmerInfo(SaveFarmerInfoRequest saveFarmerInfoRequest) throws IOException, BizException;

    /**
     * Takes a ContractFindFeedDaysRequest and answers a list of ContractFeedDaysData.
     */
    ApiResult<List<ContractFeedDaysData>> getContractPigType(ContractFindFeedDaysRequest request) throws IOException, BizException;

    /**
     * Takes a configuration code string and answers a Boolean flag inside ApiResult.
     */
    ApiResult<Boolean> getFarmerConfigData(String configCode) throws IOException, BizException;

    /**
     * The feeding-contract and not-finished-contract lists share FarmerContractListRequest and the
     * ContractsModel list result.
     */
    ApiResult<List<ContractsModel>> getFarmerFeedingContractListData(FarmerContractListRequest request) throws IOException, BizException;

    ApiResult<List<ContractsModel>> getFarmerContractFindNotFinishedListData(FarmerContractListRequest request) throws IOException, BizException;
}

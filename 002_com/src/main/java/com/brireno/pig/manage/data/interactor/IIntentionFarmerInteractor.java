/*
 * Declares the intention-farmer workflow: loading status options, paging intention farmers, saving
 * follow-ups, releasing, deleting a visited farmer, updating, saving visit records and paging two
 * kinds of history. Queries return their lists and pages bare, while every write returns
 * ApiResult<String>. The Factory sits after the methods here but works like the others, building a
 * new IntentionFarmerInteractor.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerFollowUpRequest;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerHistoryDto;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerHistoryReq;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerRequest;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerStatusData;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.RVisitFarmerData;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentFarmer2Info;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;
import java.util.List;

public interface IIntentionFarmerInteractor extends IInteractor {

    List<IntentionFarmerStatusData> getIntentionFarmerStatus() throws IOException, BizException;

    /**
     * Takes the same CurrentContractsFarmernInfoDto as the contract-farmer query, but pages
     * CurrentFarmer2Info records instead.
     */
    PageResult<CurrentFarmer2Info> getIntentionFarmerData(CurrentContractsFarmernInfoDto request) throws IOException, BizException;

    ApiResult<String> saveIntentionFarmerData(IntentionFarmerFollowUpRequest request) throws IOException, BizException;

    /**
     * Release and delete identify the farmer only by its id string, whereas updaterIntentionFarmer
     * takes a full IntentionFarmerRequest.
     */
    ApiResult<String> releaseIntentionFarmer(String farmerId) throws IOException, BizException;

    ApiResult<String> deleteRVisitFarmer(String farmerId) throws IOException, BizException;

    ApiResult<String> updaterIntentionFarmer(IntentionFarmerRequest intentionFarmerRequest) throws IOException, BizException;

    ApiResult<String> saveRVisitFarmerData(RVisitFarmerData farmerData) throws IOException, BizException;

    /**
     * Both history loaders take an IntentionFarmerHistoryReq and return a PageResult, differing
     * only in element type.
     */
    PageResult<RVisitFarmerData> loadRVisitFarmerHistory(IntentionFarmerHistoryReq request) throws IOException, BizException;

    PageResult<IntentionFarmerHistoryDto> loadIntentionFarmerHistory(IntentionFarmerHistoryReq request) throws IOException, BizException;

    class Factory {
        public static IIntentionFarmerInteractor build() {
            // Each call returns a new instance, and the factory holds no reference to it.
            return new IntentionFarmerInteractor();
        }
    }
}

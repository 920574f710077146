package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.AbroadAreaData;
import com.brireno.pig.manage.data.modelv1.AreaModel;
import com.brireno.pig.manage.data.modelv1.AreaRequest;
import com.brireno.pig.manage.data.modelv1.CardNumberData;
import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.ProposalDto;
import com.brireno.pig.manage.data.modelv1.ResultData;
import com.brireno.pig.manage.data.modelv1.RiLingOrAvgWeight;
import com.brireno.pig.manage.data.request.RequestCommonDto;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.List;

public interface IFuncDictionaryInterceptor extends IInteractor {

    class Factory {
        public static IFuncDictionaryInterceptor build() {
            return new FuncDictionaryInterceptor();
        }
    }

    List<AreaModel> getAreaList(AreaRequest request) throws IOException, BizException;

    /**
     * Abroad countries are keyed by a country code string, while abroad cities take the same
     * AreaRequest type as getAreaList.
     */
    List<AbroadAreaData> getAbroadCountryList(String countryCode) throws IOException, BizException;

    List<AbroadAreaData> getAbroadCityList(AreaRequest areaRequest) throws IOException, BizException;

    /**
     * The upload methods also declare URISyntaxException, so callers must handle three checked
     * exceptions. This single-file form returns one String per call.
     */
    String uploadFile(String path, String fileName) throws IOException, BizException, URISyntaxException;

    /**
     * Takes a list of paths and returns a list of strings, with an extra imageId argument
     * alongside the shared fileName.
     */
    List<String> uploadBalanceFile(List<String> paths, String fileName,String imageId) throws IOException, BizException, URISyntaxException;

    /**
     * uploadDeathFile is overloaded: this form omits imageId and the next one adds it. A call with
     * three arguments, even with null as imageId, binds to the three-argument form.
     */
    List<String> uploadDeathFile(List<String> paths, String fileName) throws IOException, BizException, URISyntaxException;

    List<String> uploadDeathFile(List<String> paths, String fileName,String imageId) throws IOException, BizException, URISyntaxException;

    List<DataDefineSourceData> getFuncDefineDataList(String code) throws IOException, BizException;

    /**
     * loadInfoCardDataLoader reads a CardNumberData by number, and changeInfoCardDataLoader sends
     * one back and returns a String.
     */
    CardNumberData loadInfoCardDataLoader(String number) throws IOException, BizException;

    String changeInfoCardDataLoader(CardNumberData cardNumberData) throws IOException, BizException;

    /**
     * getOrgByDefineData, getCopyrightDataLoader, getRiLingOrAvgWeightData and
     * getTenantByDefineData all take a FuncDefineRequest and differ only in what they return.
     */
    DataDefineSourceData getOrgByDefineData(FuncDefineRequest defineRequest) throws IOException, BizException;

    String getCopyrightDataLoader(FuncDefineRequest defineRequest) throws IOException, BizException;

    List<RiLingOrAvgWeight> getRiLingOrAvgWeightData(FuncDefineRequest defineRequest) throws IOException, BizException;

    ResultData farmerMspQueryServiceImpl(RequestCommonDto requestCommonDto) throws IOException, BizException;

    String getTenantByDefineData(FuncDefineRequest defineRequest) throws IOException, BizException;

    String saveFeedBackData(ProposalDto proposalDto) throws IOException, BizException;
}

/*
 * Interactor contract for pigpen lists, pigpen quantities by farmer batch and paged transfer
 * events, and for saving transfer input, pigpen data and field data; every method declares
 * IOException and BizException. Return shapes differ: the lists and the PageResult come bare,
 * saveInputColumn returns the ApiResult wrapper, and the two pigpen saves return a plain String.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.FarmerEventTransferExModel;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenData;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenFieldData;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenListData;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.request.FarmerEventTransferRequestDto;
import com.brireno.pig.manage.data.request.QueryEventTransferDto;
import com.brireno.pig.manage.data.request.QueryPigpenQuantityByFarmerBatchRequestDto;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;
import java.util.List;

public interface IPigpenInteractior extends IInteractor {

    List<FarmerPigpenListData> getPigpenListData(String farmerId) throws IOException, BizException;

    List<FarmerPigpenListData> loadPigpenQuantity(QueryPigpenQuantityByFarmerBatchRequestDto dto) throws IOException, BizException;

    PageResult<FarmerEventTransferExModel> loadCoulmnList(QueryEventTransferDto dto) throws IOException, BizException;

    ApiResult<String> saveInputColumn(FarmerEventTransferRequestDto dto) throws IOException, BizException;

    String savePigpenData(FarmerPigpenData dto) throws IOException, BizException;

    String SavePigpenFieldData(FarmerPigpenFieldData dto) throws IOException, BizException;

    /**
     * Returns a new PigpenInteractior on every call.
     */
    class Factory {
        public static IPigpenInteractior build() {
            return new PigpenInteractior();
        }
    }
}

/*
 * Interactor contract for pigpen building layouts: the building layout is queried by farmer or
 * batch, the field layout by building or batch, and saving either layout returns an
 * ApiResult<String>. Every method declares IOException and BizException, so callers must handle
 * network and business failures.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingFieldLayoutElement;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingFieldLayoutInfoDto;
import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingLayoutInfoDto;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;
import java.util.List;

public interface IPigpenBuildingInteractor extends IInteractor {

    ApiResult<PigpenBuildingLayoutInfoDto> queryFarmerPigpenLayout(String farmerId) throws IOException, BizException;

    ApiResult<PigpenBuildingLayoutInfoDto> queryBatchPigpenLayout(String batchId) throws IOException, BizException;

    ApiResult<PigpenBuildingFieldLayoutInfoDto> queryFarmerPigpenFieldLayout(String buildingId) throws IOException, BizException;

    ApiResult<List<PigpenBuildingFieldLayoutElement>> queryBatchPigpenFieldLayout(String batchId) throws IOException, BizException;

    ApiResult<String> savePigpenLayoutBuilding(PigpenBuildingLayoutInfoDto dto) throws IOException, BizException;

    ApiResult<String> savePigpenFieldLayoutBuilding(PigpenBuildingFieldLayoutInfoDto dto) throws IOException, BizException;

    /**
     * Returns a new PigpenBuildingInteractor on every call; no instance is shared.
     */
    class Factory {
        public static IPigpenBuildingInteractor build() {
            return new PigpenBuildingInteractor();
        }
    }
}

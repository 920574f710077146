/*
 * Declares pig-transfer operations: saving a transfer request, listing transfers, auditing one
 * transfer and checking a farmer's transfer group setting. Each returns its payload inside
 * ApiResult and can throw IOException or BizException.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.pigTransfer.PigTransferInfoDto;
import com.brireno.pig.manage.data.modelv1.pigTransfer.PigTransferListRequest;
import com.brireno.pig.manage.data.modelv1.pigTransfer.PigTransferRequest;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;
import java.util.List;

public interface IPigTransferInteractor extends IInteractor{

    ApiResult<String> savePigTransferRequest(PigTransferRequest requests) throws IOException, BizException;

    ApiResult<List<PigTransferInfoDto>> getPigTransferListInfo(PigTransferListRequest request) throws IOException, BizException;

    /**
     * Takes the same PigTransferInfoDto type that getPigTransferListInfo returns in its list, so a
     * listed item can be passed straight in for audit.
     */
    ApiResult<String> auditPigTransfer(PigTransferInfoDto request) throws IOException, BizException;

    ApiResult<Boolean> queryTransferGroupSettingServiceImpl(String farmerId) throws IOException, BizException;

    class Factory {
        public static IPigTransferInteractor build() {
            return new PigTransferInteractor();
        }

    }
}

/*
 * Declares the farmer and client lookups: tagged farmers from an MTagFarmerDto, and two
 * SellClientListModel lists from a SellClientRequest. All results are wrapped in ApiResult, and
 * Factory returns a new TagFarmersInteractor per call.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.myBalances.MTagFarmer;
import com.brireno.pig.manage.data.modelv1.myBalances.MTagFarmerDto;
import com.brireno.pig.manage.data.modelv1.sell.SellClientListModel;
import com.brireno.pig.manage.data.modelv1.sell.SellClientRequest;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;
import java.util.List;

public interface ITagFarmersInteractor extends IInteractor {

    ApiResult<List<MTagFarmer>> getTagFarmers(
            MTagFarmerDto data) throws IOException, BizException;

    /**
     * getClientData and getFarmerData share both request and result types, so the method chosen,
     * not the argument, decides which list comes back.
     */
    ApiResult<List<SellClientListModel>> getClientData(SellClientRequest data) throws IOException,
            BizException;

    ApiResult<List<SellClientListModel>> getFarmerData(SellClientRequest data) throws IOException,
            BizException;

    class Factory {
        public static ITagFarmersInteractor build() {
            return new TagFarmersInteractor();
        }
    }
}

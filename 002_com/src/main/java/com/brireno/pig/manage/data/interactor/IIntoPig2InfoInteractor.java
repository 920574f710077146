/*
 * Declares the data calls behind the young-pig intake screens: a paged query of farmer info, a
 * check run on an intake request before saving, and a lookup of batch managers. Every method
 * declares IOException and BizException, so callers must handle both.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.BatchManagerQueryDto;
import com.brireno.pig.manage.data.modelv1.IntoPigCheckReq;
import com.brireno.pig.manage.data.modelv1.IntoPigCheckResult;
import com.brireno.pig.manage.data.modelv1.MBatchManager;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentIntoPigFarmerInfo;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;
import java.util.List;

public interface IIntoPig2InfoInteractor extends IInteractor {
   /**
    * The result comes back wrapped in PageResult, so the caller gets one page at a time as shaped
    * by the request DTO.
    */
   PageResult<CurrentIntoPigFarmerInfo> getIntoPigFarmerInfoData(CurrentContractsFarmernInfoDto requestData) throws IOException, BizException;
   IntoPigCheckResult saveYoungPigCheckBefore(IntoPigCheckReq request) throws IOException, BizException;
   List<MBatchManager> queryBatchManagers(BatchManagerQueryDto request) throws IOException, BizException;

   class Factory{
       /**
        * Creates a new IntoPig2InfoInteractor on every call, so callers share no state through it.
        */
       public static IIntoPig2InfoInteractor build(){
           return new IntoPig2InfoInteractor();
       }
   }
}

/*
 * Declares what a pig transfer screen can ask its presenter to do: load target contracts, validate
 * a virtual number, check whether a batch is finished and save a transfer request. Each result
 * comes back through IPigTransferView.
 */
package com.brireno.pig.manage.biz.pigTransfer;

import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.event.VirtualNumberData;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractListRequest;
import com.brireno.pig.manage.data.modelv1.pigTransfer.PigTransferRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IPigTransferPresenter extends IPresenter<IPigTransferView> {
    void loadTagContract(FarmerContractListRequest request);

    void virtualNumberValidate(VirtualNumberData virtualNumberData);

    void checkBatchFinish(BatchRequest batchRequest);

    void savePigTransfer(PigTransferRequest model);

}

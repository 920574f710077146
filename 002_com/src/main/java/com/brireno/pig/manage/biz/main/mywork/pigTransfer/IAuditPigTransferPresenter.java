/*
 * Declares the two presenter operations the audit fragment calls: loading transfer requests for a
 * query and submitting one audit decision.
 */
package com.brireno.pig.manage.biz.main.mywork.pigTransfer;

import com.brireno.pig.manage.data.modelv1.pigTransfer.PigTransferInfoDto;
import com.brireno.pig.manage.data.modelv1.pigTransfer.PigTransferListRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IAuditPigTransferPresenter extends IPresenter<IAuditPigTransferView> {

    void loadData(PigTransferListRequest queryModel);

    /**
     * SuccessMsg is passed through unchanged and shown by the view when the audit succeeds.
     */
    void auditPigTransfer(PigTransferInfoDto model,String SuccessMsg);
}

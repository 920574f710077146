/*
 * Requests the contract detail screen can make: load a farmer's contract pig types, fetch one
 * contract, delete a contract event and query the e-signature switch.
 */
package com.brireno.pig.manage.biz.pact.pactdetail;

import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IPactDetailPresenter extends IPresenter<IPactDetailView> {

    void getPigType(String tenantId,String organizeId,String farmerId);

    void getContractDetail(String farmerId, String contractId);

    /**
     * 删除合同
     * @param dto
     */
    void deletePactEvent(DeleteEevntDto dto);

    void queryEsignSwitchServiceImpl();
}

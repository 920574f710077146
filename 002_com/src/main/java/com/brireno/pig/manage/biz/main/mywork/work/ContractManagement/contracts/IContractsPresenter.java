/*
 * The presenter contract that ContractsActivity calls to request its list.
 */
package com.brireno.pig.manage.biz.main.mywork.work.ContractManagement.contracts;

import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkDetailDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IContractsPresenter extends IPresenter<IContractsView> {

    /**
     * Takes a fully built request; the activity fills in the user, tenant, org, role, date and
     * types.
     */
    void getData(CurrentWorkDetailDto currentWorkDetailDto);


}

/*
 * The presenter contract for ContractShowActivity; it declares no methods.
 */
package com.brireno.pig.manage.biz.main.mywork.work.ContractManagement.contractsActivity;

import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IContractShowPresenter extends IPresenter<IContractShowView> {
}

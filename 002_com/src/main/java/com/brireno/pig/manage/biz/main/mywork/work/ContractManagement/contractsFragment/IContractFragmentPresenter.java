/*
 * Lets the contract list fragment send a filled query DTO to its presenter through getData.
 */
package com.brireno.pig.manage.biz.main.mywork.work.ContractManagement.contractsFragment;

import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IContractFragmentPresenter extends IPresenter<IContractFragmentView> {
	void getData(CurrentContractsFarmernInfoDto currentWorkDetailDto);
}

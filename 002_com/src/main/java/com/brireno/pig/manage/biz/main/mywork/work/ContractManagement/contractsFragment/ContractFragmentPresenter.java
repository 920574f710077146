/*
 * Sends the fragment's query DTO to the contract farmer loader through the base presenter's
 * loadData. On success it passes the returned page to the view's setData.
 */
package com.brireno.pig.manage.biz.main.mywork.work.ContractManagement.contractsFragment;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.ContractFarmerInteractor;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmerInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;

public class ContractFragmentPresenter extends AppBasePresenter<IContractFragmentView> implements IContractFragmentPresenter {
	private static final String TAG = "contractFragmentPresenter";

	@Override
	public void getData(CurrentContractsFarmernInfoDto currentWorkDetailDto) {
		ContractFarmerInteractor.GetContractFarmerData loader = new ContractFarmerInteractor.GetContractFarmerData();
		// The runnable ties this presenter, the loader and the DTO together and reports the
		// loader's result back to onSuccess.
		loadData(new LoadDataRunnable<CurrentContractsFarmernInfoDto, PageResult<CurrentContractsFarmerInfo>>(this, loader, currentWorkDetailDto) {
			@Override
			public void onSuccess(PageResult<CurrentContractsFarmerInfo> currentContractsFarmernInfoDtoPageResult) {
				// Base success handling runs before the view receives the page.
				super.onSuccess(currentContractsFarmernInfoDtoPageResult);
				getView().setData(currentContractsFarmernInfoDtoPageResult);
			}
		});

	}
}

/*
 * Callback the presenter uses to deliver one page of contract farmer records to the fragment,
 * which appends them to its list.
 */
package com.brireno.pig.manage.biz.main.mywork.work.ContractManagement.contractsFragment;

import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmerInfo;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IContractFragmentView extends IView {
	void setData(PageResult<CurrentContractsFarmerInfo> currentContractsFarmernInfoDtoPageResult);
}

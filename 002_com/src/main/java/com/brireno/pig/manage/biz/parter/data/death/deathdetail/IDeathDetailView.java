/*
 * Callbacks through which the presenter hands the death detail screen its results: record pages,
 * the batch list, delete success, the add-permission flag and e-signature withdrawal.
 */
package com.brireno.pig.manage.biz.parter.data.death.deathdetail;

import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.event.DeathDetailData;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IDeathDetailView extends IView {

	/**
	 * Receives one page of records. The implementation decides itself whether to replace or
	 * append.
	 */
	void setDeathDetail(PageResult<DeathDetailData> deathDetailData);

	void setPiciDetail(List<PorkerBatchProfilesModel> pactDetails);

	void showDeleteSuccess();

	void setDeathAddPermissionVisiable(Boolean hasPermission);

	/**
	 * 签章撤回成功
	 */
	void cancelEsignSuccess();
}

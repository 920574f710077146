/*
 * Lists what the death detail screen asks of its presenter: paged records of a batch, a contract's
 * batches, deleting a record, the add-permission check and e-signature withdrawal.
 */
package com.brireno.pig.manage.biz.parter.data.death.deathdetail;

import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IDeathDetailPresenter extends IPresenter<IDeathDetailView> {

	/**
	 * pageIndex is 1-based, and id is the batch uid.
	 */
	void getDeathDetail(String id, int pageIndex, int pageSize);

	void getPiciDetail(String id);

	void deleteDeathEvent(DeleteEevntDto deleteEevntDto);

	void loadAddDeathPigPermission(String id);

	void cancelEsign(String confirmEsignUid);
}

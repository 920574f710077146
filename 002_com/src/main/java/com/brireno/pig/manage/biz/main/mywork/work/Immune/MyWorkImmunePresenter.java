/*
 * Runs the immune loader with the activity's DTO through the base loadData. On success it hands
 * the result to the view's setWorkImmuneData.
 */
package com.brireno.pig.manage.biz.main.mywork.work.Immune;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.MyWorkImmuneInteractor;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentImmunesInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkDetailDto;

public class MyWorkImmunePresenter extends AppBasePresenter<IMyWorkImmuneView> implements IMyWorkImmunePresenter {

	private static final String TAG = "MyWorkImmunePresenter";

	public void getWorkImmuneData(CurrentWorkDetailDto currentWorkDetailDto) {

		MyWorkImmuneInteractor.MyWorkImmuneLoader loader = new MyWorkImmuneInteractor.MyWorkImmuneLoader();
		// Unlike the contract presenter, this runnable is built with an extra false argument.
		loadData(new LoadDataRunnable<CurrentWorkDetailDto, CurrentImmunesInfo>(this, loader, currentWorkDetailDto, false) {
			@Override
			public void onSuccess(CurrentImmunesInfo currentImmunesInfos) {
				// Base success handling runs before the view receives the immune summary.
				super.onSuccess(currentImmunesInfos);
				getView().setWorkImmuneData(currentImmunesInfos);
			}
		});
	}

}

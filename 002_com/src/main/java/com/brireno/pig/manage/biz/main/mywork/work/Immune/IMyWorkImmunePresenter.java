/*
 * Lets the immune screen send its query DTO to the presenter through getWorkImmuneData.
 */
package com.brireno.pig.manage.biz.main.mywork.work.Immune;

import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkDetailDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IMyWorkImmunePresenter  extends IPresenter<IMyWorkImmuneView>{
	void getWorkImmuneData(CurrentWorkDetailDto currentWorkDetailDto);
}

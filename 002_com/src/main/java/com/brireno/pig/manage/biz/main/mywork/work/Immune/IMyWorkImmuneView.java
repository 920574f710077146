/*
 * Callback through which the presenter hands the loaded immune summary to the activity for
 * display.
 */
package com.brireno.pig.manage.biz.main.mywork.work.Immune;

import com.brireno.pig.manage.data.modelv1.mywork.CurrentImmunesInfo;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IMyWorkImmuneView extends IView{
	void setWorkImmuneData(CurrentImmunesInfo currentImmunesInfo);
}

/*
 * Callback for a weak-pig record that saved successfully; failures never reach the view.
 */
package com.brireno.pig.manage.biz.parter.data.feeding.iview;

import com.torradex.app.basic.androidboot.mvp.IView;

public interface IWeakPigAddActivityView extends IView {


	void saveWeakPig2ServicerSuccess();
}

/*
 * Presenter contract for the weak-pig entry screen, which passes a ready-made JSON string to be
 * saved.
 */
package com.brireno.pig.manage.biz.parter.data.feeding.ipresenter;

import com.brireno.pig.manage.biz.parter.data.feeding.iview.IWeakPigAddActivityView;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IWeakPigAddActivityPresenter extends IPresenter<IWeakPigAddActivityView> {

    void saveWeakPig2Servicer(String jsonObject);
}

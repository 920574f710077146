/*
 * Presenter contract for the settlement activity, typed to ISView, adding nothing.
 */
package com.brireno.pig.manage.biz.settlement.sActivity;

import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface ISPresenter extends IPresenter<ISView> {

}

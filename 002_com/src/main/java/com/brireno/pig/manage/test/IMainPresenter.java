/*
 * Presenter contract bound to IMainView, adding the single method doInitLogic.
 */
package com.brireno.pig.manage.test;

import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IMainPresenter extends IPresenter<IMainView> {

    void doInitLogic();
}

/*
 * Presenter contract for the field-template screen; it adds nothing to IPresenter.
 */
package com.brireno.pig.manage.biz.pigpenBuilding.pigpenFieldTemp;

import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IPigpenFieldTempPresenter extends IPresenter<IPigpenFieldTempView> {
}

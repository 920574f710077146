/*
 * View contract for the field-template screen, adding nothing beyond IView.
 */
package com.brireno.pig.manage.biz.pigpenBuilding.pigpenFieldTemp;

import com.torradex.app.basic.androidboot.mvp.IView;

public interface IPigpenFieldTempView extends IView {
}

/*
 * View contract whose only callback is invoked after a pen save succeeds.
 */
package com.brireno.pig.manage.biz.pigpen.editPigpenField;

import com.torradex.app.basic.androidboot.mvp.IView;

public interface IEditPigpenFieldView extends IView {
    /**
     * 修改成功回调
     * @param s
     */
    void editResult(String s);
}

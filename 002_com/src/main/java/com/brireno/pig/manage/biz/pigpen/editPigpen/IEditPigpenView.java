/*
 * View contract whose only callback is invoked after a save succeeds.
 */
package com.brireno.pig.manage.biz.pigpen.editPigpen;

import com.torradex.app.basic.androidboot.mvp.IView;

public interface IEditPigpenView extends IView {
    /**
     * 修改成功回调
     * @param s
     */
    void editResult(String s);
}

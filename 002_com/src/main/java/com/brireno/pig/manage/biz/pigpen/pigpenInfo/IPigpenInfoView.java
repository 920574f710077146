/*
 * Declares the view callback that receives the outcome of a pigpen delete request.
 */
package com.brireno.pig.manage.biz.pigpen.pigpenInfo;

import com.torradex.app.basic.androidboot.mvp.IView;

public interface IPigpenInfoView extends IView {
    void deleteResult(String result);
}

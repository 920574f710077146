/*
 * Declares the view callback that receives the outcome of a field entry delete request.
 */
package com.brireno.pig.manage.biz.pigpen.pigpenFieldInfo;

import com.torradex.app.basic.androidboot.mvp.IView;

public interface IPigpenFieldInfoView extends IView {
    void deleteResult(String result);
}

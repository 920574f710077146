/*
 * Callback the presenter uses to hand the save response back to the screen.
 */
package com.brireno.pig.manage.biz.pigpen.addPigpen;

import com.torradex.app.basic.androidboot.mvp.IView;

public interface IAddPigpenView extends IView {
    void saveResult(String result);
}

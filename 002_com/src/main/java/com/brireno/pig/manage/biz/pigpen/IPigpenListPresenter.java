/*
 * Contract for loading a farmer's pigpen list, keyed by a uid string.
 */
package com.brireno.pig.manage.biz.pigpen;

import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IPigpenListPresenter extends IPresenter<IPigpenListView> {
    void loadPigpenListData(String uid);
}

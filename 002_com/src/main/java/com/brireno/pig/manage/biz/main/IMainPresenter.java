/*
 * Contract for the main screen's presenter, with saveUpdateBUGInfo taking a tag and
 * loadDataDefineList taking a FuncDefineRequest.
 */
package com.brireno.pig.manage.biz.main;

import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IMainPresenter extends IPresenter<IMainView> {

    void saveUpdateBUGInfo(String tag);

    void loadDataDefineList(FuncDefineRequest request);
}

/*
 * Contract for the main screen view, which shows a dialog message for given DataDefineSourceData.
 */
package com.brireno.pig.manage.biz.main;

import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IMainView extends IView {

    void showDialogMsg(DataDefineSourceData dataDefineSourceData);
}

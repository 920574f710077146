/*
 * Callbacks through which the presenter reports whether saving the reply succeeded or failed.
 */
package com.brireno.pig.manage.biz.main.warnning.farmerInfo;

import com.torradex.app.basic.androidboot.mvp.IView;

public interface IWarningFarmerInfoView extends IView{

    void onSuccess();

    void setError();

}

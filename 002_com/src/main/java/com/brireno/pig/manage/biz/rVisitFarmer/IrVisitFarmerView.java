/*
 * Callback the presenter invokes on the visit form after a successful save.
 */
package com.brireno.pig.manage.biz.rVisitFarmer;

import com.torradex.app.basic.androidboot.mvp.IView;

/**
 * View界面的约定
 */
public interface IrVisitFarmerView extends IView {
    void saveRVisitData();
}

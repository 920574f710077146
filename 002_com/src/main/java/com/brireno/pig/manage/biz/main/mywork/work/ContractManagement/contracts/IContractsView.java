/*
 * The view contract through which the presenter returns the contract list.
 */
package com.brireno.pig.manage.biz.main.mywork.work.ContractManagement.contracts;

import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsInfo;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IContractsView extends IView {
    /**
     * Must accept null, since the presenter forwards whatever the loader returns.
     */
    void setData(CurrentContractsInfo currentTestSample);
}

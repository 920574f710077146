/*
 * A presenter for ContractShowActivity that adds no members of its own; each tab's fragment does
 * the loading.
 */
package com.brireno.pig.manage.biz.main.mywork.work.ContractManagement.contractsActivity;

import com.brireno.pig.manage.base.AppBasePresenter;

public class ContractShowPresenter extends AppBasePresenter<IContractShowView> implements IContractShowPresenter {
    private static final String TAG = "ContractShowPresenter";
}

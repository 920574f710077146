/*
 * The view contract for ContractShowActivity; it declares no callbacks.
 */
package com.brireno.pig.manage.biz.main.mywork.work.ContractManagement.contractsActivity;

import com.torradex.app.basic.androidboot.mvp.IView;

public interface IContractShowView extends IView {
}

/*
 * Callbacks the presenter uses to push results back to the transfer-list screen: the transfer
 * records, the batch list for the selector, and whether the add button is enabled.
 */
package com.brireno.pig.manage.biz.pigTransfer.pigTransferListInfo;

import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.pigTransfer.PigTransferInfoDto;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IPigTransfeListInfoView extends IView {
    void setPigTransfer(List<PigTransferInfoDto> list);

    void setBatchs(List<PorkerBatchProfilesModel> list);

    void setButtonEnabele(boolean isEnable);
}

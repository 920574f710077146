/*
 * Lists the callbacks the presenter uses to hand results to the pig transfer screen. The load and
 * check callbacks receive null when a request fails, and setError reports a failed save.
 */
package com.brireno.pig.manage.biz.pigTransfer;

import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IPigTransferView extends IView {
    void initTagBatchs(List<ContractsModel> list);

    void virtualNumber(String num);

    void checkBatchFinishData(String num);

    void showUploadMsg(String errCode);

    void setError();
}

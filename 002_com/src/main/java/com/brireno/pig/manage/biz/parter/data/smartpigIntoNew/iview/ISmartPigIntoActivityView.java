/*
 * Callbacks that the piglet-intake presenter uses to hand results back to the screen. They carry
 * plan lists, contracts, batch lists, the feeding mode, sell-type definitions, check results and
 * batch managers, plus fixed success messages after the return, acknowledge and save requests.
 */
package com.brireno.pig.manage.biz.parter.data.smartpigIntoNew.iview;

import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.IntoPigCheckResult;
import com.brireno.pig.manage.data.modelv1.MBatchManager;
import com.brireno.pig.manage.data.modelv1.PigPlansData;
import com.brireno.pig.manage.data.modelv1.event.YoungPigBatchData;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface ISmartPigIntoActivityView extends IView {

    void setIntoPigPlans(List<PigPlansData> list);
    void returnSmartPigInto(String msg);
    void saveIKnowSuccess(String msg);
    void savePIgDataSuccess(String msg);
    void setSellType(DataDefineSourceData sellType);
    /**
     * Receives the server's Boolean unchanged; it is boxed, so the screen should not assume it is
     * non-null.
     */
    void setNeedNoteStatus(Boolean needNoteStatus);

    void setContractsList(List<ContractsModel> list);
    void setBathListDatas(List<YoungPigBatchData> bathDatas);

    /**
     * Gets the batch response's standardFeedingMode text, sent only when that response includes a
     * batch list.
     */
    void setContractType(String data);
    void setSaveYoungPigCheckBefore(IntoPigCheckResult result);
    /**
     * May be called with null when the lookup fails, as well as with a list on success.
     */
    void setBatchManagers(List<MBatchManager> result);

    void checkReceivePigletAuditMeeting(Boolean data);
}

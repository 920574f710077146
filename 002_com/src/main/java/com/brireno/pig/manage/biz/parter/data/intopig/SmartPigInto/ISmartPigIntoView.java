/*
 * Lists the callbacks a smart into-pig screen exposes to its presenter through IView. They are
 * list and data setters for batches, sell types, plans and contracts, plus single String or
 * Boolean results.
 */
package com.brireno.pig.manage.biz.parter.data.intopig.SmartPigInto;

import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.PigPlansData;
import com.brireno.pig.manage.data.modelv1.event.YoungPigBatchData;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface ISmartPigIntoView extends IView {
    void setIntoPigPici(List<YoungPigBatchData> youngPigBatchData);

    void setSellType(DataDefineSourceData data);

    void setIntoPigPlans(List<PigPlansData> plansDataList);

    void returnSmartPigInto(String s);

    void savePIgDataSuccess(String s);

    void setNeedNoteStatus(Boolean isExNote);

    void setContractsList(List<ContractsModel> data);

    void setContractType(String result);

    void saveIKnowSuccess(String result);

    /**
     * Shares its name with the presenter's checkReceivePigletAuditMeeting, but takes the Boolean
     * result rather than a farmer id.
     */
    void checkReceivePigletAuditMeeting(Boolean isAudit);
}

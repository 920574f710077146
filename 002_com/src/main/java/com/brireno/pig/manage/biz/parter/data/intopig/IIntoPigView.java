/*
 * Callbacks through which the into-pig presenter sends each loaded list, flag or result back to
 * the screen. Each setter matches one request in IIntoPigPresenter. showSucess reports a finished
 * save, and setError reports a failure with no details.
 */
package com.brireno.pig.manage.biz.parter.data.intopig;

import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.IntoPigCheckResult;
import com.brireno.pig.manage.data.modelv1.MBatchManager;
import com.brireno.pig.manage.data.modelv1.PigPlansData;
import com.brireno.pig.manage.data.modelv1.RiLingOrAvgWeight;
import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertInfo;
import com.brireno.pig.manage.data.modelv1.event.BaseImmuneReceivePiglet;
import com.brireno.pig.manage.data.modelv1.event.YoungPigBatchData;
import com.brireno.pig.manage.data.modelv1.event.YoungPigFactoryData;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IIntoPigView extends IView {

    void setImmune(List<BaseImmuneReceivePiglet> list);

    void setIntoPigFrom(List<YoungPigFactoryData> intoPigFromList);

    void setIntoPigPici(List<YoungPigBatchData> intoPigFromList);

    /**
     * The flag is a boxed Boolean, so a caller must allow for null as well as true and false.
     */
    void setFangYangType(Boolean bl);

    /**
     * Called with no data once a save completes; the screen decides what to do next.
     */
    void showSucess();

    void setSellType(DataDefineSourceData data);

    /**
     * Receives the result of the pre-save check requested by saveYoungPigCheckBefore.
     */
    void setSaveYoungPigCheckBefore(IntoPigCheckResult checkResult);

    void setRiLingOrWeight(List<RiLingOrAvgWeight> riLingOrWeights);

    /**
     * Carries no error details, so the view can only react in a general way.
     */
    void setError();

    /**
     * Gets the receive-plan records that queryReceivePlans asked for.
     */
    void setIntoPigPlans(List<PigPlansData> pigPlans);

    void setWarningInfo(List<FarmerEventAlertInfo> alertInfos);

    void setBatchManagers(List<MBatchManager> batchManagers);

    /**
     * Takes a single string value from the contract, not a list.
     */
    void setContractType(String nunitepigtype);

    void setPigLetType(List<DataDefineData> pigLetTypes);
}

/*
 * Callbacks the intake screen offers its presenter: one setter for each kind of loaded data (a
 * Boolean flag, source factories, batches, plans, sell-type define data, age or weight rows,
 * immune rows, a contract type name), plus success and error signals. Every method is void and
 * only receives data.
 */
package com.brireno.pig.manage.biz.parter.data.intopig.PigpenIntoPig;

import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.IntoPigCheckResult;
import com.brireno.pig.manage.data.modelv1.PigPlansData;
import com.brireno.pig.manage.data.modelv1.RiLingOrAvgWeight;
import com.brireno.pig.manage.data.modelv1.event.BaseImmuneReceivePiglet;
import com.brireno.pig.manage.data.modelv1.event.YoungPigBatchData;
import com.brireno.pig.manage.data.modelv1.event.YoungPigFactoryData;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IPigpenIntoPigView extends IView {

    void setFangYangType(Boolean fangyanTpye);
    void setIntoPigFrom(List<YoungPigFactoryData> youngPigFroms) ;
    void setIntoPigPici(List<YoungPigBatchData> youngPigBatchDatas) ;
    void setSaveYoungPigCheckBefore(IntoPigCheckResult intoPigCheckResult);
    void showSucess();
    void setSellType(DataDefineSourceData dataDefineSourceData) ;
    void setRiLingOrWeight(List<RiLingOrAvgWeight> riLingOrAvgWeight) ;
    void setImmune(List<BaseImmuneReceivePiglet> riLingOrAvgWeight) ;
    void setContractType(String contractTypeName) ;
    /**
     * setError takes no argument, so no detail about the failure reaches the view through this
     * call.
     */
    void setError() ;
    void setIntoPigPlans(List<PigPlansData> pigPlansDatas) ;

}

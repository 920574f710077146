/*
 * Callbacks the presenter uses to hand loaded drug records to the screen and to report whether a
 * save succeeded or failed.
 */
package com.brireno.pig.manage.biz.parter.data.drug;

import com.brireno.pig.manage.data.modelv1.Drug.FarmerEventMedRecordsExModel;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IDrugView extends IView {
    void setData(List<FarmerEventMedRecordsExModel> data);
    void setError();
    void saveDataSuccess();
}

/*
 * Requests the drug screen makes: load a batch's drug records and save the selected ones, both
 * described by one DTO.
 */
package com.brireno.pig.manage.biz.parter.data.drug;

import com.brireno.pig.manage.data.modelv1.Drug.FarmerEventMedRecordsDTo;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IDrugPresenter extends IPresenter<IDrugView> {
    void getDrugInfoData(FarmerEventMedRecordsDTo dto);
    void saveDrugInfo(FarmerEventMedRecordsDTo dto);
}

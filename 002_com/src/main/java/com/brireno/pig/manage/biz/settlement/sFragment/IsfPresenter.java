/*
 * Presenter contract for the settlement list; getSettlementData's results return through
 * IsfView.setData.
 */
package com.brireno.pig.manage.biz.settlement.sFragment;

import com.brireno.pig.manage.data.modelv1.settement.FarmerSettlementReqest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IsfPresenter extends IPresenter<IsfView> {

    void getSettlementData(FarmerSettlementReqest settlementReqest);
}

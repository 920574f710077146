/*
 * View contract for the settlement list; setData receives the loaded rows, or null after a failed
 * load.
 */
package com.brireno.pig.manage.biz.settlement.sFragment;

import com.brireno.pig.manage.data.modelv1.settement.FarmerSettlementExModel;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IsfView extends IView {
    void setData(List<FarmerSettlementExModel> object);
}

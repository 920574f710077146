/*
 * Callbacks through which a presenter gives the sell screen its loaded contracts and sale types,
 * plus setError, which SellPresenter calls after every save attempt.
 */
package com.brireno.pig.manage.biz.parter.data.sell;

import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface ISellView extends IView {
    /** 加载合同数据*/
    void setSpinnerData(List<PorkerBatchProfilesModel> spinnerData);
    /** 加载出售类型*/
    void setSellType(DataDefineSourceData dataDefineSourceData);
    void setError();
}

/*
 * View contract for the sale-weight list: batches and estimates load into it, and deletions report
 * back by row position.
 */
package com.brireno.pig.manage.biz.salepigweight.iview;

import com.brireno.pig.manage.biz.salepigweight.bean.SaleWeightItemBean;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface ISalePigWeightListActivityView extends IView {
    void onBatchInfoListLoadSuccess(List<PorkerBatchProfilesModel> listModel);
    void onSalesEstimateListLoadSuccess(List<SaleWeightItemBean> listModel);
    void deleteSuccess(int position);
    /**
     * position and mode come back exactly as the caller passed them in.
     */
    void checkCanDeleteSuccess(boolean canDelete,int position,int mode);
}

/*
 * View contract that the farmer presenter calls with the loaded farmer record so the screen can
 * display it.
 */
package com.brireno.pig.manage.biz.main.mywork.index.farmerInfo;

import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IFarmerInfoView extends IView {
    /**
     * 农户数据
     *
     * @param farmerInfoExData 农户数据
     */
    void setData(FarmerInfoExData farmerInfoExData);
}

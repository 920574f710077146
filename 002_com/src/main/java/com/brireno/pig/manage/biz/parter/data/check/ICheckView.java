/*
 * Callbacks the presenter uses to report save success or failure, basic batch information and
 * check detail data back to the screen.
 */
package com.brireno.pig.manage.biz.parter.data.check;

import com.brireno.pig.manage.data.modelv1.InventoryInfoModel;
import com.brireno.pig.manage.data.modelv1.event.FarmerEventsInfo;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface ICheckView extends IView {
    void showSavePIgError();
    void saveCheckPigOK(String message);
    void setFarmerEventsInfo(FarmerEventsInfo eventsInfo);
    void setCheckDetailInfo(InventoryInfoModel inventoryInfoModel);
    void setData(FarmerEventsInfo farmerEventsInfo);
}

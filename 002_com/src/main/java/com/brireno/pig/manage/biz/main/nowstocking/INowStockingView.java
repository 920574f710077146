/*
 * Callbacks the stocking presenter uses to push farm lists, sale-mode data and the e-signature
 * switch into the screen.
 */
package com.brireno.pig.manage.biz.main.nowstocking;

import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerDto;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

/**
 * 存栏
 */
public interface INowStockingView extends IView {

    /**
     * Called with null when the farm list request fails, so implementations must cope with a
     * missing page.
     */
    void setData(PageResult<FarmerInfoExData> data);

    void setIntentionData(List<IntentionFarmerDto> data);

    void setSellType(DataDefineSourceData data);

    /**
     * Receives false after a network error, but is never called when no organization id is set.
     */
    void setEsignSwitch(Boolean isOpen);

}

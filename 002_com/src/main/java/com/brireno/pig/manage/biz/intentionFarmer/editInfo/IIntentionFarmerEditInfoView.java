/*
 * Callbacks the presenter uses to give results to the edit screen: a message after an update or a
 * release, and area lists from province level down to town level.
 */
package com.brireno.pig.manage.biz.intentionFarmer.editInfo;

import com.brireno.pig.manage.data.modelv1.AreaModel;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IIntentionFarmerEditInfoView extends IView {
    void updaterFarmer(String message);

    void releaseFarmer(String message);

    void setProvData(List<AreaModel> data);

    void setCityData(List<AreaModel> data);

    void setCountyData(List<AreaModel> data);

    void setTownData(List<AreaModel> data);
}

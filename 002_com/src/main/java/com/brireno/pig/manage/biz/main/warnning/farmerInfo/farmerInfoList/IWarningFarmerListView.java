/*
 * The list screen receives each loaded page here; a null list means the load failed.
 */
package com.brireno.pig.manage.biz.main.warnning.farmerInfo.farmerInfoList;

import com.brireno.pig.manage.data.modelv1.alertinfo.WarningFarmerInfoDto;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IWarningFarmerListView extends IView {

    void setFarmerInfo(List<WarningFarmerInfoDto> list);
}

/*
 * View contract for the pigpen picker; its single callback receives raw pigpen lists, or null when
 * a load fails, as PigHomeLocationPresenter shows.
 */
package com.brireno.pig.manage.biz.inputColumn.pigHomeLocation;

import com.brireno.pig.manage.data.modelv1.FarmerPigpenListData;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

/**
 * 选择入住猪舍与栏位
 *
 */

public interface IPigHomeLocationView extends IView {

    void setPigpenListData(List<FarmerPigpenListData> rlt);

}

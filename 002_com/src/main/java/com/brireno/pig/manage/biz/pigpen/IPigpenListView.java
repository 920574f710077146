/*
 * Callback the list screen implements to receive pigpen records; a null list is what the presenter
 * sends when loading fails.
 */
package com.brireno.pig.manage.biz.pigpen;

import com.brireno.pig.manage.data.modelv1.FarmerPigpenListData;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IPigpenListView extends IView {
    void setPigpenListData(List<FarmerPigpenListData> fieldList);
}

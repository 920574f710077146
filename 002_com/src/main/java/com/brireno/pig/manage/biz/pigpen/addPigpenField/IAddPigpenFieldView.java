/*
 * Callbacks that deliver the loaded pigpen list and the save response back to the add-field
 * screen.
 */
package com.brireno.pig.manage.biz.pigpen.addPigpenField;

import com.brireno.pig.manage.data.modelv1.FarmerPigpenListData;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IAddPigpenFieldView extends IView {
    void setPigpenListData(List<FarmerPigpenListData> data);
    void saveResult(String result);
}

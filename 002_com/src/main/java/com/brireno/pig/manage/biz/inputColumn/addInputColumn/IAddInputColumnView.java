/*
 * View contract the add-input-column presenter reports back through: a result text, and the pigpen
 * list loaded for the farmer.
 */
package com.brireno.pig.manage.biz.inputColumn.addInputColumn;

import com.brireno.pig.manage.data.modelv1.FarmerPigpenListData;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IAddInputColumnView extends IView {

    void showRlt(String rlt);
    void setPigpenListData(List<FarmerPigpenListData> rlt);

}

/*
 * Declares the callbacks the activity implements: one receives the pigpen list used to build the
 * grid, and the other signals that a save has completed.
 */
package com.brireno.pig.manage.biz.pigpenBuilding.pigpenFieldEdit;

import com.brireno.pig.manage.data.modelv1.FarmerPigpenListData;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IPigpenFieldEditView extends IView{
    //设置数据
    void setPigpenListData(List<FarmerPigpenListData> data);
    /**
     * 保存更新提示
     *
     * @param msg
     */
    void savePigpenFieldLayoutBuilding(String msg);
}

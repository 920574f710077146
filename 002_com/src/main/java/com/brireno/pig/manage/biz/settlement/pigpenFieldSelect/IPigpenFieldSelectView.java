/*
 * View contract for the field layout screen, which receives the loaded layout elements to draw;
 * the activity treats a null or empty list as no layout set.
 */
package com.brireno.pig.manage.biz.settlement.pigpenFieldSelect;

import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingFieldLayoutElement;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IPigpenFieldSelectView extends IView {

    /**
     * 设置电子栏位图
     * @param layoutInfoDto
     */
    public void setPigpenFieldLayoutData(List<PigpenBuildingFieldLayoutElement> layoutInfoDto);
}

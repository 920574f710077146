/*
 * Declares the single callback through which a loaded building layout reaches the selection
 * screen.
 */
package com.brireno.pig.manage.biz.settlement.pigpenSelect;

import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingLayoutInfoDto;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IPigpenSelectView extends IView {
    void setPigpenLayoutData(PigpenBuildingLayoutInfoDto dto);
}

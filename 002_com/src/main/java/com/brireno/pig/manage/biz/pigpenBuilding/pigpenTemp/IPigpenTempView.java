/*
 * View contract for the building layout screen; the presenter delivers the queried layout through
 * setPigpenLayoutData.
 */
package com.brireno.pig.manage.biz.pigpenBuilding.pigpenTemp;

import com.brireno.pig.manage.data.modelv1.pigpenBuding.PigpenBuildingLayoutInfoDto;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IPigpenTempView extends IView {

    void setPigpenLayoutData(PigpenBuildingLayoutInfoDto data);
}

/*
 * View contract through which the presenter delivers the converted breed nodes to the screen.
 */
package com.brireno.pig.manage.biz.parter.data.intopig.breedStrain;

import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IBottomSheetBreedStrainView extends IView {
    void onBreedStrainDataLoaded(List<DataDefineData> list);
}

/*
 * Presenter contract: the screen triggers a single load of breed and strain data.
 */
package com.brireno.pig.manage.biz.parter.data.intopig.breedStrain;

import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IBottomSheetBreedStrainPresenter extends IPresenter<IBottomSheetBreedStrainView> {
    void loadBreedStrainData();
}

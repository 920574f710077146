/*
 * Declares a parameterless query for the list of BreedStrainData. Its factory returns a new
 * BreedStrainInteractor on every call.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.BreedStrainData;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;
import java.util.List;

public interface IBreedStrainInteractor extends IInteractor {
    List<BreedStrainData> queryBreedStrainData() throws IOException, BizException;

    class Factory {
        public static IBreedStrainInteractor build() {
            return new BreedStrainInteractor();
        }
    }
}

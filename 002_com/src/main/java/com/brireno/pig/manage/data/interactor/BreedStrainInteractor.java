/*
 * Fetches the list of breed strains from the server. The interactor unwraps the list from the
 * result of execute with getData(), and the loader calls whatever implementation
 * IBreedStrainInteractor.Factory.build() supplies.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiService;
import com.brireno.pig.manage.base.AppBaseInteractor;
import com.brireno.pig.manage.base.DataLoader;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.BreedStrainData;

import java.io.IOException;
import java.util.List;

public class BreedStrainInteractor extends AppBaseInteractor implements IBreedStrainInteractor {
    @Override
    public List<BreedStrainData> queryBreedStrainData() throws IOException, BizException {
        return execute(ApiService.Factory.build().queryBreedStrainData()).getData();
    }

    /**
     * A loader that only reads from the network: it takes no parameter (Void) and overrides no
     * memory or save step.
     */
    public static class BreedStrainDataLoader extends DataLoader<Void, List<BreedStrainData>, Void> {
        @Override
        public List<BreedStrainData> loadDataFromNetwork(Void aVoid) throws Throwable {
            return IBreedStrainInteractor.Factory.build().queryBreedStrainData();
        }
    }
}

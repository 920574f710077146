/*
 * Runs inspection requests by pairing each string argument with its matching InpectionIteractor
 * loader and passing both to the inherited loadData. On success, every handler first calls the
 * base onSuccess and then forwards the result to one view setter: farmer data to setData, seedling
 * data to setSeedlingData, and search results to setSearchData. Seedling and search results share
 * one type, so only the setter tells the view which request answered.
 */
package com.brireno.pig.manage.biz.main.inspection;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.InpectionIteractor;
import com.brireno.pig.manage.data.model.InpectionData;
import com.brireno.pig.manage.data.model.InpectionSeedlingData;

public class InpectionPresenter extends AppBasePresenter<IinpectionView> implements IinpectionPresenter {

    @Override
    public void getFarmers(String farmerId) {
        // Each call makes a new loader, so no loader state carries over between requests.
        InpectionIteractor.statusDataLoader loader = new InpectionIteractor.statusDataLoader();

        loadData(new LoadDataRunnable<String, InpectionData>(this, loader, farmerId) {
            @Override
            public void onSuccess(InpectionData data) {
                super.onSuccess(data);
                getView().setData(data);

            }
        });
    }

    @Override
    public void getSeedling(String s) {
        InpectionIteractor.SeedlingDataLoader loader = new InpectionIteractor.SeedlingDataLoader();

        loadData(new LoadDataRunnable<String, InpectionSeedlingData>(this, loader, s) {
            @Override
            public void onSuccess(InpectionSeedlingData data) {
                super.onSuccess(data);
                getView().setSeedlingData(data);

            }
        });
    }

    @Override
    public void getSearch(String s) {
        InpectionIteractor.SearchDataLoader loader = new InpectionIteractor.SearchDataLoader();

        loadData(new LoadDataRunnable<String, InpectionSeedlingData>(this, loader, s) {
            @Override
            public void onSuccess(InpectionSeedlingData data) {
                super.onSuccess(data);
                getView().setSearchData(data);

            }
        });
    }
}

/*
 * Fetches one page of intended farmers for a query DTO and passes the resulting PageResult to the
 * attached view. Each call builds a new loader and hands it, with the DTO, to the base class's
 * loadData through a LoadDataRunnable.
 */
package com.brireno.pig.manage.biz.main.mywork.work.farmerListWork.Farmer2List;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.IntentionFarmerInteractor;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentFarmer2Info;

public class IntentionFarmerPresenter extends AppBasePresenter<IIntentionFarmerView> implements IIntentionFarmerPresenter {
    private final static String TAG = IntentionFarmerPresenter.class.getSimpleName();

    @Override
    public void getData(CurrentContractsFarmernInfoDto contractsFarmerDto) {
        IntentionFarmerInteractor.IntentionFarmerDataLoader farmerDataLoader = new IntentionFarmerInteractor.IntentionFarmerDataLoader();
        // The DTO already carries the page index, page size and fuzzy name, so paging and search
        // state live entirely in the activity.
        loadData(new LoadDataRunnable<CurrentContractsFarmernInfoDto, PageResult<CurrentFarmer2Info>>(this, farmerDataLoader, contractsFarmerDto, false) {
            @Override
            public void onSuccess(PageResult<CurrentFarmer2Info> currentFarmer2InfoPageResult) {
                super.onSuccess(currentFarmer2InfoPageResult);
                // setData reads getTotalPages from the result right away, so a null page result
                // here would fail in the view.
                getView().setData(currentFarmer2InfoPageResult);
            }
        });

    }

}

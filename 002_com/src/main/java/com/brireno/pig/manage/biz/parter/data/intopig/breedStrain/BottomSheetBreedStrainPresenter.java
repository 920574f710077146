/*
 * Loads the breed list with each breed's strains through BreedStrainInteractor, running on
 * AppBasePresenter's loadData. It turns the list into a two-level DataDefineData tree and hands it
 * to the view. A failed load only runs the base error handling.
 */
package com.brireno.pig.manage.biz.parter.data.intopig.breedStrain;

import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.BreedStrainInteractor;
import com.brireno.pig.manage.data.modelv1.BreedStrainData;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.StrainData;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetBreedStrainPresenter extends AppBasePresenter<IBottomSheetBreedStrainView>
        implements IBottomSheetBreedStrainPresenter {

    @Override
    public void loadBreedStrainData() {
        BreedStrainInteractor.BreedStrainDataLoader request = new BreedStrainInteractor.BreedStrainDataLoader();
        loadData(new LoadDataRunnable<Void, List<BreedStrainData>>(this, request, null) {
            @Override
            public void onSuccess(List<BreedStrainData> response) {
                super.onSuccess(response);
                // A null response never reaches the view, so both lists stay empty.
                if (null != response) {
                    getView().onBreedStrainDataLoaded(convertToDataDefineData(response));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Each breed becomes a node with its id, code and name and an unselected flag, kept in the
     * order it arrived. Its strains become child nodes with id, code and name. setChildren is
     * called only when the strain list is non-null and non-empty. For example, a breed with two
     * strains gets two children, and a breed with none gets no children at all.
     */
    private List<DataDefineData> convertToDataDefineData(List<BreedStrainData> response) {
        List<DataDefineData> result = new ArrayList<>();
        DataDefineData dataDefineData;
        List<DataDefineData> childList;
        DataDefineData childData;
        List<StrainData> strainList;

        for (BreedStrainData data : response) {
            dataDefineData = new DataDefineData();
            dataDefineData.setUid(data.getBreedId());
            dataDefineData.setDdCode(data.getBreedCode());
            dataDefineData.setDdName(data.getBreedName());
            dataDefineData.setSelected(false);

            strainList = data.getStrains();

            if (null != strainList && !strainList.isEmpty()) {
                childList = new ArrayList<>();
                for (StrainData strainData : strainList) {
                    childData = new DataDefineData();
                    childData.setUid(strainData.getStrainId());
                    childData.setDdCode(strainData.getStrainCode());
                    childData.setDdName(strainData.getStrainName());
                    childList.add(childData);
                }
                dataDefineData.setChildren(childList);
            }
            result.add(dataDefineData);
        }
        return result;
    }
}

/*
 * Presenter for editing an intention farmer: it releases a farmer, saves edits, and loads
 * province, city, county and town lists. Each request is a LoadDataRunnable handed to loadData,
 * carrying a loader from an interactor and the caller's input. Results come back in the runnable's
 * onSuccess or onError, which call the superclass handler first and then push the outcome to the
 * view from getView(). All area lookups use the same loader type and differ only in which view
 * setter receives the list, chosen by the type constants.
 */
package com.brireno.pig.manage.biz.intentionFarmer.editInfo;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.FuncDictionaryInterceptor;
import com.brireno.pig.manage.data.interactor.IntentionFarmerInteractor;
import com.brireno.pig.manage.data.modelv1.AreaModel;
import com.brireno.pig.manage.data.modelv1.AreaRequest;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerRequest;

import java.util.List;

public class IntentionFarmerEditInfoPresenter extends AppBasePresenter<IIntentionFarmerEditInfoView> implements IIntentionFarmerEditInfoPresenter{
    /**
     * Level codes accepted by getAreaData. Provinces have their own method, so these start at 2,
     * and any other value makes getAreaData do nothing.
     */
    public static final int TYPE_CITY =2;
    public static final int TYPE_COUNTY =3;
    public static final int TYPE_TOWN =4;
    private static final String TAG = "IntentionFarmerEditInfoPresenter";

    /**
     * Sends the farmer uid to the release loader. The view gets a fixed success message on success
     * and null on failure, so null is how it tells the two apart.
     */
    @Override
    public void releaseFarmer(String uid) {
        IntentionFarmerInteractor.ReleaseFarmerDataLoader loader = new IntentionFarmerInteractor.ReleaseFarmerDataLoader();
        this.loadData(new LoadDataRunnable<String, ApiResult<String>>(this,loader,uid){

            @Override
            public void onSuccess(ApiResult<String> data) {
                super.onSuccess(data);
                getView().releaseFarmer("释放成功");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().releaseFarmer(null);
            }
        });

    }

    /**
     * Saves the edited farmer. Only success reaches the view here, because no onError is
     * overridden and any error handling stays in LoadDataRunnable.
     */
    @Override
    public void updaterIntentionFarmer(IntentionFarmerRequest request) {
        IntentionFarmerInteractor.UpdaterIntentionFarmerDataLoader loader = new IntentionFarmerInteractor.UpdaterIntentionFarmerDataLoader();
        this.loadData(new LoadDataRunnable<IntentionFarmerRequest, ApiResult<String>>(this,loader,request){

            @Override
            public void onSuccess(ApiResult<String> data) {
                super.onSuccess(data);
                getView().updaterFarmer("编辑成功");
            }
        });

    }

    /**
     * Province lookup. A null or empty list is dropped, so the view keeps whatever province data
     * it already has.
     */
    @Override
    public void getAreaProvData(AreaRequest request) {
        FuncDictionaryInterceptor.AreaDataLoader loader = new FuncDictionaryInterceptor.AreaDataLoader();
        LoadDataRunnable<AreaRequest, List<AreaModel>> runnable =new
                LoadDataRunnable<AreaRequest, List<AreaModel>>(this,loader,request){
                    @Override
                    public void onSuccess(List<AreaModel> areaModels) {
                        super.onSuccess(areaModels);
                        if (areaModels !=null && areaModels.size()>0){
                            getView().setProvData(areaModels);
                        }
                    }
                };
        // The start flag is switched off before the runnable is queued, the same as for every area
        // request in this class.
        runnable.setStartTask(false);
        this.loadData(runnable);

    }

    /**
     * Dispatches on type. For example, type 3 (TYPE_COUNTY) builds a runnable whose onSuccess
     * forwards a non-empty list to setCountyData. A type outside 2 to 4 matches no case, and no
     * request is made.
     */
    @Override
    public void getAreaData(int type,AreaRequest request) {
        switch (type){
            case TYPE_CITY:
                FuncDictionaryInterceptor.AreaDataLoader loader1 = new FuncDictionaryInterceptor.AreaDataLoader();
                LoadDataRunnable<AreaRequest, List<AreaModel>> runnable1 = new LoadDataRunnable<AreaRequest, List<AreaModel>>(this,loader1,request){
                    @Override
                    public void onSuccess(List<AreaModel> areaModels) {
                        super.onSuccess(areaModels);
                        if (areaModels != null && areaModels.size() >0 ){
                            getView().setCityData(areaModels);
                        }
                    }
                };
                runnable1.setStartTask(false);
                this.loadData(runnable1);
                break;
            case TYPE_COUNTY:
                FuncDictionaryInterceptor.AreaDataLoader loader2 = new FuncDictionaryInterceptor.AreaDataLoader();
                LoadDataRunnable<AreaRequest, List<AreaModel>> runnable2 =new
                        LoadDataRunnable<AreaRequest, List<AreaModel>>(this,loader2,request){
                            @Override
                            public void onSuccess(List<AreaModel> areaModels) {
                                super.onSuccess(areaModels);
                                if (areaModels !=null && areaModels.size()>0){
                                    getView().setCountyData(areaModels);
                                }
                            }
                        };
                runnable2.setStartTask(false);
                this.loadData(runnable2);
                break;
            // Unlike the city and county branches, the town branch passes the list on even when it
            // is null or empty. It also hides the loading view on success.
            case TYPE_TOWN:
                FuncDictionaryInterceptor.AreaDataLoader loader3 = new FuncDictionaryInterceptor.AreaDataLoader();
                LoadDataRunnable<AreaRequest, List<AreaModel>> runnable3 =new
                        LoadDataRunnable<AreaRequest, List<AreaModel>>(this,loader3,request){
                            @Override
                            public void onSuccess(List<AreaModel> areaModels) {
                                super.onSuccess(areaModels);
                                getView().setTownData(areaModels);
                                getView().showLoadingView(false);
                            }
                        };
                runnable3.setStartTask(false);
                this.loadData(runnable3);
                break;
        }
    }
}

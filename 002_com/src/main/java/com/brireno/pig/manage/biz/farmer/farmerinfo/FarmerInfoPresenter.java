/*
 * Presenter for a farmer-info screen: it saves a farmer record, loads one farmer's details and
 * fetches area lists, both domestic (province, city, county, town) and abroad (country, city).
 * Each operation wraps an interactor loader in a SaveDataRunnable or LoadDataRunnable and passes
 * it to the base class's saveData or loadData. Results go back through the IFarmerInfoView from
 * getView(). During a save, attachments are uploaded inside the background call before the base
 * save runs.
 */
package com.brireno.pig.manage.biz.farmer.farmerinfo;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.FarmerInfoInteractor;
import com.brireno.pig.manage.data.interactor.FuncDictionaryInterceptor;
import com.brireno.pig.manage.data.interactor.IFuncDictionaryInterceptor;
import com.brireno.pig.manage.data.modelv1.AbroadAreaData;
import com.brireno.pig.manage.data.modelv1.AreaModel;
import com.brireno.pig.manage.data.modelv1.AreaRequest;
import com.brireno.pig.manage.data.modelv1.addfarmer.SaveFarmerInfoRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;

import java.util.List;

public class FarmerInfoPresenter extends AppBasePresenter<IFarmerInfoView> implements IFarmerInfoPresenter {
    private static final String TAG = "FarmerInfoPresenter";

    @Override
    public void saveFarmerInfo(final SaveFarmerInfoRequest partnerData) {
        SaveDataRunnable<SaveFarmerInfoRequest, String> runnable = new SaveDataRunnable<SaveFarmerInfoRequest, String>(this,
                new FarmerInfoInteractor.FarmerInfoDataLoader(), partnerData) {
            @Override
            public ApiResult<String> doBackgroundCall() throws Throwable {
                // A new interceptor is built on every save attempt; nothing is cached on the
                // presenter.
                IFuncDictionaryInterceptor intercept = IFuncDictionaryInterceptor.Factory.build();
                // The file URI list is replaced by the result of the upload call, with no caption.
                // The request therefore carries the upload output, not the original local URIs,
                // when the base call runs.
                data.setFileUri(intercept.uploadDeathFile(data.getFileUri(), null));
                // The pig-pen upload only happens when the caller supplied a pig pen, because the
                // caption text reads its longitude and dimension values.
                if (partnerData.getPigPen() != null) {
                    // A null or empty pig-pen URI list is skipped and left as it was, so no upload
                    // call is made for nothing.
                    if (data.getPigPenFileUri() != null && data.getPigPenFileUri().size() > 0)
                        data.setPigPenFileUri(intercept.uploadDeathFile(data.getPigPenFileUri(), "经度 " + partnerData.getPigPen().getLongitude() + "\n纬度 " + partnerData.getPigPen().getDimension()));
                }
                // The base call runs only after both upload steps have returned. If either upload
                // throws, the Throwable propagates and the save never reaches the loader.
                return super.doBackgroundCall();
            }

            @Override
            public void onSuccess(ApiResult<String> data) {
                super.onSuccess(data);
                // The view receives the response message rather than the String payload.
                getView().commitSuccess(data.getMsg());
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // The base error handling runs first; the view is then only told that an error
                // happened, without the throwable.
                getView().setError();
            }
        };
        saveData(runnable);
    }

    @Override
    public void getFarmerInfo(String farmerId) {
        // Only the farmer id is set on the request; other fields stay at their defaults.
        FarmerContractRequest request = new FarmerContractRequest();
        request.setFarmerId(farmerId);
        LoadDataRunnable<FarmerContractRequest, FarmerInfoExData> runnable = new LoadDataRunnable<FarmerContractRequest, FarmerInfoExData>(this, new FarmerInfoInteractor.FarmerDetailInfoDataLoader(), request) {
            @Override
            public void onSuccess(FarmerInfoExData data) {
                super.onSuccess(data);
                getView().setFarmerDetailData(data);
            }
        };
        loadData(runnable);
    }

    /**
     * Type codes for getAreaData, which picks the view setter from them. Province lists come from
     * getAreaProvData instead.
     */
    public static final int TYPE_PROVINCE = 1;
    public static final int TYPE_CITY = 2;
    public static final int TYPE_COUNTY = 3;
    public static final int TYPE_TOWN = 4;

    @Override
    public void getAreaProvData(AreaRequest request) {
        LoadDataRunnable<AreaRequest, List<AreaModel>> runnable = new LoadDataRunnable<AreaRequest, List<AreaModel>>(this, new FuncDictionaryInterceptor.AreaDataLoader(), request) {
            @Override
            public void onSuccess(List<AreaModel> data) {
                super.onSuccess(data);
                // An empty or null list is dropped silently, so the view keeps its previous
                // provinces.
                if (data != null && data.size() > 0)
                    getView().setProvData(data);
            }
        };
        // Area, country and city lookups all turn start-task off, unlike the save and detail
        // loads, which keep the runnable's default.
        runnable.setStartTask(false);
        loadData(runnable);
    }

    @Override
    public void getAreaData(int type,AreaRequest request) {
        switch (type) {
            // TYPE_PROVINCE does nothing here, and any value outside 1 to 4 also falls through
            // with no request.
            case TYPE_PROVINCE:
                break;
            // The braces scope each runnable variable, so every case can reuse the same name.
            case TYPE_CITY: {
                LoadDataRunnable<AreaRequest, List<AreaModel>> runnable = new LoadDataRunnable<AreaRequest, List<AreaModel>>(this, new FuncDictionaryInterceptor.AreaDataLoader(), request) {
                    @Override
                    public void onSuccess(List<AreaModel> data) {
                        super.onSuccess(data);
                        if (data != null && data.size() > 0)
                            getView().setCityData(data);
                    }
                };
                runnable.setStartTask(false);
                loadData(runnable);
            }
            break;
            case TYPE_COUNTY: {
                LoadDataRunnable<AreaRequest, List<AreaModel>> runnable = new LoadDataRunnable<AreaRequest, List<AreaModel>>(this, new FuncDictionaryInterceptor.AreaDataLoader(), request) {
                    @Override
                    public void onSuccess(List<AreaModel> data) {
                        super.onSuccess(data);
                        if (data != null && data.size() > 0)
                            getView().setCountyData(data);
                    }
                };
                runnable.setStartTask(false);
                loadData(runnable);
            }
            break;
            case TYPE_TOWN: {
                LoadDataRunnable<AreaRequest, List<AreaModel>> runnable = new LoadDataRunnable<AreaRequest, List<AreaModel>>(this, new FuncDictionaryInterceptor.AreaDataLoader(), request) {
                    @Override
                    public void onSuccess(List<AreaModel> data) {
                        super.onSuccess(data);
                        // Unlike the other levels, towns are passed on even when the list is null
                        // or empty, so the view can clear its town choices.
                        getView().setTownData(data);
                        // Only the town lookup hides the loading view, so it is the step that ends
                        // a cascading area selection.
                        getView().showLoadingView(false);
                    }
                };
                runnable.setStartTask(false);
                loadData(runnable);
            }
            break;
        }
    }

    @Override
    public void getAbroadCountryData(String type) {
        // The type string is passed straight to the loader as its request object.
        LoadDataRunnable<String, List<AbroadAreaData>> runnable = new LoadDataRunnable<String, List<AbroadAreaData>>(this, new FuncDictionaryInterceptor.AbroadCountryDataLoader(), type) {
            @Override
            public void onSuccess(List<AbroadAreaData> data) {
                super.onSuccess(data);
                if(data != null && data.size() > 0)
                    getView().setAbroadCountryData(data);
            }
        };
        runnable.setStartTask(false);
        loadData(runnable);
    }

    @Override
    public void getAbroadCityData(AreaRequest request) {
        // Abroad cities use the same AreaRequest as the domestic lookups but a different loader
        // and result type.
        LoadDataRunnable<AreaRequest, List<AbroadAreaData>> runnable = new LoadDataRunnable<AreaRequest, List<AbroadAreaData>>(this, new FuncDictionaryInterceptor.AbroadCityDataLoader(), request) {
            @Override
            public void onSuccess(List<AbroadAreaData> data) {
                super.onSuccess(data);
                // As with countries, an empty result leaves the view's existing city list in
                // place.
                if(data != null && data.size() > 0)
                    getView().setAbroadCityData(data);
            }
        };
        runnable.setStartTask(false);
        loadData(runnable);
    }
}

/*
 * Saves a farmer's pig-pen address and loads the lookup lists the address form needs: provinces,
 * then city, county and town lists, foreign countries and cities, and a query result. Each method
 * pairs a loader with a runnable whose onSuccess pushes data into the view, then passes it to the
 * base presenter's loadData or saveData. Saving first uploads any attached files in the background
 * and replaces their URIs on the request with the upload results, so the save sends the returned
 * values.
 */
package com.brireno.pig.manage.biz.farmer.manage.ipresenter;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.biz.farmer.manage.iview.IFarmerPigAddressManagerActivityView;
import com.brireno.pig.manage.data.interactor.FarmerInfoInteractor;
import com.brireno.pig.manage.data.interactor.FuncDictionaryInterceptor;
import com.brireno.pig.manage.data.interactor.IFuncDictionaryInterceptor;
import com.brireno.pig.manage.data.modelv1.AbroadAreaData;
import com.brireno.pig.manage.data.modelv1.AreaModel;
import com.brireno.pig.manage.data.modelv1.AreaRequest;
import com.brireno.pig.manage.data.modelv1.ResultData;
import com.brireno.pig.manage.data.modelv1.addfarmer.SaveFarmerInfoRequest;
import com.brireno.pig.manage.data.request.RequestCommonDto;

import java.util.List;

public class FarmerPigAddressManagerActivityPresenterImpl extends AppBasePresenter<IFarmerPigAddressManagerActivityView>
        implements IFarmerPigAddressManagerActivityPresenter {

    private static final String TAG = "FarmerInfoPresenter";

    /**
     * Level codes for getAreaData, which has cases only for city, county and town; provinces come
     * from getAreaProvData, and any other value, TYPE_PROVINCE included, does nothing.
     */
    public static final int TYPE_PROVINCE = 1;
    public static final int TYPE_CITY = 2;
    public static final int TYPE_COUNTY = 3;
    public static final int TYPE_TOWN = 4;

    @Override
    public void saveFarmerInfo(SaveFarmerInfoRequest partnerData) {

        // Overwrites the operation type on the caller's request object before anything runs, so
        // every save from this presenter is sent as "farm".
        partnerData.setOperationType("farm");
        FarmerInfoInteractor.FarmerInfoDataLoader loader = new FarmerInfoInteractor.FarmerInfoDataLoader();
        SaveDataRunnable<SaveFarmerInfoRequest, String> dataRunnable = new SaveDataRunnable<SaveFarmerInfoRequest, String>(this, loader, partnerData) {
            @Override
            public ApiResult<String> doBackgroundCall() throws Throwable {
                // The interceptor is built inside the background call, so uploads run on the same
                // background work as the save itself.
                IFuncDictionaryInterceptor interceptor = IFuncDictionaryInterceptor.Factory.build();
                // The general file list is uploaded with no location text, and its field is
                // replaced by what uploadDeathFile returns.
                if (data.getFileUri() != null) {
                    data.setFileUri(interceptor.uploadDeathFile(data.getFileUri(), null));
                }
                // Pig-pen images are uploaded only when a pig pen is set and the list has at least
                // one entry; a null pen or an empty list skips this step and leaves the field
                // unchanged.
                if (partnerData.getPigPen() != null && data.getPigPenFileUri() != null && data.getPigPenFileUri().size() > 0) {
                    // The caption joins longitude and the pen's "dimension" value on two lines,
                    // for example "经度 120.1\n纬度 30.2".
                    String locateInfo = "经度 "+partnerData.getPigPen().getLongitude()+"\n" +
                            "纬度 "+partnerData.getPigPen().getDimension(); //位置信息
                    data.setPigPenFileUri(interceptor.uploadDeathFile(data.getPigPenFileUri(), locateInfo));
                }
                // Runs after the uploads so the save sends the replaced URIs; if an upload throws,
                // the save does not run and onError handles the failure.
                return super.doBackgroundCall();
            }

            @Override
            public void onSuccess(ApiResult<String> stringApiResult) {
                // Base success handling runs before the view receives the fixed message "保存成功".
                super.onSuccess(stringApiResult);
                getView().saveSuccess("保存成功");
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // saveError receives no details; the throwable only reaches the base handler.
                getView().saveError();
            }
        };
        saveData(dataRunnable);
    }

    @Override
    public void getAreaProvData(AreaRequest request) {
        // Province, city and county loads all use AreaDataLoader, so the request contents alone
        // choose which level comes back.
        FuncDictionaryInterceptor.AreaDataLoader loader = new FuncDictionaryInterceptor.AreaDataLoader();
        LoadDataRunnable<AreaRequest, List<AreaModel>> dataRunnable = new LoadDataRunnable<AreaRequest, List<AreaModel>>(this, loader, request) {
            @Override
            public void onSuccess(List<AreaModel> s) {
                super.onSuccess(s);
                // A null or empty list never reaches the view, so the view is not told to clear
                // its province list.
                if (s != null && s.size() > 0) {
                    getView().setProvData(s);
                }
            }
        };
        // Every area and abroad lookup in this class sets this flag to false, while the query in
        // farmerMspQueryServiceImpl leaves it at its default.
        dataRunnable.setStartTask(false);
        loadData(dataRunnable);
    }

    @Override
    public void getAreaData(int type, AreaRequest request) {
        // Each case builds its own loader and runnable, and only the view setter differs, so the
        // request must already name the parent area for the level asked for.
        switch (type) {
            case TYPE_CITY:
                FuncDictionaryInterceptor.AreaDataLoader loader = new FuncDictionaryInterceptor.AreaDataLoader();
                LoadDataRunnable<AreaRequest, List<AreaModel>> dataRunnable = new LoadDataRunnable<AreaRequest, List<AreaModel>>(this, loader, request) {
                    @Override
                    public void onSuccess(List<AreaModel> s) {
                        super.onSuccess(s);
                        // As with provinces, empty or null city results are dropped without a view
                        // call; the county branch below does the same.
                        if (s != null && s.size() > 0) {
                            getView().setCityData(s);
                        }
                    }
                };
                dataRunnable.setStartTask(false);
                loadData(dataRunnable);
                break;
            case TYPE_COUNTY:
                FuncDictionaryInterceptor.AreaDataLoader loader1 = new FuncDictionaryInterceptor.AreaDataLoader();
                LoadDataRunnable<AreaRequest, List<AreaModel>> dataRunnable1 = new LoadDataRunnable<AreaRequest, List<AreaModel>>(this, loader1, request) {
                    @Override
                    public void onSuccess(List<AreaModel> s) {
                        super.onSuccess(s);
                        if (s != null && s.size() > 0) {
                            getView().setCountyData(s);
                        }
                    }
                };
                dataRunnable1.setStartTask(false);
                loadData(dataRunnable1);
                break;
            case TYPE_TOWN:
                FuncDictionaryInterceptor.AreaDataLoader loader2 = new FuncDictionaryInterceptor.AreaDataLoader();
                LoadDataRunnable<AreaRequest, List<AreaModel>> dataRunnable2 = new LoadDataRunnable<AreaRequest, List<AreaModel>>(this, loader2, request) {
                    // Unlike the city and county branches, the town result is passed on even when
                    // it is null or empty.
                    @Override
                    public void onSuccess(List<AreaModel> s) {
                        super.onSuccess(s);
                        getView().setTownData(s);
                        // This branch is the only place in the class that hides the loading view,
                        // and it does so after setting town data.
                        getView().showLoadingView(false);
                    }
                };
                dataRunnable2.setStartTask(false);
                loadData(dataRunnable2);
                break;
        }
    }

    @Override
    public void getAbroadCountryData(String s) {
        // Foreign countries are requested with a plain string rather than an AreaRequest, and a
        // null or empty result is not passed to the view.
        FuncDictionaryInterceptor.AbroadCountryDataLoader loader = new FuncDictionaryInterceptor.AbroadCountryDataLoader();
        LoadDataRunnable<String, List<AbroadAreaData>> dataRunnable = new LoadDataRunnable<String, List<AbroadAreaData>>(this, loader, s) {
            @Override
            public void onSuccess(List<AbroadAreaData> abroadAreaData) {
                super.onSuccess(abroadAreaData);
                if (abroadAreaData != null && abroadAreaData.size() > 0) {
                    getView().setAbroadCountryData(abroadAreaData);
                }
            }
        };
        dataRunnable.setStartTask(false);
        loadData(dataRunnable);
    }

    @Override
    public void getAbroadCityData(AreaRequest request) {
        // Foreign cities use their own loader and reach the view only when the list is non-empty.
        FuncDictionaryInterceptor.AbroadCityDataLoader loader = new FuncDictionaryInterceptor.AbroadCityDataLoader();
        LoadDataRunnable<AreaRequest, List<AbroadAreaData>> dataRunnable = new LoadDataRunnable<AreaRequest, List<AbroadAreaData>>(this, loader, request) {
            @Override
            public void onSuccess(List<AbroadAreaData> abroadAreaData) {
                super.onSuccess(abroadAreaData);
                if (abroadAreaData != null && abroadAreaData.size() > 0) {
                    getView().setAbroadCityData(abroadAreaData);
                }
            }
        };
        dataRunnable.setStartTask(false);
        loadData(dataRunnable);
    }

    @Override
    public void farmerMspQueryServiceImpl(RequestCommonDto request) {
        FuncDictionaryInterceptor.FarmerMspQueryServiceImplDataLoader loader = new FuncDictionaryInterceptor.FarmerMspQueryServiceImplDataLoader();
        // This runnable keeps the default start-task setting, and its onError adds nothing beyond
        // base handling.
        loadData(new LoadDataRunnable<RequestCommonDto, ResultData>(this, loader, request) {

            @Override
            public void onSuccess(ResultData resultData) {
                super.onSuccess(resultData);
                // The result goes to setRlt unchecked, so the view may receive null.
                getView().setRlt(resultData);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

}

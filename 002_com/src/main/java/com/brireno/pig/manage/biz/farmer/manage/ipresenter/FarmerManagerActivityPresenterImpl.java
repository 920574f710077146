/*
 * Presenter for the farmer management view. It saves farmer info after uploading any attached
 * files, loads one farmer's details, and fetches domestic region lists level by level along with
 * overseas country and city lists. Each request is wrapped in a LoadDataRunnable or
 * SaveDataRunnable and handed to the base presenter's loadData or saveData. Results come back
 * through onSuccess overrides that push data to the view. Lists that arrive null or empty are
 * dropped at every level except town.
 */
package com.brireno.pig.manage.biz.farmer.manage.ipresenter;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.biz.farmer.manage.iview.IFarmerManagerActivityView;
import com.brireno.pig.manage.data.interactor.FarmerInfoInteractor;
import com.brireno.pig.manage.data.interactor.FuncDictionaryInterceptor;
import com.brireno.pig.manage.data.interactor.IFuncDictionaryInterceptor;
import com.brireno.pig.manage.data.modelv1.AbroadAreaData;
import com.brireno.pig.manage.data.modelv1.AreaModel;
import com.brireno.pig.manage.data.modelv1.AreaRequest;
import com.brireno.pig.manage.data.modelv1.addfarmer.SaveFarmerInfoRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.utils.IAppState;

import java.util.ArrayList;
import java.util.List;

public class FarmerManagerActivityPresenterImpl extends AppBasePresenter<IFarmerManagerActivityView> implements IFarmerManagerActivityPresenter {
    private static final String TAG = "FarmerManagerActivityPresenterImpl";


    /**
     * Level codes for getAreaData. Only the city, county and town values start a request there;
     * any other value falls through the switch and does nothing.
     */
    public static final int TYPE_PROVINCE = 1;
    public static final int TYPE_CITY = 2;
    public static final int TYPE_COUNTY = 3;
    public static final int TYPE_TOWN = 4;

    @Override
    public void saveFarmerInfo(final SaveFarmerInfoRequest partnerData) {

        // The request's masterIds are replaced with a one-element list holding the logged-in
        // user's uid, so any ids the caller set are discarded.
        List<String> selectData = new ArrayList<>();
        selectData.add(IAppState.Factory.build().getLoginInfo().getUid());
        partnerData.setMasterIds(selectData);

        FarmerInfoInteractor.FarmerInfoDataLoader loader = new FarmerInfoInteractor.FarmerInfoDataLoader();
        saveData(new SaveDataRunnable<SaveFarmerInfoRequest, String>(this, loader, partnerData) {
            @Override
            public ApiResult<String> doBackgroundCall() throws Throwable {
                IFuncDictionaryInterceptor interceptor = IFuncDictionaryInterceptor.Factory.build();
                // The general file URI is replaced by whatever the upload call returns, before the
                // save request is sent.
                if (data.getFileUri() != null) {
                    data.setFileUri(interceptor.uploadDeathFile(data.getFileUri(), null));
                }
                // 猪场照片上传
                if (partnerData.getPigPen() != null && data.getPigPenFileUri() != null && data.getPigPenFileUri().size() > 0) {
                    data.setPigPenFileUri(interceptor.uploadDeathFile(data.getPigPenFileUri(),
                            "经度 "
                                    + partnerData.getPigPen().getLongitude()
                                    + "\n纬度 "
                                    + partnerData.getPigPen().getDimension()));
                }
                // The base call runs only after both uploads, so the save sees the upload results
                // rather than the original URIs. An exception thrown by an upload skips the save
                // entirely.
                return super.doBackgroundCall();
            }

            @Override
            public void onSuccess(ApiResult<String> result) {
                super.onSuccess(result);
                // The server message from the save result is passed to the view's commitSuccess.
                FarmerManagerActivityPresenterImpl.this.getView().commitSuccess(result.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                // Only the base error handling runs; the view gets no callback specific to this
                // screen.
                super.onError(e);
            }
        });
    }

    @Override
    public void getAreaProvData(final AreaRequest request) {
        // Loads the top-level region list for the given request.
        FuncDictionaryInterceptor.AreaDataLoader iDataLoader = new FuncDictionaryInterceptor.AreaDataLoader();
        LoadDataRunnable<AreaRequest, List<AreaModel>> runnable = new LoadDataRunnable<AreaRequest, List<AreaModel>>(this, iDataLoader, request) {
            @Override
            public void onSuccess(List<AreaModel> data) {
                super.onSuccess(data);
                // When the list is null or empty the view is not called, so it keeps whatever
                // province list it already has.
                if (data != null && data.size() > 0) {
                    FarmerManagerActivityPresenterImpl.this.getView().setProvData(data);
                }
            }
        };
        // setStartTask is turned off for every region and overseas lookup in this class, while
        // loadFarmerInfo keeps the runnable's default.
        runnable.setStartTask(false);
        loadData(runnable);
    }

    @Override
    public void getAreaData(final int type, AreaRequest request) {
        // Each case builds the same loader and runnable and differs only in which view setter
        // receives the list.
        switch (type) {
            case TYPE_CITY: {
                FuncDictionaryInterceptor.AreaDataLoader iDataLoader = new FuncDictionaryInterceptor.AreaDataLoader();
                LoadDataRunnable<AreaRequest, List<AreaModel>> runnable = new LoadDataRunnable<AreaRequest, List<AreaModel>>(this, iDataLoader, request) {
                    @Override
                    public void onSuccess(List<AreaModel> data) {
                        super.onSuccess(data);
                        if (data != null && data.size() > 0) {
                            FarmerManagerActivityPresenterImpl.this.getView().setCityData(data);
                        }
                    }
                };
                runnable.setStartTask(false);
                loadData(runnable);
                break;
            }
            case TYPE_COUNTY: {
                FuncDictionaryInterceptor.AreaDataLoader iDataLoader = new FuncDictionaryInterceptor.AreaDataLoader();
                LoadDataRunnable<AreaRequest, List<AreaModel>> runnable = new LoadDataRunnable<AreaRequest, List<AreaModel>>(this, iDataLoader, request) {
                    @Override
                    public void onSuccess(List<AreaModel> data) {
                        super.onSuccess(data);
                        if (data != null && data.size() > 0) {
                            FarmerManagerActivityPresenterImpl.this.getView().setCountyData(data);
                        }
                    }
                };
                runnable.setStartTask(false);
                loadData(runnable);
                break;
            }
            case TYPE_TOWN: {
                FuncDictionaryInterceptor.AreaDataLoader iDataLoader = new FuncDictionaryInterceptor.AreaDataLoader();
                LoadDataRunnable<AreaRequest, List<AreaModel>> runnable = new LoadDataRunnable<AreaRequest, List<AreaModel>>(this, iDataLoader, request) {
                    @Override
                    public void onSuccess(List<AreaModel> data) {
                        super.onSuccess(data);
                        // Unlike the other levels, town data reaches the view even when null or
                        // empty, and this case alone also hides the loading view after success.
                        FarmerManagerActivityPresenterImpl.this.getView().setTownData(data);
                        FarmerManagerActivityPresenterImpl.this.getView().showLoadingView(false);
                    }
                };
                runnable.setStartTask(false);
                loadData(runnable);
                break;
            }
        }


    }

    @Override
    public void getAbroadCountryData(String countryCode) {
        FuncDictionaryInterceptor.AbroadCountryDataLoader iDataLoader = new FuncDictionaryInterceptor.AbroadCountryDataLoader();
        LoadDataRunnable<String, List<AbroadAreaData>> runnable = new LoadDataRunnable<String, List<AbroadAreaData>>(this, iDataLoader, countryCode) {
            @Override
            public void onSuccess(List<AbroadAreaData> data) {
                super.onSuccess(data);
                if (data != null && data.size() > 0) {
                    FarmerManagerActivityPresenterImpl.this.getView().setAbroadCountryData(data);
                }
            }
        };
        runnable.setStartTask(false);
        loadData(runnable);

    }

    @Override
    public void getAbroadCityData(AreaRequest request) {
        FuncDictionaryInterceptor.AbroadCityDataLoader iDataLoader = new FuncDictionaryInterceptor.AbroadCityDataLoader();
        LoadDataRunnable<AreaRequest, List<AbroadAreaData>> runnable = new LoadDataRunnable<AreaRequest, List<AbroadAreaData>>(this, iDataLoader, request) {
            @Override
            public void onSuccess(List<AbroadAreaData> data) {
                super.onSuccess(data);
                if (data != null && data.size() > 0) {
                    FarmerManagerActivityPresenterImpl.this.getView().setAbroadCityData(data);
                }
            }
        };
        runnable.setStartTask(false);
        loadData(runnable);
    }

    @Override
    public void loadFarmerInfo(String farmerId) {
        FarmerContractRequest request = new FarmerContractRequest();
        request.setFarmerId(farmerId);
        FarmerInfoInteractor.FarmerDetailInfoDataLoader iDataLoader = new FarmerInfoInteractor.FarmerDetailInfoDataLoader();
        loadData(new LoadDataRunnable<FarmerContractRequest, FarmerInfoExData>(this, iDataLoader, request) {
            @Override
            public void onSuccess(FarmerInfoExData data) {
                super.onSuccess(data);
                FarmerManagerActivityPresenterImpl.this.getView().setFarmerDetailData(data);
            }
        });
    }

}

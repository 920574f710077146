/*
 * Backs the contract creation screen by loading the options it needs, handling the next-step and
 * save actions, and sending every result back to the view. Most methods follow the same pattern.
 * They build an interactor loader and a request, then hand both to loadData inside an anonymous
 * runnable whose callbacks push the outcome into the view. The immune plan, feeding plan and
 * settlement loaders report failure by passing null to the same setter used for success. The
 * pigpen address list is the exception: it calls apiService directly and subscribes on an Rx chain
 * bound to the view's lifecycle.
 */
package com.brireno.pig.manage.biz.pact;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.ApiObserver;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.biz.farmer.manage.bean.RespAddressItemBean;
import com.brireno.pig.manage.data.interactor.FarmerInfoInteractor;
import com.brireno.pig.manage.data.interactor.FuncDictionaryInterceptor;
import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.farmer.ContractCreateInfoDto;
import com.brireno.pig.manage.data.modelv1.farmer.ContractFeedDaysData;
import com.brireno.pig.manage.data.modelv1.farmer.ContractFindFeedDaysRequest;
import com.brireno.pig.manage.data.modelv1.farmer.ContractSaveRequestDto;
import com.brireno.pig.manage.data.modelv1.farmer.CreactContractInfoMode;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerSettlementTemplateModel;
import com.brireno.pig.manage.data.modelv1.farmer.QueryBaseImmunePlanDto;
import com.brireno.pig.manage.utils.RxUtils;

import java.util.List;

public class PactPresenter extends AppBasePresenter<IPactView> implements IPactPresenter{
    private static final String TAG = "PactPresenter";

    @Override
    public void getPigType(String tenantId,String organizeId,String farmerId) {
        // The three ids are copied into a feed-days request, and the returned list of contract pig
        // types is handed unchanged to the view's setPigType.
        FarmerInfoInteractor.ContractPigTypeDataLoader loader = new FarmerInfoInteractor.ContractPigTypeDataLoader();
        ContractFindFeedDaysRequest request = new ContractFindFeedDaysRequest();
        request.setTenantId(tenantId);
        request.setOrganizeId(organizeId);
        request.setFarmerId(farmerId);
        loadData(new LoadDataRunnable<ContractFindFeedDaysRequest, List<ContractFeedDaysData>>(this,loader, request) {
            @Override
            public void onSuccess(List<ContractFeedDaysData> contractFeedDaysData) {
                super.onSuccess(contractFeedDaysData);
                getView().setPigType(contractFeedDaysData);
            }
        });
    }

    @Override
    public void savePactInfo(ContractSaveRequestDto pactSave) {
        FarmerInfoInteractor.ContractInfoDataLoader loader = new FarmerInfoInteractor.ContractInfoDataLoader();
        // SaveDataRunnable delivers the whole ApiResult<String> to onSuccess rather than unwrapped
        // data. A successful save shows the contract-success state, and a failure reaches setError
        // after the base error handling has run.
        loadData(new SaveDataRunnable<ContractSaveRequestDto, String>(this,loader, pactSave) {
            @Override
            public void onSuccess(ApiResult<String> res) {
                super.onSuccess(res);
                getView().showContractSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                getView().setError();
            }
        });
    }

    //点击下一步按钮
    @Override
    public void nextPactInfo(ContractCreateInfoDto contractCreateInfoDto){
        FarmerInfoInteractor.ContractNextInfoDataLoader loader = new FarmerInfoInteractor.ContractNextInfoDataLoader();
        // Sent when the user moves to the next step. The returned CreactContractInfoMode goes
        // straight to setSangaoPrices, and an error goes to setError after the base handling.
        loadData(new LoadDataRunnable<ContractCreateInfoDto, CreactContractInfoMode>(this, loader, contractCreateInfoDto) {

            @Override
            public void onSuccess(CreactContractInfoMode mode) {
                getView().setSangaoPrices(mode);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().setError();
            }
        });
    }


    @Override
    public void loadSellTypeData(FuncDefineRequest request) {
        FuncDictionaryInterceptor.OrgByDefineDataLoader loader = new FuncDictionaryInterceptor.OrgByDefineDataLoader();
        // One dictionary loader serves two fields, so the request's source code decides which view
        // setter receives the data.
        loadData(new LoadDataRunnable<FuncDefineRequest, DataDefineSourceData>(this, loader, request) {
            @Override
            public void onSuccess(DataDefineSourceData data) {
                super.onSuccess(data);
                // A source code of "piglet_type" fills the piglet type field, and any other code,
                // including null, fills the sell type. Putting the constant first keeps a null
                // source code from throwing.
                if ("piglet_type".equals(request.getSourceCode())) {
                    getView().setPigLetType(data);
                } else {
                    getView().setSellType(data);
                }
            }
        });
    }

    @Override
    public void getDecimalDigit(FuncDefineRequest request) {
        // Asks the tenant-level dictionary for a single String value and passes it to
        // setDecimalDigit without parsing it.
        FuncDictionaryInterceptor.TenantByDefineDataLoader loader = new FuncDictionaryInterceptor.TenantByDefineDataLoader();
        loadData(new LoadDataRunnable<FuncDefineRequest, String>(this, loader, request) {
            @Override
            public void onSuccess(String decimalDigit) {
                super.onSuccess(decimalDigit);
                getView().setDecimalDigit(decimalDigit);
            }
        });

    }



    @Override
    public void getBaseImmunePlan(ContractCreateInfoDto contractCreateInfoDto) {
        FarmerInfoInteractor.QueryBaseImmunePlanDataLoader loader = new FarmerInfoInteractor.QueryBaseImmunePlanDataLoader();
        // The result type is the ApiResult wrapper itself, so the list is unwrapped here with
        // getData() before reaching the view.
        loadData(new LoadDataRunnable<ContractCreateInfoDto, ApiResult<List<QueryBaseImmunePlanDto>>>(this,loader, contractCreateInfoDto) {

            @Override
            public void onSuccess(ApiResult<List<QueryBaseImmunePlanDto>> res) {
                super.onSuccess(res);
                getView().setBaseImmunePlan(res.getData());
            }

            @Override
            public void onError(Throwable e) {
                // On failure the view receives null through the same setter, so setBaseImmunePlan
                // must accept null.
                getView().setBaseImmunePlan(null);
            }
        });
    }

    @Override
    public void getBaseFeedngPlan(ContractCreateInfoDto contractCreateInfoDto) {
        FarmerInfoInteractor.QueryBaseFeedingPlanDataLoader loader = new FarmerInfoInteractor.QueryBaseFeedingPlanDataLoader();
        // The feeding plan reuses QueryBaseImmunePlanDto as its element type, and it is unwrapped
        // and delivered to the view the same way as the immune plan.
        loadData(new LoadDataRunnable<ContractCreateInfoDto, ApiResult<List<QueryBaseImmunePlanDto>>>(this,loader, contractCreateInfoDto) {

            @Override
            public void onSuccess(ApiResult<List<QueryBaseImmunePlanDto>> res) {
                super.onSuccess(res);
                getView().setBaseFeedingPlan(res.getData());
            }

            @Override
            public void onError(Throwable e) {
                // A failed feeding-plan load reaches the view as a null list.
                getView().setBaseFeedingPlan(null);
            }
        });
    }




    @Override
    public void loadSettlementTypeData(FuncDefineRequest request) {
        FarmerInfoInteractor.PactSettlementDataLoader loader = new FarmerInfoInteractor.PactSettlementDataLoader();
        // Settlement templates come back wrapped in ApiResult and are unwrapped with getData().
        // Failure passes null to setSettlementType.
        loadData(new LoadDataRunnable<FuncDefineRequest, ApiResult<List<FarmerSettlementTemplateModel>>>(this,loader, request) {

            @Override
            public void onSuccess(ApiResult<List<FarmerSettlementTemplateModel>> farmerDefineData) {
                super.onSuccess(farmerDefineData);
                getView().setSettlementType(farmerDefineData.getData());
            }

            @Override
            public void onError(Throwable e) {
                getView().setSettlementType(null);
            }
        });
    }


    /**
     * 调用底层接口，加载猪舍地址
     * @param farmerId
     */
    @Override
    public void loadPigAddressList(String farmerId) {
        // switchSchedulers sets the threads the chain runs and delivers on, and bindLifeCycle ties
        // the subscription to the view's lifecycle. ApiObserver then hands the unwrapped list to
        // onDataSuccess.
        apiService.farmerPigpenQueryServiceImpl(farmerId)
                .compose(RxUtils.switchSchedulers())
               .compose(RxUtils.<List<RespAddressItemBean>>bindLifeCycle(getView()))
                .subscribe(new ApiObserver<List<RespAddressItemBean>>(this) {
                    @Override
                    public void onNetError(Throwable e) {

                    }

                    @Override
                    public void onDataSuccess(List<RespAddressItemBean> data) {
                        getView().setPigAddressList(data);
                    }
                });
    }
}

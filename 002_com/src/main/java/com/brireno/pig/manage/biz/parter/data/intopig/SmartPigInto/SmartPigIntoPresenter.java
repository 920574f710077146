/*
 * Drives the piglet-intake screen's server work: loading contracts, intake batches, intake plans
 * and dictionary data, saving an intake, returning one and acknowledging a warning. Most methods
 * build a request, create a loader from an interactor, and wrap both in a load, save or refresh
 * runnable that is passed to loadData. Each runnable's onSuccess calls the parent handler before
 * pushing the result to the view. saveIntoPigData and checkReceivePigletAuditMeeting instead call
 * apiService directly through an Rx chain and an ApiObserver. Results reach the screen through
 * getView().
 */
package com.brireno.pig.manage.biz.parter.data.intopig.SmartPigInto;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.ApiObserver;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.base.RefreshDataRunnable;
import com.brireno.pig.manage.base.SaveDataRunnable;
import com.brireno.pig.manage.data.interactor.FarmerInfoInteractor;
import com.brireno.pig.manage.data.interactor.FuncDictionaryInterceptor;
import com.brireno.pig.manage.data.interactor.WarningInteractor;
import com.brireno.pig.manage.data.interactor.YoungPigInteractor;
import com.brireno.pig.manage.data.interactor.event.EventBaseInteractor;
import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.PigPlansData;
import com.brireno.pig.manage.data.modelv1.PigPlansRequest;
import com.brireno.pig.manage.data.modelv1.SmartPigIntoReq;
import com.brireno.pig.manage.data.modelv1.event.RespYoungPigBatchDatas;
import com.brireno.pig.manage.data.modelv1.event.YoungPigBatchRequest;
import com.brireno.pig.manage.data.modelv1.event.YoungPigData;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractListRequest;
import com.brireno.pig.manage.data.modelv1.warning.WarningDto;
import com.brireno.pig.manage.utils.RxUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SmartPigIntoPresenter extends AppBasePresenter<ISmartPigIntoView> implements ISmartPigIntoPresenter {

    private static final String TAG = "SmartPigIntoPresenter";

    @Override
    public void loadContractList(FarmerContractListRequest request) {
        FarmerInfoInteractor.FarmerContractListLoader loader = new FarmerInfoInteractor.FarmerContractListLoader();
        // Every override in this class calls the parent handler first, so the base runnable's own
        // success or error handling runs before the view is updated.
        loadData(new LoadDataRunnable<FarmerContractListRequest, List<ContractsModel>>(this, loader, request) {
            @Override
            public void onSuccess(List<ContractsModel> contractsModels) {
                super.onSuccess(contractsModels);
                getView().setContractsList(contractsModels);
            }
        });
    }


    @Override
    public void getIntoPigPici(String farmerId, String contractId, Date intoPigDate) {
        YoungPigInteractor.YoungpigBatchLoader loader = new YoungPigInteractor.YoungpigBatchLoader();
        YoungPigBatchRequest request = new YoungPigBatchRequest();
        request.setContractId(contractId);
        request.setDate(intoPigDate);
        request.setFamerId(farmerId);
        loadData(new LoadDataRunnable<YoungPigBatchRequest, RespYoungPigBatchDatas>(this, loader, request) {
            @Override
            public void onSuccess(RespYoungPigBatchDatas respYoungPigBatchDatas) {
                super.onSuccess(respYoungPigBatchDatas);
                getView().setIntoPigPici(respYoungPigBatchDatas.getReceiveBatchInfoList());
                getView().setContractType(respYoungPigBatchDatas.standardFeedingMode);
            }

            // On failure the batch list is reset to null, so the view is updated whether the
            // request succeeds or fails.
            @Override
            public void onError(Throwable error) {
                super.onError(error);
                //一定要先清空批次
                getView().setIntoPigPici(null);
            }
        });
    }

    @Override
    public void saveIntoPigData(YoungPigData youngPigData,boolean isTotalPosition) {
      if (isTotalPosition){
          HashMap<String, String> map = new HashMap<>();
          map.put("contractId",youngPigData.getContractId());
          apiService.checkReceivePigletAuditMeetingServiceImpl(GsonUtils.toJson(map))
                  .compose(RxUtils.switchSchedulers())
                  .compose(RxUtils.bindLifeCycle(getView()))
                  .subscribe(new ApiObserver<Boolean>(this) {
                      @Override
                      public void onDataSuccess(Boolean aBoolean) {
                          if (aBoolean){
                              YoungPigInteractor.YoungpigDataLoader loader = new YoungPigInteractor.YoungpigDataLoader();
                              // SmartPigIntoPresenter.this is needed here because a plain this
                              // refers to the enclosing ApiObserver.
                              loadData(new SaveDataRunnable<YoungPigData, String>(SmartPigIntoPresenter.this, loader, youngPigData) {
                                  @Override
                                  public void onSuccess(ApiResult<String> apiResult) {
                                      super.onSuccess(apiResult);
                                      getView().savePIgDataSuccess("进苗成功.");
                                  }
                              });
                          }else {
                              ToastUtils.showShort("该养户无进苗过会信息，不能领料、领药及进苗，请及时上报进苗过会材料。");
                          }
                      }

                      @Override
                      public void onNetError(Throwable e) {

                      }
                  });

      }else {
          // This path skips the audit check but uses the same loader and success message as the
          // checked path.
          YoungPigInteractor.YoungpigDataLoader loader = new YoungPigInteractor.YoungpigDataLoader();
          loadData(new SaveDataRunnable<YoungPigData, String>(SmartPigIntoPresenter.this, loader, youngPigData) {
              @Override
              public void onSuccess(ApiResult<String> apiResult) {
                  super.onSuccess(apiResult);
                  getView().savePIgDataSuccess("进苗成功.");
              }
          });

      }
    }


    @Override
    public void saveIKnow(WarningDto warningDto) {
        WarningInteractor.saveDoKnowLoader loader = new WarningInteractor.saveDoKnowLoader();
        loadData(new SaveDataRunnable<WarningDto, String>(SmartPigIntoPresenter.this, loader, warningDto){
            @Override
            public void onSuccess(ApiResult<String> apiResult) {
                super.onSuccess(apiResult);
                getView().saveIKnowSuccess("退回成功.");
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
            }
        });
    }

    @Override
    public void returnSmartPigInto(SmartPigIntoReq param) {
        YoungPigInteractor.ReturnSmartPigIntoLoader loader = new YoungPigInteractor.ReturnSmartPigIntoLoader();
        loadData(new LoadDataRunnable<SmartPigIntoReq, String>(this, loader, param) {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                getView().returnSmartPigInto("退回成功.");
            }
        });
    }

    @Override
    public void queryReceivePlans(String contractId, String batchId) {
        PigPlansRequest request = new PigPlansRequest();
        request.setContractId(contractId);
        request.setBatchId("");
        request.setReceivedPiglet(false);
        YoungPigInteractor.PigPlansFactoryLoader loader = new YoungPigInteractor.PigPlansFactoryLoader();
        loadData(new RefreshDataRunnable<PigPlansRequest, List<PigPlansData>>(this, loader, request) {
            @Override
            public void onSuccess(List<PigPlansData> list) {
                super.onSuccess(list);
                getView().setIntoPigPlans(list);
            }

            // On failure setIntoPigPlans receives null, matching how the batch query handles
            // errors.
            @Override
            public void onError(Throwable error) {
                super.onError(error);
                getView().setIntoPigPlans(null);
            }
        });
    }


    @Override
    public void loadSellTypeData(FuncDefineRequest request) {
        FuncDictionaryInterceptor.OrgByDefineDataLoader loader = new FuncDictionaryInterceptor.OrgByDefineDataLoader();
        loadData(new LoadDataRunnable<FuncDefineRequest, DataDefineSourceData>(this, loader, request) {
            @Override
            public void onSuccess(DataDefineSourceData dataDefineSourceData) {
                super.onSuccess(dataDefineSourceData);
                getView().setSellType(dataDefineSourceData);
            }
        });
    }

    @Override
    public void checkNeedNoteInfo(String param) {
        EventBaseInteractor.FarmerReceivePigletsServiceSelectBatchImplLoader loader = new EventBaseInteractor.FarmerReceivePigletsServiceSelectBatchImplLoader();
        if (TextUtils.isEmpty(param)) {
            return;
        }
        loadData(new LoadDataRunnable<String, ApiResult<Boolean>>(this, loader, param) {
            @Override
            public void onSuccess(ApiResult<Boolean> booleanApiResult) {
                super.onSuccess(booleanApiResult);
                // Only the Boolean payload of the ApiResult reaches the view, not the wrapper
                // around it.
                getView().setNeedNoteStatus(booleanApiResult.getData());
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);

            }
        });
    }

    @Override
    public void checkReceivePigletAuditMeeting(String param) {
        apiService.checkReceivePigletAuditMeetingServiceImpl(param)
                .compose(RxUtils.switchSchedulers())
                .compose(RxUtils.bindLifeCycle(getView()))
                .subscribe(new ApiObserver<Boolean>(this) {
                    @Override
                    public void onDataSuccess(Boolean aBoolean) {

                    }

                    @Override
                    public void onNetError(Throwable e) {

                    }
                });
    }
}

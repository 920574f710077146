/*
 * Loads and changes one contract for the detail screen. Pig types and the contract detail are
 * fetched through interactor loaders and delivered to the view, and the tenant id for the detail
 * comes from the login state. A delete counts as successful only when the response code is 0 and
 * its data is not "false". The e-signature switch is queried through apiService with a JSON body
 * holding the current farmer id, and nothing is sent when there is no current farmer.
 */
package com.brireno.pig.manage.biz.pact.pactdetail;

import android.text.TextUtils;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.base.ApiObserver;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.data.interactor.FarmerInfoInteractor;
import com.brireno.pig.manage.data.interactor.event.EventBaseInteractor;
import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.brireno.pig.manage.data.modelv1.farmer.ContractFeedDaysData;
import com.brireno.pig.manage.data.modelv1.farmer.ContractFindFeedDaysRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractRequest;
import com.brireno.pig.manage.data.modelv1.farmer.ResultContractsModel;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.RxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PactDetailPresenter extends AppBasePresenter<IPactDetailView> implements IPactDetailPresenter {
    private static final String TAG = "PactDetailPresenter";

    @Override
    public void getPigType(String tenantId,String organizeId,String farmerId) {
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
    public void getContractDetail(String farmerId, String contractId) {
        FarmerInfoInteractor.FarmerContractInfoLoader loader = new FarmerInfoInteractor.FarmerContractInfoLoader();
        FarmerContractRequest request=new FarmerContractRequest();
        request.setFarmerId(farmerId);
        request.setContractId(contractId);
        // The tenant id comes from the current login info rather than from a parameter.
        request.setTenantId(IAppState.Factory.build().getLoginInfo().getTenantId());
        loadData(new LoadDataRunnable<FarmerContractRequest,ResultContractsModel>(this, loader,request) {
            @Override
            public void onSuccess(ResultContractsModel resultContractsModel) {
                super.onSuccess(resultContractsModel);
                getView().setPactDetail(resultContractsModel);
            }
        });
    }

    /**
     * 删除合同
     * @param dto
     */
    @Override
    public void deletePactEvent(DeleteEevntDto dto) {
        EventBaseInteractor.DeleteEventLoader loader = new EventBaseInteractor.DeleteEventLoader();
        loadData(new LoadDataRunnable<DeleteEevntDto, ApiResult<String>>(this,loader, dto) {
            @Override
            public void onSuccess(ApiResult<String> res) {
                super.onSuccess(res);
                // Code 0 with data "true" or null calls commitSuccess. Code 0 with data "false"
                // shows the failure message, and so does any nonzero code, whatever its data.
                if(res.getCode()== 0){
                    if("false".equals(res.getData())){
                        getView().showMsg("删除失败");
                    }else {
                        getView().commitSuccess();
                    }
                }else {
                    getView().showMsg("删除失败");
                }
            }
        });
    }

    @Override
    public void queryEsignSwitchServiceImpl() {
        String farmerId=AppUtils.getCurrentFarmerId();
        // With a null or empty farmer id no request is made, and the view gets no callback.
        if(TextUtils.isEmpty(farmerId)){
            return;
        }
        Map<String,Object> paramsMap=new HashMap<>();
        paramsMap.put("farmerId",farmerId);
        // The map is serialized to a JSON object with a single farmerId entry before it is sent.
        apiService.queryEsignSwitchServiceImpl(helper.toJson(paramsMap))
                .compose(RxUtils.<ApiResult<Boolean>>switchSchedulers())
                .compose(RxUtils.<Boolean>bindLifeCycle(getView()))
                .subscribe(new ApiObserver<Boolean>(this) {
                    @Override
                    public void onNetError(Throwable e) {
                        // A network failure reports the switch as off.
                        getView().setEsignSwitch(false);
                    }

                    @Override
                    public void onDataSuccess(Boolean data) {
                       // A null flag leaves the view untouched, while true or false is passed
                       // through.
                       if(data!=null){
                           getView().setEsignSwitch(data);
                       }
                    }
                });
    }
}

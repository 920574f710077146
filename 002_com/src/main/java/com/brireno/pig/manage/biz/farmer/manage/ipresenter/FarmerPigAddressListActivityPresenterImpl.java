/*
 * Presenter for the farmer's pig farm address list. It loads the farmer's details through the
 * shared detail loader, and queries and deletes pig farms through direct apiService calls. Those
 * calls send a JSON body built from a map, switch schedulers, and bind to the view's lifecycle.
 * Results reach the view through setAddressList and deleteSuccess.
 */
package com.brireno.pig.manage.biz.farmer.manage.ipresenter;

import com.blankj.utilcode.util.GsonUtils;
import com.brireno.pig.manage.base.ApiObserver;
import com.brireno.pig.manage.base.AppBasePresenter;
import com.brireno.pig.manage.base.LoadDataRunnable;
import com.brireno.pig.manage.biz.farmer.manage.bean.RespAddressItemBean;
import com.brireno.pig.manage.biz.farmer.manage.iview.IFarmerPigAddressListActivityView;
import com.brireno.pig.manage.data.interactor.FarmerInfoInteractor;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FarmerPigAddressListActivityPresenterImpl extends AppBasePresenter<IFarmerPigAddressListActivityView> implements IFarmerPigAddressListActivityPresenter {

    @Override
    public void loadFarmerInfo(String farmerId) {
        FarmerContractRequest request = new FarmerContractRequest();
        request.setFarmerId(farmerId);
        FarmerInfoInteractor.FarmerDetailInfoDataLoader iDataLoader = new FarmerInfoInteractor.FarmerDetailInfoDataLoader();
        loadData(new LoadDataRunnable<FarmerContractRequest, FarmerInfoExData>(this, iDataLoader, request) {
            @Override
            public void onSuccess(FarmerInfoExData data) {
                super.onSuccess(data);
                FarmerPigAddressListActivityPresenterImpl.this.getView().setFarmerDetailData(data);
            }
        });
    }

    /**
     * 根据农户ID，查询猪场地址列表
     *
     * @param farmerId 农户ID
     */
    @Override
    public void queryPigAddressList(String farmerId) {

        // The JSON body has the single key farmerId.
        Map<String, Object> req = new HashMap<>();
        req.put("farmerId", farmerId);

        apiService.farmerPigpenQueryServiceImpl(GsonUtils.toJson(req))
                .compose(RxUtils.switchSchedulers())
                .compose(RxUtils.bindLifeCycle(getView()))
                .subscribe(new ApiObserver<List<RespAddressItemBean>>(this) {

                               @Override
                               public void onDataSuccess(List<RespAddressItemBean> dataList) {
                                   List<RespAddressItemBean> addressList;
                                   // A null list becomes an empty one, so the view always receives
                                   // a non-null list and can show an empty state.
                                   if (dataList == null) {
                                       addressList = new ArrayList<>();
                                   } else {
                                       addressList = dataList;
                                   }
                                   FarmerPigAddressListActivityPresenterImpl.this.getView().setAddressList(addressList);
                               }

                               // Network errors are swallowed here, so the view is not updated and
                               // keeps its previous list.
                               @Override
                               public void onNetError(Throwable e) {
                               }
                           }
                );
    }

    /**
     * 根据猪场ID，删除猪场地址
     *
     * @param itemBean 待删除的猪场
     * @param pos      该猪场在列表中的位置
     */
    @Override
    public void deletePigFarm(RespAddressItemBean itemBean, int pos) {

        Map<String, Object> req = new HashMap<>();
        // The farm is identified by its uid, sent under the key pigPenId.
        req.put("pigPenId", itemBean.getUid());

        // Lifecycle binding is applied before the scheduler switch here, the reverse of the order
        // used in queryPigAddressList.
        apiService.farmerPigpenDeleteServiceImpl(GsonUtils.toJson(req))
                .compose(RxUtils.bindLifeCycle(getView()))
                .compose(RxUtils.switchSchedulers())
                .subscribe(new ApiObserver<String>(this) {
                    @Override
                    public void onDataSuccess(String result) {
                        // The server result is ignored; only the position given by the caller is
                        // passed back, so the view can remove that row.
                        FarmerPigAddressListActivityPresenterImpl.this.getView().deleteSuccess(pos);
                    }

                    @Override
                    public void onNetError(Throwable e) {
                        // A network failure only shows a centered toast; the list is left
                        // unchanged.
                        AppUtils.centerToast("删除失败");
                    }
                });
    }
}

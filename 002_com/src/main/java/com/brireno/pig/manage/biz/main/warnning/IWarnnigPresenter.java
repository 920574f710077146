/*
 * Declares the request side of a warning screen's presenter. Each method takes a query object, an
 * id or nothing, and returns void, so no result comes back through a return value. IWarnnigView
 * declares setters whose argument types line up with several of these loads.
 */
package com.brireno.pig.manage.biz.main.warnning;

import com.brireno.pig.manage.data.modelv1.alertinfo.CareFarmerAlertDto;
import com.brireno.pig.manage.data.modelv1.alertinfo.DeatchAlertDto;
import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertDto;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractListRequest;
import com.brireno.pig.manage.data.modelv1.warning.WarningDto;
import com.brireno.pig.manage.data.request.UnConfirmEsignReq;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

/**
 * Binding IPresenter to IWarnnigView ties any implementation to that view type.
 */
public interface IWarnnigPresenter extends IPresenter<IWarnnigView> {
    void LoadWarningCount(FarmerEventAlertDto obj);

    /**
     * UserWarningtype is passed alongside the DTO, and the view's setWarningInfo also receives a
     * warning type string next to its list.
     */
    void LoadWarningInfo(FarmerEventAlertDto obj, String UserWarningtype);

    void LoadFarmerInfo(FarmerEventAlertDto obj);

    void LoadHighDeath(DeatchAlertDto obj);

    void LoadCareFarmer(CareFarmerAlertDto obj);

    void saveIKnow(WarningDto warning);

    void queryWorkOrderSystemInfoImpl();

    void queryDeathReportMessageImp();

    void loadFarmerList();

    void loadContractList(FarmerContractListRequest request);

    void loadOrderInfo(String orderNo);

    void loadWqrOrders(UnConfirmEsignReq request);
}

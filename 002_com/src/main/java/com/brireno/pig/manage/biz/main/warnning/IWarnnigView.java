/*
 * Declares the callbacks a warning screen exposes for pushing data into its UI. Most of them take
 * a result list or DTO for one section: counts, alert lists, care items, high-death rows, work
 * orders, contracts or unconfirmed orders. showDoMsg takes a title and a message, and setfarmer
 * takes nothing. The interface fixes only signatures and leaves to the caller when, and in which
 * order, each one is called.
 */
package com.brireno.pig.manage.biz.main.warnning;

import com.brireno.pig.manage.data.model.FarmerEventDeathReportMessageModel;
import com.brireno.pig.manage.data.model.QueryWorkOrderBean;
import com.brireno.pig.manage.data.model.QueryWorksheetSummaryRes;
import com.brireno.pig.manage.data.model.WqrOrder;
import com.brireno.pig.manage.data.modelv1.alertinfo.CareFarmerAlertInfo;
import com.brireno.pig.manage.data.modelv1.alertinfo.DeatchAlertInfo;
import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertInfo;
import com.brireno.pig.manage.data.modelv1.alertinfo.WarningFarmerInfoDto;
import com.brireno.pig.manage.data.modelv1.alertinfo.WarningInfoCountDto;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IWarnnigView extends IView {

    void setWarningCount(WarningInfoCountDto warninginfos);

    /**
     * Takes a type string alongside the list, mirroring the second argument of LoadWarningInfo in
     * IWarnnigPresenter.
     */
    void setWarningInfo(List<FarmerEventAlertInfo> farmerEventAlertInfos, String warningType);

    void setWaitCare(List<CareFarmerAlertInfo> infos);

    void setFarmerInfo(List<WarningFarmerInfoDto> infos);

    void setHighDeathData(List<DeatchAlertInfo> infos);

    /**
     * Unlike the other setters, it carries display text rather than data objects.
     */
    void showDoMsg(String title, String msg);

    void setQueryWorkOrderInfo(List<QueryWorkOrderBean> workOrderBeanList);

    void setDeathWaitDeal(List<FarmerEventDeathReportMessageModel> datas);

    void setfarmer();

    void setContractsList(List<ContractsModel> data);

    void setOrderInfo(QueryWorksheetSummaryRes result);

    void setWqrOrders(List<WqrOrder> orders);
}

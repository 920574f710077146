/*
 * View callbacks for the pig-address list screen. They receive farmer details and the address
 * items, and deleteSuccess is given the list position of the removed row.
 */
package com.brireno.pig.manage.biz.farmer.manage.iview;

import com.brireno.pig.manage.biz.farmer.manage.bean.RespAddressItemBean;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IFarmerPigAddressListActivityView extends IView {

    void setFarmerDetailData(FarmerInfoExData farmerDetailData);

    void setAddressList(List<RespAddressItemBean> data);

    void deleteSuccess(int position);
}

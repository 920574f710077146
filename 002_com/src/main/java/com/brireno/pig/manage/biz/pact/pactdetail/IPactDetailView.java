/*
 * Callbacks for the contract detail screen: receive the contract detail and its pig types, confirm
 * a successful delete, and receive the e-signature switch flag.
 */
package com.brireno.pig.manage.biz.pact.pactdetail;

import com.brireno.pig.manage.data.modelv1.farmer.ContractFeedDaysData;
import com.brireno.pig.manage.data.modelv1.farmer.ResultContractsModel;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IPactDetailView extends IView {

    void setPactDetail(ResultContractsModel data);

    void setPigType(List<ContractFeedDaysData> pigTypes);

    void commitSuccess();

    void setEsignSwitch(Boolean switchFlag);
}

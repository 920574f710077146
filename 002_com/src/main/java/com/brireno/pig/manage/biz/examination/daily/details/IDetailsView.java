/*
 * Callbacks the details screen implements; DetailsPresenter calls setUserInfo or setDetailsInfo
 * with the loaded data when the matching request succeeds.
 */
package com.brireno.pig.manage.biz.examination.daily.details;

import com.brireno.pig.manage.data.model.InpectionDetailsData;
import com.brireno.pig.manage.data.model.InpectionUserDetailsData;
import com.torradex.app.basic.androidboot.mvp.IView;

public interface IDetailsView extends IView {

    void setUserInfo(InpectionUserDetailsData data);
    void setDetailsInfo(InpectionDetailsData data);
}

/*
 * Declares the presenter calls for this index screen, each loading data for an ImyworkIndexView,
 * two of them taking a QuotaServiceDto.
 */
package com.brireno.pig.manage.biz.main.mywork.index;

import com.brireno.pig.manage.data.modelv1.mywork.QuotaServiceDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface ImyworkIndexPresenter extends IPresenter<ImyworkIndexView>{
     void loadIndexData(QuotaServiceDto quotaServiceDto);
     void loadFarmerList();
     void queryOrgRoles(QuotaServiceDto quotaServiceDto);
}

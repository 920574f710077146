/*
 * Declares the callbacks a presenter uses to hand this screen its QuotaInfo with a finishFresh
 * flag and its RolesModel list.
 */
package com.brireno.pig.manage.biz.main.mywork.index;

import com.brireno.pig.manage.data.modelv1.RolesModel;
import com.brireno.pig.manage.data.modelv1.mywork.QuotaInfo;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface ImyworkIndexView extends IView{
    void setIndexData(QuotaInfo quotaInfo,boolean finishFresh);
    void setOrgRoles(List<RolesModel> rolesModels);
}

/*
 * View contract that receives the loaded indicator rows for the list screen to show.
 */
package com.brireno.pig.manage.biz.main.mywork.index.indexinfo;

import com.brireno.pig.manage.data.modelv1.mywork.QuotaDetailInfo;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IIndexInfoView extends IView {
    void setData(List<QuotaDetailInfo> quotaList);
}

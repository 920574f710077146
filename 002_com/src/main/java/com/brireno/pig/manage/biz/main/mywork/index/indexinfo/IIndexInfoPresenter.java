/*
 * Presenter contract for the indicator list screen, loading the rows that match the given query
 * DTO.
 */
package com.brireno.pig.manage.biz.main.mywork.index.indexinfo;

import com.brireno.pig.manage.data.modelv1.mywork.QuotaDetailInfoDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IIndexInfoPresenter extends IPresenter<IIndexInfoView> {
    void getIndexInfoData(QuotaDetailInfoDto quotaDetailInfoDto);
}

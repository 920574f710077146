package com.brireno.pig.manage.biz.parter.data.materielRequest.immuneRequest.additionalImmune;

import com.brireno.pig.manage.data.modelv1.materielRequest.BaseRequest;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

/**
 * 追加疫苗类型数据获取接口
 */

public interface IAdditionalImmunePresenter extends IPresenter<IAdditionalImmuneView> {
    /**
     * 获取免疫类型列表
     * @param request BaseRequest
     */
    void getImmuneTypeListRequest(BaseRequest request);
}

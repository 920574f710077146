package com.brireno.pig.manage.biz.parter.data.materielRequest.immuneRequest.additionalImmune;

import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

/**
 * 追加疫苗类型数据展示接口
 */

public interface IAdditionalImmuneView extends IView {
    /**
     * 返回下拉列表数据 设置给ui
     * @param resultData 类型集合
     */
    void setImmuneListTypeData(List<DataDefineData> resultData);
}

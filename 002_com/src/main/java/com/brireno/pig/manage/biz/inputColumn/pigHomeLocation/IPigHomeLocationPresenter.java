/*
 * Presenter contract for the pigpen and pen picker: two lookups, one by a batch request and one by
 * farmer id, both answering through the view's setPigpenListData.
 */
package com.brireno.pig.manage.biz.inputColumn.pigHomeLocation;

import com.brireno.pig.manage.data.request.QueryPigpenQuantityByFarmerBatchRequestDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

/**
 * 选择入住猪舍与栏位
 *
 */

public interface IPigHomeLocationPresenter extends IPresenter<IPigHomeLocationView> {

    void LoadPigpenQuantityLoader(QueryPigpenQuantityByFarmerBatchRequestDto dto);
    /**
     * 查看养殖户下的猪舍列表
     * @param farmerId
     */
    void loadPigpenListData(String farmerId);
}

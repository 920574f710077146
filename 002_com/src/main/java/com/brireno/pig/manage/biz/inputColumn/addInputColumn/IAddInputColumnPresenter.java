/*
 * Declares the two requests the add-input-column view can hand to its presenter: saving a farmer
 * transfer event from its request DTO, and loading pigpen quantities for a farmer batch.
 */
package com.brireno.pig.manage.biz.inputColumn.addInputColumn;

import com.brireno.pig.manage.data.request.FarmerEventTransferRequestDto;
import com.brireno.pig.manage.data.request.QueryPigpenQuantityByFarmerBatchRequestDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IAddInputColumnPresenter extends IPresenter<IAddInputColumnView> {

    void SaveInputColumnLoader(FarmerEventTransferRequestDto dto);

    /**
     * 查看养殖户下的猪舍列表和契约同批次的当前床位可用数量
     * @param dto
     */
    void LoadPigpenQuantityLoader(QueryPigpenQuantityByFarmerBatchRequestDto dto);
}

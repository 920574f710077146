/*
 * Presenter contract for the field layout screen: one request that loads a building's layout for a
 * given batch.
 */
package com.brireno.pig.manage.biz.settlement.pigpenFieldSelect;

import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IPigpenFieldSelectPresenter extends IPresenter<IPigpenFieldSelectView> {

    /**
     * 获取某栋猪舍电子栏位图
     * @param buildingId
     * @param batchId
     */
    public void queryBatchPigpenFieldLayout(String buildingId,String batchId);
}

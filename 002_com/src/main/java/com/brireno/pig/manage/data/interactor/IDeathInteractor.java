/*
 * Declares death and cull event operations: loading a batch segment's plan, obtaining a virtual
 * number, saving a death record and paging death history. Plan loading and the virtual number
 * return bare values. Saving and history come wrapped in ApiResult. Factory.build creates a new
 * DeathInteractor.
 */
package com.brireno.pig.manage.data.interactor;

import com.brireno.pig.manage.api.ApiResult;
import com.brireno.pig.manage.biz.BizException;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.DeathData;
import com.brireno.pig.manage.data.modelv1.DeathPlanData;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.event.DeathDetailData;
import com.brireno.pig.manage.data.modelv1.event.QueryDeathDetailRequest;
import com.brireno.pig.manage.data.modelv1.event.VirtualNumberData;
import com.torradex.app.basic.androidboot.mvp.IInteractor;

import java.io.IOException;

public interface IDeathInteractor extends IInteractor {

    class Factory {
        public static IDeathInteractor build() {
            return new DeathInteractor();
        }
    }

    //获取某个批次下某一段的死淘计划
    DeathPlanData loadPlanData(BatchRequest request) throws IOException, BizException;

    /**
     * Takes a VirtualNumberData and returns a bare String instead of an ApiResult.
     */
    String virtualNumberModel(VirtualNumberData virtualNumberData) throws IOException, BizException;

    /**
     * Saving returns ApiResult<String>, so callers check the wrapped result in addition to
     * catching IOException and BizException.
     */
    ApiResult<String> saveDeathModel(DeathData deathData) throws IOException, BizException;

    //获取死淘事件历史数据
    ApiResult<PageResult<DeathDetailData>> getDeathDetailData(QueryDeathDetailRequest request) throws IOException, BizException;


}

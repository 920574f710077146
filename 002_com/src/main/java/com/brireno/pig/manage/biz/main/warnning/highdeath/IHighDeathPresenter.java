/*
 * Presenter contract for the high-death screen: a single call that starts loading alerts for a
 * given query DTO.
 */
package com.brireno.pig.manage.biz.main.warnning.highdeath;

import com.brireno.pig.manage.data.modelv1.alertinfo.DeatchAlertDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IHighDeathPresenter extends IPresenter<IHighDeathView> {

    /**
     * 加载高死亡率预警的数据
     */
    public void LoadHighDeath( DeatchAlertDto dto);

}

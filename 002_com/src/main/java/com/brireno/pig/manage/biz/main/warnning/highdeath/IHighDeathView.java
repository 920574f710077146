/*
 * View contract that receives the loaded high-death alerts, or null when the presenter's load
 * fails.
 */
package com.brireno.pig.manage.biz.main.warnning.highdeath;

import com.brireno.pig.manage.data.modelv1.alertinfo.DeatchAlertInfo;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IHighDeathView extends IView {

    void setHighDeath(List<DeatchAlertInfo> deathInfoList);
}

/*
 * View contract for the matching presenter: setWarningInfo receives a list of
 * LeaderWannigItemData, and showDoMsg receives a message together with a warning id.
 */
package com.brireno.pig.manage.biz.main.warnning.LeaderWarnnig;

import com.brireno.pig.manage.data.modelv1.alertinfo.LeaderWannigItemData;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface ILeaderWarnnigView extends IView {
    void setWarningInfo(List<LeaderWannigItemData> data);

    void showDoMsg(String msg, String warningId);
}

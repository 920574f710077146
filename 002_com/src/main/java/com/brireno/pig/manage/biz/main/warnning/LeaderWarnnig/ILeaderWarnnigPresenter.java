/*
 * Presenter contract tied to ILeaderWarnnigView through IPresenter; loadWarningData takes a
 * WarningLeaderReq, and saveIKnow takes a single WarningDto.
 */
package com.brireno.pig.manage.biz.main.warnning.LeaderWarnnig;

import com.brireno.pig.manage.data.modelv1.warning.WarningDto;
import com.brireno.pig.manage.data.modelv1.warning.WarningLeaderReq;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface ILeaderWarnnigPresenter extends IPresenter<ILeaderWarnnigView> {
    void loadWarningData(WarningLeaderReq req);

    void saveIKnow(WarningDto warningDto);
}

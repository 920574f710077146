/*
 * Declares the presenter contract for the warning-history screen: the view passes in a filled
 * query DTO to load alarm history.
 */
package com.brireno.pig.manage.biz.main.warnning.WarnningHistory;

import com.brireno.pig.manage.data.modelv1.QueryAlarmHistoryDto;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IWarnningHistoryPresenter extends IPresenter<IWarnningHistoryView> {
    void loadWarnningHistoryData(QueryAlarmHistoryDto queryAlarmHistoryDto);
}

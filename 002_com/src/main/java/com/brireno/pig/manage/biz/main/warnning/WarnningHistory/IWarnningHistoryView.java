/*
 * Declares the view callback through which the presenter delivers loaded alarm-history rows back
 * to the warning-history screen.
 */
package com.brireno.pig.manage.biz.main.warnning.WarnningHistory;

import com.brireno.pig.manage.data.modelv1.QueryAlarmHistoryResultDto;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IWarnningHistoryView extends IView {
    void setWarnningHistoryData(List<QueryAlarmHistoryResultDto> list);
}

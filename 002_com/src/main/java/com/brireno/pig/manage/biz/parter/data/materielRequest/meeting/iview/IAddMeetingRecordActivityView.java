/*
 * View contract for the meeting-record screen: receive a list of ResMeetingItemBean records, and
 * get success callbacks for delete and cancel.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.iview;

import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.ResMeetingItemBean;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IAddMeetingRecordActivityView extends IView {

    void setPageResultInfo(List<ResMeetingItemBean> list);

    void deleteSuccess();

    void cancelSuccess();
}

/*
 * Presenter contract for the pending-audit activity: query the audits of an organization, cancel a
 * meeting by id, and send an approval built from a ReqCheckAgreen, reporting to an
 * ICheckPendingActivityView.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.ipresenter;

import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.req.ReqCheckAgreen;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.iview.ICheckPendingActivityView;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface ICheckPendingActivityPresenter extends IPresenter<ICheckPendingActivityView> {

    void queryReceivePigletAuditByOrgIdServiceImpl(String orgId);
    void cancelMeeting(String meetingId);
    void agreenMeeting(ReqCheckAgreen agreen);
}

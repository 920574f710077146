/*
 * Presenter contract for the add-meeting screen: save a meeting from a ReqAddMeetingBean, and
 * start a file upload that takes no arguments.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.ipresenter;

import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.req.ReqAddMeetingBean;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.iview.IAddMeetingActivityView;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IAddMeetingActivityPresenter extends IPresenter<IAddMeetingActivityView> {
    void saveReceivePigletAuditServiceImpl(ReqAddMeetingBean bean);

    void fileupload();
}

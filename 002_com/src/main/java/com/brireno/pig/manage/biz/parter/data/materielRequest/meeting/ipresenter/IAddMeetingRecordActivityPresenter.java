/*
 * Presenter contract for the meeting-record screen: load the records of an organization id and
 * cancel one meeting by its id.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.ipresenter;

import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.iview.IAddMeetingRecordActivityView;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface IAddMeetingRecordActivityPresenter extends IPresenter<IAddMeetingRecordActivityView> {

    void loadMeetingRecord(String orgId);

    void cacelMeeting(String meetingId);
}

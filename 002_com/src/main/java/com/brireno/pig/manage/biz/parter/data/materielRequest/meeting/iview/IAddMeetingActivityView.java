/*
 * View contract for the add-meeting screen with a single saveSuccess callback.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.iview;

import com.torradex.app.basic.androidboot.mvp.IView;

public interface IAddMeetingActivityView extends IView {
    void saveSuccess();
}

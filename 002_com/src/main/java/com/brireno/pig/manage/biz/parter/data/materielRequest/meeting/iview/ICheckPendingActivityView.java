/*
 * View contract for the pending-audit activity: receive the pending ResMeetingItemBean list, and
 * get success callbacks for cancel and approval.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.iview;

import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.ResMeetingItemBean;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface ICheckPendingActivityView extends IView {

    void setPendingInfo(List<ResMeetingItemBean> list);

    void cancelSuccess();

    void agreenSuccess();
}

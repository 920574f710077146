/*
 * Presenter contract for the audit-list fragment, implemented here by
 * CheckPendingFragmentPresenterImpl: send an approval from a ReqCheckAgreen, and query audits for
 * an organization id.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.ipresenter;

import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.req.ReqCheckAgreen;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.iview.IUnCheckOrCheckCompleteFragment;
import com.torradex.app.basic.androidboot.mvp.IPresenter;

public interface ICheckPendingFragmentPresenter extends IPresenter<IUnCheckOrCheckCompleteFragment> {

    void agreenMeeting(ReqCheckAgreen agreen);
    void queryReceivePigletAuditByOrgIdServiceImpl(String orgId);
}

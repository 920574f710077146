/*
 * View contract driven by CheckPendingFragmentPresenterImpl, which passes null to
 * setRecyclerViewData on failure or a null response and calls setTotalCount only for page 1.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.iview;

import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.ResMeetingItemBean;
import com.torradex.app.basic.androidboot.mvp.IView;

import java.util.List;

public interface IUnCheckOrCheckCompleteFragment extends IView {
    void setRecyclerViewData(List<ResMeetingItemBean> list);

    void cancelSuccess();

    void agreenSuccess();

    void setTotalCount(int totalCount);
}

/*
 * Shows two tabs over a ViewPager. Each tab holds an UnCheckOrCheckCompleteFragment, created with
 * index 0 for the first tab and 1 for the second. The tab layout and pager are linked in onCreate
 * after the base setup. Tapping a tab switches the pager page, and the back icon closes the
 * screen. The callbacks from the view interface do nothing here.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.adapter.AdapterCheckPending;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.ResMeetingItemBean;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.ipresenter.CheckPendingActivityPresenterImpl;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.ipresenter.ICheckPendingActivityPresenter;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.iview.ICheckPendingActivityView;
import com.brireno.pig.manage.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckPendingActivity extends AppBaseActivity<ICheckPendingActivityPresenter> implements ICheckPendingActivityView {


    SlidingTabLayout common_tablayout;
    TextView tv_left_title;
    ViewPager vp_content;


    /**
     * Initialised empty so that they are never null.
     */
    private List<ResMeetingItemBean> resCheckPendingBeans = new ArrayList<>();
    private List<ResMeetingItemBean> unCheckBeans = new ArrayList<ResMeetingItemBean>();
    private List<ResMeetingItemBean> checkComplete = new ArrayList<ResMeetingItemBean>();
    AdapterCheckPending adapterCheckPending;
    /**
     * Starts at 0, the first tab.
     */
    private int tabIndex = 0;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_check_pending);
        AppUtils.immersionBarStatusBar(this);
        // The title is set to a fixed string rather than taken from the intent.
        tv_left_title.setText("进苗过会审核");
    }



    @Override
    protected ICheckPendingActivityPresenter initPresenter() {
        return new CheckPendingActivityPresenterImpl();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because it uses common_tablayout and vp_content, which must
        // already be bound.
        initTab();
    }

    private void initTab() {
        // Titles match fragments by index, so the first title labels newInstance(0) and the second
        // labels newInstance(1).
        String[] mTitles = {
                "待审核"
                , "已审核"
        };
        ArrayList<Fragment> mFragments = new ArrayList<>();
        mFragments.add(UnCheckOrCheckCompleteFragment.newInstance(0));
        mFragments.add(UnCheckOrCheckCompleteFragment.newInstance(1));
        // Builds the pager's content from the fragment list using this activity and attaches the
        // titles as tab labels.
        common_tablayout.setViewPager(vp_content, mTitles, this, mFragments);
        common_tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Keeps the pager on the tapped tab. Reselecting the current tab does nothing.
                vp_content.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * Only the back icon's id is handled; any other id falls through with no effect.
     */
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回键
                finish();
                break;
        }
    }

    /**
     * Required by ICheckPendingActivityView; this screen takes no action on it.
     */
    @Override
    public void agreenSuccess() {

    }

    @Override
    public void cancelSuccess() {

    }

    /**
     * Receives a list from the presenter but does not store or show it.
     */
    @Override
    public void setPendingInfo(List<ResMeetingItemBean> beans) {

    }

}

/*
 * Shows a two-tab pager for reviewing transfer requests, with one AuditPigTransferFragment per
 * tab. The first tab asks its fragment for pending items and the second for approved and rejected
 * ones. onCreate binds the toolbar, sets up the action bar and builds the pager. The first tab's
 * data is loaded once, when the window first gains focus. After that, each tab selection makes the
 * page-change listener reload that tab's fragment.
 */
package com.brireno.pig.manage.biz.main.mywork.pigTransfer.pigTransferActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.CommonActivity;
import com.brireno.pig.manage.biz.main.mywork.pigTransfer.AuditPigTransferFragment;
import com.brireno.pig.manage.view.PagerSlidingTabStrip;
import com.brireno.pig.manage.view.QTTFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AuditPigTransferActivity extends CommonActivity{

    private static final String TAG = AuditPigTransferActivity.class.getSimpleName();
    Toolbar toolbar;
    private PagerSlidingTabStrip mPageTabs;
    private ViewPager mPager;
    private QTTFragmentPagerAdapter<Fragment> pagerAdapter;
    /**
     * Index order here must match the tab titles and the positions handled in onPageSelected,
     * because the adapter pairs titles and fragments by index.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Status filter passed to loadData for the first tab.
     */
    private static final String TYPE_ING="wait_approve";
    /**
     * Filter for the second tab: two statuses joined by a comma in a single string.
     */
    private static final String TYPE_FINISH="approved,rejected";
    /**
     * Cleared after the first focus gain, so the initial load runs only once.
     */
    boolean isFrist = true;
    /**
     * Records the last selected page; initOtherView uses it as the starting page, which is 0 on a
     * fresh instance.
     */
    private int currentTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // fragments are rebuilt in initOtherView, so the saved ones are not restored
        super.onCreate(null);
        setContentView(R.layout.activity_audit_pig_transfer);
        // Must run before initToolbar, because toolbar stays null until the binder assigns it.
        ButterKnife.bind(this);
        initToolbar();
        initOtherView();
    }
    private void initToolbar() {
        toolbar.setTitle("转群申请审核");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    private void initOtherView() {
        // Tab titles, matched to the fragments by position.
        String[] listPlanTab = getResources().getStringArray(R.array.tab_names_ListPlanManagement);
        mPageTabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        mPager = (ViewPager) findViewById(R.id.pager);
        // A limit of 2 keeps both pages attached, so switching tabs does not destroy either
        // fragment.
        mPager.setOffscreenPageLimit(2);
        fragments.add(AuditPigTransferFragment.newInstance());
        fragments.add(AuditPigTransferFragment.newInstance());
        pagerAdapter = new QTTFragmentPagerAdapter<>(getSupportFragmentManager(), fragments, listPlanTab);
        mPager.setAdapter(pagerAdapter);
        mPageTabs.setViewPager(mPager);
        mPageTabs.setOnPageChangeListener(onPageChangeListener);
        mPager.setCurrentItem(currentTab);
    }

    // Loads the pending tab once, the first time the window gains focus
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flag is cleared before loading, so later focus gains, such as returning from another
        // screen, do not trigger this initial load again.
        if (hasFocus && isFrist) {
            isFrist = false;
            mPager.setCurrentItem(0);
            ((AuditPigTransferFragment) fragments.get(0)).loadData(AuditPigTransferActivity.TYPE_ING);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen through closed() and consumes the event.
        if (item.getItemId()==android.R.id.home){
            closed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // initOtherView always adds two non-null fragments, so this check passes for both
            // pages.
            if (fragments.get(position) != null) {
                // Only positions 0 and 1 trigger a load; any other position only updates
                // currentTab.
                switch (position) {
                    case 0:
                        ((AuditPigTransferFragment) fragments.get(0)).loadData(AuditPigTransferActivity.TYPE_ING);
                        break;
                    case 1:
                        ((AuditPigTransferFragment) fragments.get(1)).loadData(AuditPigTransferActivity.TYPE_FINISH);
                        break;
                }
            }
            currentTab = position;
        }
    };
}

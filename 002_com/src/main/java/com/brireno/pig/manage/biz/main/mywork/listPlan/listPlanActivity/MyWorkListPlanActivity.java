/*
 * Shows two tabs of MyWorkListPlanFragment in a ViewPager under a toolbar with a back arrow, one
 * tab for type "0" and one for type "1". onCreate binds the toolbar and then builds the pager, the
 * tab strip and both fragments. Data is loaded only when a tab is selected or, for the first tab,
 * when the window first gains focus. fragments and currentTab are shared between setup and the
 * page listener.
 */
package com.brireno.pig.manage.biz.main.mywork.listPlan.listPlanActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.CommonActivity;
import com.brireno.pig.manage.biz.main.mywork.listPlan.listPlanFragment.MyWorkListPlanFragment;
import com.brireno.pig.manage.view.PagerSlidingTabStrip;
import com.brireno.pig.manage.view.QTTFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyWorkListPlanActivity extends CommonActivity {
    private PagerSlidingTabStrip mPageTabs;
    private ViewPager mPager;
    private QTTFragmentPagerAdapter<Fragment> pagerAdapter;
    /**
     * Type codes passed to loadData: tab 0 uses TYPE_PLAN and tab 1 uses TYPE_ING.
     */
    private final static String TYPE_PLAN = "0";
    private final static String TYPE_ING = "1";
    public List<Fragment> fragments = new ArrayList<>();
    Toolbar toolbar;
    /**
     * Stays true until the first window focus, so the first-tab load there happens only once.
     */
    boolean isFrist = true;
    private int currentTab = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // fragments are rebuilt in initOtherView, so the saved ones are not restored
        super.onCreate(null);
        setContentView(R.layout.activity_my_work_list_plan);
        // Binding must come before initToolbar, which reads the toolbar field.
        ButterKnife.bind(this);
        initToolbar();
        initOtherView();
    }

    private void initToolbar() {
        toolbar.setTitle("上市申请审核");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initOtherView() {
        String[] TabLables = getResources().getStringArray(R.array.tab_names_ListPlanManagement);
        mPageTabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        mPager = (ViewPager) findViewById(R.id.pager);
        // A limit of 2 keeps the fragments of both tabs alive, so switching tabs does not recreate
        // them.
        mPager.setOffscreenPageLimit(2);
        // The list order must match the cases in onPageSelected and the order of the tab labels.
        fragments.add(MyWorkListPlanFragment.newInstance());
        fragments.add(MyWorkListPlanFragment.newInstance());
        pagerAdapter = new QTTFragmentPagerAdapter<>(getSupportFragmentManager(), fragments, TabLables);
        mPager.setAdapter(pagerAdapter);
        mPageTabs.setViewPager(mPager);
        mPageTabs.setOnPageChangeListener(onPageChangeListener);
        mPager.setCurrentItem(currentTab);
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            // Each selection reloads that tab with its type code, so switching back to a tab
            // refreshes it.
            if (fragments.get(position) != null) {
                switch (position) {
                    case 0:
                        ((MyWorkListPlanFragment) fragments.get(0)).loadData(TYPE_PLAN);
                        break;
                    case 1:
                        ((MyWorkListPlanFragment) fragments.get(1)).loadData(TYPE_ING);
                        break;
                }
            }
            currentTab = position;
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && isFrist) {
            isFrist = false;
            // The first tab gets its TYPE_PLAN load here, once, after the window is shown; later
            // loads come from page selection.
            mPager.setCurrentItem(0);
            ((MyWorkListPlanFragment) fragments.get(0)).loadData(TYPE_PLAN);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}

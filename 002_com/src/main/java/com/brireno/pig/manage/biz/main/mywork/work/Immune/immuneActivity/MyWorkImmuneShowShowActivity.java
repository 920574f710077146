/*
 * Hosts three tabs of immune records. Each tab is a MyWorkImmuneShowFragment that gets the same
 * searchType and ID from the launching intent, but its own immune type. onCreate reads the intent,
 * builds the toolbar and pager, then watches the search field. The first window focus loads the
 * first tab, and page changes load the selected tab. The search button or a cleared field
 * requeries the current tab from page 1. currentTab and scaleString are the state these paths
 * share and pass to the fragments.
 */
package com.brireno.pig.manage.biz.main.mywork.work.Immune.immuneActivity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.main.mywork.work.Immune.immuneFragment.MyWorkImmuneShowFragment;
import com.brireno.pig.manage.view.PagerSlidingTabStrip;
import com.brireno.pig.manage.view.QTTFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * -- 我的工作 -- 免疫数据ViewActivity
 */

public class MyWorkImmuneShowShowActivity extends AppBaseActivity<IMyWorkImmuneShowPresenter> implements IMyWorkImmuneShowView,
        MyWorkImmuneShowFragment.OnFragmentInteractionListener {
    private static final String TAG = "MyWorkImmuneShowShowActivity";
    private static final String TYPE_AS = "1";
    private static final String TYPE_CW = "2";
    private static final String TYPE_CY = "3";
    Toolbar toolbar;
    /**
     * Overwritten in onCreate by the intent extra, which is null if the extra is absent.
     */
    private String searchType = "1";
    private String id = "";
    EditText edit_farmer_scale;
    private PagerSlidingTabStrip mPageTabs;
    private ViewPager mPager;
    private QTTFragmentPagerAdapter<MyWorkImmuneShowFragment> pagerAdapter;
    public List<MyWorkImmuneShowFragment> fragments = new ArrayList<>();
    private String pTitle;
    /**
     * Latest search text, passed to fragments as their fuzzy-name filter; it stays null until the
     * user types or searches.
     */
    private String scaleString;
    /**
     * Limits the load in onWindowFocusChanged to the first time the window gains focus.
     */
    boolean isFrist = true;
    /**
     * Index of the visible tab, kept in step by onPageSelected; it picks which fragment a search
     * or a cleared field reloads.
     */
    private int currentTab = 0;

    /**
     * Reads the field text and asks the current tab for page 1 with 10 rows. Page 1 makes the
     * fragment clear its list before the request goes out.
     */
    public void OnFarmerSearch(View view) {
        scaleString = edit_farmer_scale.getText().toString();
        mPager.setCurrentItem(currentTab);
        fragments.get(currentTab).queryData(1 , 10 , scaleString);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_work_immune2);
    }

    @Override
    protected IMyWorkImmuneShowPresenter initPresenter() {
        return new MyWorkImmuneShowShowPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // fragments are rebuilt in initOtherView, so the saved ones are not restored
        super.onCreate(null);
        pTitle = getIntent().getStringExtra("pTitle");
        Intent intent = getIntent() ;
        searchType = intent.getStringExtra("searchType") ;
        id = intent.getStringExtra("ID") ;
        initToolbar();
        initOtherView();
        // Typing only records the text, and the query runs when the button is pressed. Emptying
        // the field instead reloads the current tab at once with an empty filter.
        edit_farmer_scale.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    scaleString = s.toString();
                } else {
                    scaleString = "";
                    fragments.get(currentTab).queryData(1 , 10 , scaleString);
                }
            }
        });

    }

    private void initToolbar() {
        toolbar.setTitle(TextUtils.isEmpty(pTitle)?
                "":
                pTitle);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initOtherView() {
        String[] names = getResources().getStringArray(R.array.tab_names_ImmuneManagement);

        mPageTabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        mPager = (ViewPager) findViewById(R.id.pager);
        // A limit of three with three pages keeps every fragment alive, so each tab's loaded rows
        // survive switching tabs.
        mPager.setOffscreenPageLimit(3);

        // Tab order is types 1, 3, 2. Titles come from names at the same positions, so reordering
        // these lines changes which type sits under which title.
        fragments.add(MyWorkImmuneShowFragment.newInstance("1", searchType , id));
        fragments.add(MyWorkImmuneShowFragment.newInstance("3", searchType , id));
        fragments.add(MyWorkImmuneShowFragment.newInstance("2", searchType , id));


        // Pages follow the order of the fragments list. The page listener and search look up
        // fragments by pager position, so the two must stay in the same order.
        pagerAdapter = new QTTFragmentPagerAdapter(getSupportFragmentManager(), fragments, names);
        mPager.setAdapter(pagerAdapter);
        mPageTabs.setViewPager(mPager);
        mPageTabs.setOnPageChangeListener(onPageChangeListener);
        mPager.setCurrentItem(currentTab);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Loads the first tab once the window first has focus, giving it its first load.
        // scaleString is usually still null here, and the fragment's loadData queries on its first
        // call whatever the filter.
        if (hasFocus && isFrist) {
            isFrist = false ;
            mPager.setCurrentItem(currentTab);
            fragments.get(currentTab).loadData(scaleString);
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initToolbar calls closed().
        if (item.getItemId() == android.R.id.home) {
            closed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Loads the newly shown tab with the current filter. The fragment refetches only on
            // its first call or when the filter differs from its last one, so flipping between
            // tabs does not repeat queries.
            if (position < fragments.size()) {
                if (fragments.get(position) != null) {
                    fragments.get(position).loadData(scaleString);
                }
                // Updated even when the fragment slot is null, so the next search targets the
                // visible tab.
                currentTab = position;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

}

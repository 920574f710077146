/*
 * Shows one contract's data in two tabs, backed by ContractFragment pages of type "1" and "2".
 * Each page gets the same searchType and ID taken from the intent. The tabs share a filter string,
 * scaleString, which is set from the search box. A page is loaded on the first window focus and
 * again whenever it is selected. Clearing the box or pressing the search button re-queries only
 * the current tab, always for page 1 with the list's page size of 5.
 */
package com.brireno.pig.manage.biz.main.mywork.work.ContractManagement.contractsActivity;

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
import com.brireno.pig.manage.biz.main.mywork.work.ContractManagement.contractsFragment.ContractFragment;
import com.brireno.pig.manage.view.PagerSlidingTabStrip;
import com.brireno.pig.manage.view.QTTFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;
import butterknife.OnClick;

public class ContractShowActivity extends AppBaseActivity<IContractShowPresenter> implements IContractShowView, ContractFragment.OnFragmentInteractionListener {
    private static final String TAG = "ContractShowActivity";
    private static final String TYPE_ZY = "1";
    private static final String TYPE_KL = "2";
    @Bind(R.id.myToolbar)
    Toolbar toolbar;
    @Bind(R.id.et_farmer_search)
    EditText edit_farmer_scale;
    private PagerSlidingTabStrip mPageTabs;
    private ViewPager mPager;
    private QTTFragmentPagerAdapter<ContractFragment> pagerAdapter;
    private String pTitle;
    /**
     * Read from the "TYPE" extra with a default of 1.
     */
    private int type = 0;
    private String searchType = TYPE_ZY;
    private String id = "";
    /**
     * Stays null until the search box changes, so the first loadData may receive null.
     */
    private String scaleString;



    /**
     * Index 0 is the TYPE_ZY page and index 1 is the TYPE_KL page, matching the order of the tab
     * names.
     */
    public List<ContractFragment> fragments = new ArrayList<>();
    /**
     * Makes sure the first load in onWindowFocusChanged happens only once.
     */
    boolean isFrist = true;
    /**
     * The index of the selected page; it is updated only in onPageSelected.
     */
    private int currentTab = 0;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_contract_show);
    }

    @Override
    protected IContractShowPresenter initPresenter() {
        return new ContractShowPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // fragments are rebuilt in initOtherView, so the saved ones are not restored
        super.onCreate(null);
        type = getIntent().getIntExtra("TYPE", 1);
        pTitle = getIntent().getStringExtra("pTitle");
        Intent intent = getIntent();
        searchType = intent.getStringExtra("searchType");
        id = intent.getStringExtra("ID");
        initToolbar();
        initOtherView();

    }

    private void initToolbar() {
        toolbar.setTitle(TextUtils.isEmpty(pTitle) ? "" : pTitle);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * 初始化tab栏
     */
    private void initOtherView() {

        String[] tabNames = getResources().getStringArray(R.array.tab_names_contractManagement);
        mPageTabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        mPager = (ViewPager) findViewById(R.id.pager);
        // A limit of 2 keeps both pages alive as the user switches between them.
        mPager.setOffscreenPageLimit(2);
        fragments.add(ContractFragment.newInstance(TYPE_ZY, searchType, id));
        fragments.add(ContractFragment.newInstance(TYPE_KL, searchType, id));
        // The fragments and the tab names are paired by position, so the string array must list
        // the tabs in the same order.
        pagerAdapter = new QTTFragmentPagerAdapter<>(getSupportFragmentManager(), fragments, tabNames);
        mPager.setAdapter(pagerAdapter);
        mPageTabs.setViewPager(mPager);
        mPageTabs.setOnPageChangeListener(onPageChangeListener);
        mPager.setCurrentItem(currentTab);

        edit_farmer_scale.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typed text is only stored; the query runs when the search button is pressed.
                if (!TextUtils.isEmpty(s)) {
                    scaleString = s.toString();
                } else {
                    scaleString = "";
                    // Emptying the box right away re-queries page 1 of the current tab with an
                    // empty filter, which resets its list.
                    fragments.get(currentTab).queryData(1, ContractFragment.PAGE_SIZE, scaleString);
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The first load waits until the window first gains focus, when the pager's fragments have
        // been created, rather than running in onCreate.
        if (hasFocus && isFrist) {
            isFrist = false;
            mPager.setCurrentItem(currentTab);
            fragments.get(currentTab).loadData(scaleString);
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The position is checked against the list size before the index is used.
            if (position < fragments.size()) {
                if (fragments.get(position) != null) {
                    // Every selection reloads the page with the current filter, even if that page
                    // was loaded before.
                    fragments.get(position).loadData(scaleString);
                }
                currentTab = position;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_farmer_search)
    public void OnFarmerSearch(View view){
        // The box is read directly here, so the search uses the latest text.
        scaleString = edit_farmer_scale.getText().toString();
        mPager.setCurrentItem(currentTab);
        fragments.get(currentTab).queryData(1, ContractFragment.PAGE_SIZE, scaleString);
    }
}

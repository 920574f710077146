/*
 * Hosts a two-page settlement screen. Page 0 is a HistroyPiciFragment and page 1 a
 * SettlemenFragment, both built from the contract, state string and farmer passed in the launching
 * Intent. onCreate reads those extras and sets up the toolbar, then initOtherView builds the
 * pager, its adapter and the tab strip. currentTab is the shared page position. The tab click
 * handlers and onPageSelected write it, and changeStyle and the first window-focus event read it.
 * Data is not fetched in onCreate. It is requested through each fragment's loadData, once on first
 * window focus and again whenever a page is selected.
 */
package com.brireno.pig.manage.biz.settlement.sActivity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.base.AppBaseFragment;
import com.brireno.pig.manage.biz.settlement.hFragment.HistroyPiciFragment;
import com.brireno.pig.manage.biz.settlement.sFragment.SettlemenFragment;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.view.PagerSlidingTabStrip;
import com.brireno.pig.manage.view.QTTFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SActivity extends AppBaseActivity<ISPresenter> implements ISView, HistroyPiciFragment.OnFragmentInteractionListener, SettlemenFragment.OnFragmentInteractionListener2 {
    private static final String TAG = SActivity.class.getSimpleName();
    Toolbar toolbar;//工具栏

    /**
     * Page order matters: index 0 is the HistroyPiciFragment and index 1 the SettlemenFragment,
     * and the adapter, tab titles and page listener all index into this list.
     */
    public List<AppBaseFragment> fragments = new ArrayList<>();
    private QTTFragmentPagerAdapter<AppBaseFragment> pagerAdapter;
    private PagerSlidingTabStrip mPageTabs;
    private ViewPager mPager;
    private ContractsModel contracts;
    /**
     * True until the first window focus, which triggers the one-time initial load and clears it.
     */
    boolean isFrist = true;

    /**
     * Custom tab indicators set by the view binder; changeStyle swaps their drawable, text color
     * and underline color.
     */
    ImageView img_pici;
    TextView txt_pici;
    View view_pici;
    ImageView img_jiesuan;
    TextView txt_jiesuan;
    View view_jiesuan;
    private String state;
    private FarmerInfoExData farmer;

    @Override
    protected void initView() {
        // initView sets the layout, which holds the toolbar, the pager, the tab strip and the
        // indicator views used below.
        setContentView(R.layout.activity_s);
    }

    @Override
    protected ISPresenter initPresenter() {
        return new SPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // fragments are rebuilt in initOtherView, so the saved ones are not restored
        super.onCreate(null);
        // Missing extras come back as null and are handed to the fragments unchanged; a null
        // contract makes SettlemenFragment show a message instead of requesting.
        contracts = getIntent().getParcelableExtra("pactInfo");
        state = getIntent().getStringExtra("underway");
        farmer = getIntent().getParcelableExtra("farmer");
        // The title is set only when a farmer was passed. A farmer without a name gets the fixed
        // text alone; with no farmer, the toolbar keeps its default title.
        if (farmer != null) {
            if (farmer.getName() == null) {
                toolbar.setTitle("放养批次");
            } else {
                toolbar.setTitle(farmer.getName() + "放养批次");
            }
        }
        // toolbar is dereferenced here, so it must already be bound when super.onCreate returns.
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//显示返回按钮
        // Must run after the extras are read, because the fragments capture contracts, state and
        // farmer when they are created.
        initOtherView();

    }

    private void initOtherView() {
        String[] tabTitles = getResources().getStringArray(R.array.tab_names_contractManagement);
        mPageTabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        mPager = (ViewPager) findViewById(R.id.pager);
        // A limit of 2 is at least the page count, so neither fragment's view is destroyed when
        // the user switches tabs.
        mPager.setOffscreenPageLimit(2);
        fragments.add(HistroyPiciFragment.newInstance(contracts, state, farmer));
        fragments.add(SettlemenFragment.newInstance(contracts, farmer));
        // tabTitles are paired with fragments by index.
        pagerAdapter = new QTTFragmentPagerAdapter<AppBaseFragment>(getSupportFragmentManager(), fragments, tabTitles);
        mPager.setAdapter(pagerAdapter);
        mPageTabs.setViewPager(mPager);
        // onPageChangeListener is a field initializer, so it already exists when this runs.
        mPageTabs.setOnPageChangeListener(onPageChangeListener);
        mPager.setCurrentItem(currentTab);
    }

    /**
     * Icon and label handlers are identical. Each jumps to its page and records currentTab.
     */
    public void doPici() {
        mPager.setCurrentItem(0);
        currentTab = 0;
    }

    public void doPici2() {
        mPager.setCurrentItem(0);
        currentTab = 0;
    }

    public void doJieSuan() {
        mPager.setCurrentItem(1);
        currentTab = 1;
    }

    public void doJieSuan2() {
        mPager.setCurrentItem(1);
        currentTab = 1;
    }

    /**
     * Index of the visible page, 0 or 1. It is set before the first focus so that the initial load
     * targets the page the user is on.
     */
    private int currentTab = 0;
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int arg0) {
            // Recorded before the bounds check so that the lookups and changeStyle below use the
            // newly selected page.
            currentTab = arg0;
            if (arg0 < fragments.size()) {
                if (fragments.get(arg0) != null) {
                    // Dispatches on the fragment's type rather than its position.
                    // SettlemenFragment.loadData requests only on its first call, so reselecting
                    // page 1 does not fetch again.
                    if (fragments.get(currentTab) instanceof HistroyPiciFragment) {
                        ((HistroyPiciFragment) fragments.get(currentTab)).loadData();
                    } else if (fragments.get(currentTab) instanceof SettlemenFragment) {
                        ((SettlemenFragment) fragments.get(currentTab)).loadData();
                    }
                }
                // Restyling runs for every in-range page, even when the slot holds null.
                changeStyle();
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    //改变样式
    private void changeStyle() {
        // Only indexes 0 and 1 are styled; any other value leaves the indicators unchanged. The
        // active tab gets the pressed drawable and the app_bar color on its label and underline.
        // The other tab gets the normal drawable and the listview_item_short_line color.
        if (currentTab == 0) {
            img_pici.setImageResource(R.drawable.pici_pressed);
            txt_pici.setTextColor(ContextCompat.getColor(getContext(), R.color.app_bar));
            view_pici.setBackgroundResource(R.color.app_bar);

            img_jiesuan.setImageResource(R.drawable.pay_normal);
            txt_jiesuan.setTextColor(ContextCompat.getColor(getContext(), R.color.listview_item_short_line));
            view_jiesuan.setBackgroundResource(R.color.listview_item_short_line);

        } else if (currentTab == 1) {
            img_pici.setImageResource(R.drawable.pici_normal);
            txt_pici.setTextColor(ContextCompat.getColor(getContext(), R.color.listview_item_short_line));
            view_pici.setBackgroundResource(R.color.listview_item_short_line);

            img_jiesuan.setImageResource(R.drawable.pay_pressed);
            txt_jiesuan.setTextColor(ContextCompat.getColor(getContext(), R.color.app_bar));
            view_jiesuan.setBackgroundResource(R.color.app_bar);
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Both conditions must hold, so focus regained later, for example after a dialog closes,
        // never reloads. The pager is moved to currentTab and the HistroyPiciFragment's loadData
        // is called directly, without waiting for onPageSelected.
        if (hasFocus && isFrist) {  //确保在获得焦点时才去请求数据
            isFrist = false;
            mPager.setCurrentItem(currentTab);
            ((HistroyPiciFragment) fragments.get(currentTab)).loadData();
        }
    }

    /**
     * Fragment  HistroyPiciFragment 与Activity 回调接口交互
     **/
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * Fragment  SettlemenFragment 与Activity 回调接口交互
     **/
    @Override
    public void onFragmentInteraction2(Uri uri) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow arrives as android.R.id.home and calls closed(); every other
            // item goes to the superclass.
            case android.R.id.home:
                closed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}

/*
 * Shows, for one batch picked from a spinner, how many unconfirmed documents sit in each of three
 * states, with a pager of three list pages below. Picking a spinner entry stores its batch id and
 * asks the presenter for counts. The answer comes back through
 * setQueryUnConfirmEsignCountByBatchId, which builds the pages on the first answer and tells the
 * existing pages to reload on later ones, then shows or hides the count badges. currentTab is
 * shared by the tab labels, the pager listener and changeStyle, which colours the active label and
 * shows its underline.
 */
package com.brireno.pig.manage.biz.main.warnning.wqrOrders;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.base.AppBaseFragment;
import com.brireno.pig.manage.biz.main.warnning.wqrOrders.fragments.f1.Child1Fragment;
import com.brireno.pig.manage.biz.main.warnning.wqrOrders.fragments.f2.Child2Fragment;
import com.brireno.pig.manage.biz.main.warnning.wqrOrders.fragments.f3.Child3Fragment;
import com.brireno.pig.manage.data.model.WqrOrder;
import com.brireno.pig.manage.data.modelv1.UnConfirmEsignCount;
import com.brireno.pig.manage.data.request.UnConfirmEsignReq;
import com.brireno.pig.manage.view.NoScrollViewPager;
import com.brireno.pig.manage.view.PagerSlidingTabStrip;
import com.brireno.pig.manage.view.QTTFragmentPagerAdapter;

import java.util.ArrayList;

public class WqrOrdersActivity extends AppBaseActivity<IWqrOrdersPresenter> implements IWqrOrdersView {
    private static final String TAG = "WqrOrdersActivity";
    public static final String STATUS_UN_CONFIRM = "UN_CONFIRM"; //未确认
    public static final String STATUS_WAIT_CANCEL = "WAIT_CANCEL";//待取消
    public static final String STATUS_ESIGN_FAIL = "ESIGN_FAIL";

    /**
     * Batch whose counts and pages are shown; first read from the intent, then replaced by each
     * spinner selection just before a load.
     */
    private String batchId;
    Toolbar toolbar_wqrOrders;
    Spinner spinner;
    private ArrayAdapter<WqrOrder> spinnerAdapter;

    TextView tv_wqr;
    View v_line_wqr;
    TextView tv_dqx;
    View v_line_dqx;
    TextView tv_fsyc;
    View v_line_fsyc;

    TextView tv_wqr_num;
    TextView tv_dqx_num;
    TextView tv_fsyc_num;

    /**
     * Spinner entries copied from the intent's "batchs" list; stays empty when the intent carries
     * none, and then the spinner gets no adapter or listener.
     */
    private ArrayList<WqrOrder> mDatas_wqrOrders;

    PagerSlidingTabStrip mTabs;
    NoScrollViewPager mPager;

    private QTTFragmentPagerAdapter<AppBaseFragment> pagerAdapter;
    /**
     * Page titles, in the same order as the fragments added in initFragments and the indices 0..2
     * used by onClick and changeStyle.
     */
    private String[] mTitles = {"未确认", "待取消", "发送异常"};
    /**
     * Null until the first counts arrive; once it is non-empty, initFragments reloads the existing
     * pages instead of building new ones.
     */
    private ArrayList<AppBaseFragment> mFragments = null;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_wqr_orders);
        toolbar_wqrOrders.setTitle("养户未确认单据详情");
        toolbar_wqrOrders.setTitleTextColor(Color.WHITE);
        // Registering the toolbar as the action bar lets the home arrow enabled below arrive in
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(toolbar_wqrOrders);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected IWqrOrdersPresenter initPresenter() {
        return new WqrOrdersPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDatas_wqrOrders =new ArrayList<>();
        if(getIntent()!=null){
            // Preselected batch id; may be null, in which case the loop below selects nothing
            // explicitly.
            batchId = getIntent().getStringExtra("batchId");
            ArrayList<WqrOrder> dataBundle = getIntent().getParcelableArrayListExtra("batchs");
            if(dataBundle!=null) {
                mDatas_wqrOrders.addAll(dataBundle);
                // ArrayAdapter shows each WqrOrder in item_spinner by its toString.
                spinnerAdapter = new ArrayAdapter<>(this, R.layout.item_spinner, mDatas_wqrOrders);
                spinner.setAdapter(spinnerAdapter);
                // Selecting an entry is the only path in this class that starts a count load,
                // which in turn creates or refreshes the pages.
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        WqrOrder item = (WqrOrder) parent.getAdapter().getItem(position);
                        batchId= item.getBatchId();
                        loadUnConfirmEsignCount();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
                // Moves the selection to the entry whose batch id matches the intent's. With
                // duplicates the last match wins: ids [A, B, A] and batchId A select index 2.
                for (int i = 0; i < mDatas_wqrOrders.size(); i++) {
                    if (batchId != null&&batchId.equals(mDatas_wqrOrders.get(i).getBatchId())) {
                        spinner.setSelection(i);
                    }
                }
            }
        }
    }

    /**
     * 加载数据
     */
    private void loadUnConfirmEsignCount() {
        // Wraps the current batchId in a request; the result comes back through
        // setQueryUnConfirmEsignCountByBatchId.
        UnConfirmEsignReq unConfirmEsignReq = new UnConfirmEsignReq();
        unConfirmEsignReq.setBatchId(batchId);
        getPresenter().queryUnConfirmEsignCountByBatchId(unConfirmEsignReq);
    }

    private void initFragments() {
        // The first call builds the three pages with the current batchId. Later calls keep the
        // pages and pass them the new batchId, relying on positions 0, 1 and 2 holding Child1,
        // Child2 and Child3 in that order.
        if(mFragments == null||mFragments.size()==0){
            mFragments=new ArrayList<>();
            mFragments.add(Child1Fragment.newInstance(batchId));
            mFragments.add(Child2Fragment.newInstance(batchId));
            mFragments.add(Child3Fragment.newInstance(batchId));

            mPager.setScanScroll(false);
            // A limit of 3 keeps every neighbour of the current page alive, so the reload branch
            // reaches pages that still exist.
            mPager.setOffscreenPageLimit(3);
            pagerAdapter = new QTTFragmentPagerAdapter<>(getSupportFragmentManager(),mFragments,mTitles);
            mPager.setAdapter(pagerAdapter);
            mTabs.setViewPager(mPager);
            // onPageChangeListener is registered through the tab strip; its onPageSelected keeps
            // currentTab and the label styles in step with the pager.
            mTabs.setOnPageChangeListener(onPageChangeListener);

            // Opens the page in currentTab, which is 0 unless a label was tapped before the pages
            // existed.
            mPager.setCurrentItem(currentTab);
        }else{
            ((Child1Fragment)mFragments.get(0)).loadData(batchId);
            ((Child2Fragment)mFragments.get(1)).loadData(batchId);
            ((Child3Fragment)mFragments.get(2)).loadData(batchId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen through closed(); the event is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            closed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Index 0..2 of the active page; written by onPageSelected and onClick, read by changeStyle
     * and initFragments.
     */
    private int currentTab = 0;
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener(){
        @Override
        public void onPageSelected(int position) {
            // Records the page and restyles the labels, so the highlight follows swipes as well as
            // label taps.
            currentTab = position;
            changeStyle();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Reached from the debounced listeners on the three labels. Each label maps to a fixed page
     * index: tv_wqr 0, tv_dqx 1, tv_fsyc 2.
     */
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_wqr:
                mPager.setCurrentItem(currentTab = 0);
                break;
            case R.id.tv_dqx:
                mPager.setCurrentItem(currentTab = 1);
                break;
            case R.id.tv_fsyc:
                mPager.setCurrentItem(currentTab = 2);
                break;
        }
    }

    /**
     * Highlights the label and shows the underline for currentTab while greying and hiding the
     * other two; an index outside 0..2 leaves the styles unchanged.
     */
    private void changeStyle() {
        if(currentTab == 0) {
            tv_wqr.setTextColor(ContextCompat.getColor(mContext, R.color.app_main_color));
            v_line_wqr.setVisibility(View.VISIBLE);
            tv_dqx.setTextColor(ContextCompat.getColor(mContext, R.color.color_666E80));
            v_line_dqx.setVisibility(View.INVISIBLE);
            tv_fsyc.setTextColor(ContextCompat.getColor(mContext, R.color.color_666E80));
            v_line_fsyc.setVisibility(View.INVISIBLE);
        }else  if(currentTab == 1){
            tv_wqr.setTextColor(ContextCompat.getColor(mContext, R.color.color_666E80));
            v_line_wqr.setVisibility(View.INVISIBLE);
            tv_dqx.setTextColor(ContextCompat.getColor(mContext, R.color.app_main_color));
            v_line_dqx.setVisibility(View.VISIBLE);
            tv_fsyc.setTextColor(ContextCompat.getColor(mContext, R.color.color_666E80));
            v_line_fsyc.setVisibility(View.INVISIBLE);
        }else  if(currentTab == 2){
            tv_wqr.setTextColor(ContextCompat.getColor(mContext, R.color.color_666E80));
            v_line_wqr.setVisibility(View.INVISIBLE);
            tv_dqx.setTextColor(ContextCompat.getColor(mContext, R.color.color_666E80));
            v_line_dqx.setVisibility(View.INVISIBLE);
            tv_fsyc.setTextColor(ContextCompat.getColor(mContext, R.color.app_main_color));
            v_line_fsyc.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setQueryUnConfirmEsignCountByBatchId(UnConfirmEsignCount data) {
        // Every counts result also builds or refreshes the pages, so the page content follows the
        // same batch as the badges.
        initFragments();
        Integer unConfirmCount = data.getUnConfirmCount();
        Integer waitCancelCount = data.getWaitCancelCount();
        Integer exceptionCount = data.getExceptionCount();
        // A badge shows only a positive count: 5 is shown as "5", while 0 or a missing value hides
        // the badge with GONE so it takes no space.
        if (unConfirmCount != null && unConfirmCount > 0) {
            tv_wqr_num.setText(unConfirmCount + "");
            tv_wqr_num.setVisibility(View.VISIBLE);
        } else {
            tv_wqr_num.setVisibility(View.GONE);
        }

        if (waitCancelCount != null && waitCancelCount > 0) {
            tv_dqx_num.setText(waitCancelCount + "");
            tv_dqx_num.setVisibility(View.VISIBLE);
        } else {
            tv_dqx_num.setVisibility(View.GONE);
        }

        if (exceptionCount != null && exceptionCount > 0) {
            tv_fsyc_num.setText(exceptionCount + "");
            tv_fsyc_num.setVisibility(View.VISIBLE);
        } else {
            tv_fsyc_num.setVisibility(View.GONE);
        }
    }
}

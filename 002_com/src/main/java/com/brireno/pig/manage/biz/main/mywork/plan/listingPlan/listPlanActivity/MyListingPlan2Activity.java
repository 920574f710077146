/*
 * Shows the paged list of next listing plans for one entity, with a header total and a collapsible
 * type menu. onCreate reads the search type, entity id, title and pig total from the intent, sets
 * the header label and calls loadData, which runs initData for page 1. initData builds a query
 * from the login info and hands it to the presenter. The presenter answers through setData, which
 * appends rows to allDatas, the same list the adapter shows. Pull-down restarts at page 1, and
 * pull-up asks for the next page until totalPage is reached.
 */
package com.brireno.pig.manage.biz.main.mywork.plan.listingPlan.listPlanActivity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.MyListingPlanAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.brireno.pig.manage.data.modelv1.mywork.NextListingPlanDetailInfo;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.IAppState;

import java.util.ArrayList;
import java.util.List;

//下一个出栏计划
public class MyListingPlan2Activity extends AppBaseActivity<IMyListingPlanPresenter> implements IMyListingPlanView {

    @Bind(R.id.myToolbar)
    Toolbar toolbar;

    @Bind(R.id.txt_count)
    TextView txt_count;

    @Bind(R.id.listView)
    PullToRefreshListView listView;

    @Bind(R.id.txt_clType)
    TextView txt_clType;

    @Bind(R.id.rl_menu)
    RelativeLayout rl_menu;

    @Bind(R.id.textView4)
    TextView textView4;

    /**
     * searchType is sent as the date type and compared with pigType ("1") to choose the header
     * label; uId and pTitle come from the intent.
     */
    private String searchType = "0", pigType = "1", uId, pTitle;
    private boolean isOpen = false;
    private MyListingPlanAdapter listingPlanAdapter;
    /**
     * The adapter holds this same list, so every change to it is followed by notifyDataSetChanged.
     */
    private List<NextListingPlanDetailInfo> allDatas = new ArrayList<>();

    /**
     * totalPage starts at Integer.MAX_VALUE so pull-up keeps requesting pages until a non-empty
     * response supplies the real page count.
     */
    private int totalPage = Integer.MAX_VALUE, currentPage = 1;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_listing_plan2);
        listingPlanAdapter = new MyListingPlanAdapter(getContext(), allDatas);
        listView.setAdapter(listingPlanAdapter);
        EmptyView emptyView = new EmptyView(getContext());
        listView.setEmptyView(emptyView.contentView);
        // refreshListener is set by a field initializer, so it already exists when initView runs,
        // even though it is declared further down.
        listView.setOnRefreshListener(refreshListener);
    }

    /**
     * 下拉刷新、翻页
     */
    private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Resets currentPage to 1 and requests that page; initData clears the old rows first.
            initData(currentPage = 1);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Example: with currentPage 2 and totalPage 3 this requests page 3. On the next pull 3
            // < 3 fails, so the spinner stops after one second and a no-more-data message is
            // shown.
            if (currentPage < totalPage)
                initData(++currentPage);
            else
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        listView.onRefreshComplete();
                        showMsg(getString(R.string.query_no_more));
                    }
                }, 1000);
        }
    };


    private void initData(int pageIndex) {
        // Page 1 means a fresh list, so the old rows are dropped and the adapter is told before
        // the request goes out; later pages are appended in setData.
        if (pageIndex == 1) {
            allDatas.clear();
            listingPlanAdapter.notifyDataSetChanged();
        }
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        if (loginInfo != null) {
            OrgRolesModel orgRolesModel = loginInfo.getOrgRolesModel(this);
            CurrentContractsFarmernInfoDto dto = new CurrentContractsFarmernInfoDto();
            dto.setEntityId(uId);
            if (loginInfo != null) {
                orgRolesModel = loginInfo.getOrgRolesModel(this);
                dto.setTenantId(loginInfo.getTenantId());
            }
            // The entity type is "1" only when the current role is the service-department head and
            // "2" otherwise; only type "1" also carries the service org id.
            dto.setEntityType("服务部负责人".equals(orgRolesModel.getRoleName()) ? "1" : "2");
            if ("1".equals(dto.getEntityType())) {
                dto.setServiceOrgId(orgRolesModel.getOrgId());
            }
            // Ten rows per page; the page count the server returns for this size becomes
            // totalPage.
            dto.setPageSize(10);
            dto.setPageIndex(pageIndex);
            dto.setDateType(searchType);
            getPresenter().getData(dto);
        }
    }

    @Override
    protected IMyListingPlanPresenter initPresenter() {
        return new MyListingPlanPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These extras overwrite the field defaults; the pig total falls back to 0 when it is
        // absent.
        searchType = getIntent().getStringExtra("searchType");
        uId = getIntent().getStringExtra("uId");
        pTitle = getIntent().getStringExtra("pTitle");
        Integer pigQuantity = getIntent().getIntExtra("PigQuantity", 0);
        initToolbar();
        // The bound views are used right after super.onCreate, so layout and binding must be
        // complete by then. Search type "1" gets the next-month label; any other value, including
        // a missing one, gets the next-week label.
        textView4.setText(pigType.equals(searchType) ? "下月合计" : "下周合计");
        txt_count.setText(pigQuantity + "头");
        /*查询数据*/
        loadData();
    }

    private void initToolbar() {
        // A missing title is shown as an empty title.
        toolbar.setTitle(TextUtils.isEmpty(pTitle) ? "" : pTitle);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void loadData() {
        // On first load currentPage is 1, so initData starts a fresh list; setData hides the
        // loading view again.
        showLoadingView(true, "正在获取信息,请稍后...");
        initData(currentPage);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow is handled by closed(), and returning true marks the event as
        // consumed.
        if (item.getItemId() == android.R.id.home) {
            closed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.txt_clType)
    public void toClick() {
        // isOpen tracks whether rl_menu is shown; each tap flips it.
        if (isOpen)
            toClose();
        else
            toOpen();
    }

    private void toClose() {
        isOpen = false;
        // setCompoundDrawablesRelativeWithIntrinsicBounds exists only from API 17, so older
        // devices keep the arrow unchanged while the menu still hides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            txt_clType.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrowchoice, 0);
        }
        rl_menu.setVisibility(View.GONE);
    }

    private void toOpen() {
        isOpen = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            txt_clType.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_arrowchoice_up, 0);
        }
        rl_menu.setVisibility(View.VISIBLE);
    }

    @Override
    public void setData(PageResult result) {
        // This runs for both success and failure (a null result), so the loading view and the
        // refresh spinner are stopped either way.
        showLoadingView(false);
        listView.onRefreshComplete();
        if (null != result && null != result.getObjects()) {
            // Only a non-empty page updates totalPage and adds rows; a null or empty result leaves
            // the list and the page count as they were.
            if (result.getObjects().size() > 0) {
                totalPage = result.getTotalPages();
                allDatas.addAll(result.getObjects());
            }
        }
        // The adapter is notified even when nothing was added, so the empty view matches the
        // current list.
        listingPlanAdapter.notifyDataSetChanged();
    }
}

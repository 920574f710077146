/*
 * Shows a searchable, paged list of purchase-plan entries and opens one farmer's contracts when a
 * row is tapped. Each load goes through initData, which builds a query from the login state, the
 * intent extras, the keyword and currentPage, and hands it to the presenter. The presenter answers
 * through setData, which replaces the list on page 1 and appends on later pages. Pull-down, the
 * search button and clearing the search box all reset currentPage to 1, while pull-up moves it
 * forward until totalPage is reached.
 */
package com.brireno.pig.manage.biz.main.mywork.plan.pigPurchasePlans.SecondePage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.MyPicPurchaseDetailAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.main.mywork.plan.pigPurchasePlans.SecondePage.PactListInfo.PactListInfoActivity;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.brireno.pig.manage.data.modelv1.mywork.NextPPSInfo;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class PPSecondActivity extends AppBaseActivity<IPpsecondPresenter> implements IPpsecondView {
    private static final String TAG = "PPSecondActivity";
    Toolbar toolbar;
    ClearEditText et_farmer_search;
    /**
     * Sent to the server as the date type. It starts as "1" and is replaced in onCreate from the
     * intent's integer extra.
     */
    private String searchType = "1";
    /**
     * The filter sent with each load. Typing only updates it, and the next search or refresh sends
     * it.
     */
    private String keyword = "";
    private List<NextPPSInfo> allDatas = new ArrayList<>();
    private MyPicPurchaseDetailAdapter myPicPurchaseDetailAdapter;
    private PullToRefreshListView listView;
    /**
     * currentPage is 1-based, and a value of 1 tells setData to drop the rows it already holds.
     * totalPage begins at Integer.MAX_VALUE, so pull-up is always allowed until the first response
     * reports the real count.
     */
    private int currentPage = 1;
    private int totalPage = Integer.MAX_VALUE;
    private String uId;
    private String pTitle;
    /**
     * Pull-down always reloads page 1, while pull-up asks for the next page. With totalPage 3 and
     * currentPage 3, pull-up sends no request; it ends the refresh indicator after one second and
     * shows the no-more message.
     */
    private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener2 = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            currentPage = 1;
            initData(keyword, currentPage);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            if (currentPage < totalPage) {
                currentPage += 1;
                initData(keyword, currentPage);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.onRefreshComplete();
                        showMsg(getString(R.string.query_no_more));
                    }
                }, 1000);
            }
        }
    };

    @Override
    protected void initView() {
        setContentView(R.layout.activity_ppsecond);
        // The empty view is installed before the adapter, so the list shows it while allDatas has
        // no rows. The adapter shares allDatas, so a change to that list needs only
        // notifyDataSetChanged.
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        listView.setEmptyView(new EmptyView(getContext()).contentView);
        myPicPurchaseDetailAdapter = new MyPicPurchaseDetailAdapter(getContext(), allDatas);
        listView.setAdapter(myPicPurchaseDetailAdapter);
        listView.setOnRefreshListener(refreshListener2);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(PPSecondActivity.this, PactListInfoActivity.class);
                // List positions sit one ahead of the adapter's indices, so tapping position 1
                // opens adapter item 0. The farmer id and name travel to the contract screen as
                // extras.
                i.putExtra("FarmerId", myPicPurchaseDetailAdapter.getItem(position - 1).getFarmerId());
                i.putExtra("FarmerName", myPicPurchaseDetailAdapter.getItem(position - 1).getFarmerName());
                startActivity(i);
            }
        });
    }

    /**
     * A failed load still has to stop the pull indicator and the loading view, or the list would
     * stay in its refreshing state.
     */
    @Override
    public void showErrorMsg(int errMsgResId, String msg) {
        super.showErrorMsg(errMsgResId, msg);
        myPicPurchaseDetailAdapter.notifyDataSetChanged();
        showLoadingView(false);
        listView.onRefreshComplete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra arrives as an int that defaults to 1 and is stored as its string form, for
        // example 2 becomes "2".
        searchType = String.valueOf(getIntent().getIntExtra("searchType", 1));
        uId = getIntent().getStringExtra("uId");
        pTitle = getIntent().getStringExtra("pTitle");
        initToolbar();

        //输入框事件
        et_farmer_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text only records the keyword, and the search button sends it.
                // Emptying the box reloads page 1 at once with no filter.
                if (!TextUtils.isEmpty(s)) {
                    keyword = s.toString();
                } else {
                    keyword = "";
                    currentPage = 1;
                    initData(keyword, currentPage);
                }
            }
        });

        // The first load uses the empty keyword and page 1.
        initData(keyword, currentPage);
    }

    private void initToolbar() {
        toolbar.setTitle(TextUtils.isEmpty(pTitle) ? "" : pTitle);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * No query is sent when there is no login info. The entity id comes from the "uId" extra, and
     * the page size is fixed at 10 rows.
     */
    private void initData(String fuzzyName, int pageIndex) {
        IAppState appState = IAppState.Factory.build();
        LoginInfo loginInfo = appState.getLoginInfo();
        if (loginInfo != null) {
            OrgRolesModel orgRolesModel = loginInfo.getOrgRolesModel(this);
            CurrentContractsFarmernInfoDto dto = new CurrentContractsFarmernInfoDto();
            dto.setTenantId(loginInfo.getTenantId());
            dto.setEntityId(uId);
            // A role name equal to the fixed string gives entity type "1" and adds the role's org
            // id as the service org. Any other role gives "2" and no service org.
            dto.setEntityType("服务部负责人".equals(orgRolesModel.getRoleName()) ? "1" : "2");
            if ("1".equals(dto.getEntityType()))
                dto.setServiceOrgId(orgRolesModel.getOrgId());
            dto.setFuzzyName(fuzzyName);
            dto.setPageSize(10);
            dto.setPageIndex(pageIndex);
            dto.setDateType(searchType);
            getPresenter().getData(dto);
        }
    }

    @Override
    protected IPpsecondPresenter initPresenter() {
        return new PpsecondPresenter();
    }

    @Override
    public void setData(PageResult<NextPPSInfo> data) {
        showLoadingView(false);
        // Page 1 means a fresh load, so the old rows are cleared even when data is null. Later
        // pages add to what is already shown.
        if (currentPage == 1) //如果是刷新，则清空原数据
            allDatas.clear();
        listView.onRefreshComplete();
        if (data != null) {
            // The server's page count limits the pull-up paging in refreshListener2.
            totalPage = data.getTotalPages();//获取总页数
            List<NextPPSInfo> objects = data.getObjects();//获取集合
            if (objects != null && objects.size() >= 0) {
                allDatas.addAll(objects);//添加数据
                myPicPurchaseDetailAdapter.notifyDataSetChanged();
            }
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

    /**
     * Searching always starts over from page 1 with the keyword last typed.
     */
    public void doSearch() {
        currentPage = 1;
        initData(keyword, currentPage);
    }
}

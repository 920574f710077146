/*
 * Shows a paged, searchable list of sale-out records for the entity passed in the intent, and asks
 * the presenter for a batch profile when a row is tapped. getData builds the query from the intent
 * extras, the login's tenant and the search text, and the presenter answers through setData, which
 * appends the page and records the page count. pageIndex, totalPage, searchString and mList are
 * shared by the search button, the text watcher and the pull handlers, each of which resets or
 * advances pageIndex before calling getData.
 */
package com.brireno.pig.manage.activity.saleout2info;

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
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.SaleOut2InfoAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentSaleOut2Info;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的工作  -- 出栏统计 列表;
 */
public class SaleOut2InfoActivity extends AppBaseActivity<ISaleOut2InfoPresenter> implements ISaleOut2InfoView {


    private static final String TAG = "SaleOut2InfoActivity";
    private static final int PAGE_SIZE = 10;
    /**
     * One-based page last requested; page 1 means a fresh load that empties mList first.
     */
    private int pageIndex = 1;
    /**
     * Page count from the latest result; it stays 0 until the first page arrives, so a pull-up
     * before then takes the no-more branch.
     */
    private int totalPage;

    private SaleOut2InfoAdapter intentionFarmerAdapter;
    /**
     * Backing list shared with the adapter; getData clears it on page 1 and setData appends to it.
     */
    private List<CurrentSaleOut2Info> mList = new ArrayList<>();
    private String id;
    private String pTitle;
    private String searchType;
    private String searchString;

    PullToRefreshListView listView;

    Toolbar myToolbar;

    ClearEditText etFarmerSearch;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_sale_out2_info);
    }

    @Override
    protected ISaleOut2InfoPresenter initPresenter() {
        return new SaleOut2InfoPresenter();
    }

    /**
     * Reads the field directly instead of relying on the watcher, then restarts from page 1 with
     * that text; an empty field passes an empty name.
     */
    public void OnFarmerSearch(View view) {
        String farmerName = etFarmerSearch.getText().toString();
        searchString = farmerName;
        pageIndex = 1;
        getData(pageIndex, PAGE_SIZE, farmerName);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            BatchRequest batchRequest = new BatchRequest();
            // List positions count the pull-to-refresh header row, so the adapter index is one
            // less: tapping position 3 looks up item 2. The result comes back through
            // setFarmerInfoData.
            batchRequest.setBatchId(intentionFarmerAdapter.getItem(position -1).getBatchId());
            //输出一个服频档案的基本信息
            getPresenter().getFarmerInfoData(batchRequest);
        }
    };


    private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Pull-down reloads page 1 with the last search text, which empties the list before
            // the request.
            pageIndex = 1;
            getData(pageIndex,PAGE_SIZE, searchString);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Advances only while pages remain: with totalPage 3, pulls on pages 1 and 2 load
            // pages 2 and 3, and a pull on page 3 goes to the else branch.
            if (pageIndex < totalPage) {
                //未到最后一页，再次去调用服务
                pageIndex = pageIndex + 1;
                getData(pageIndex,PAGE_SIZE, searchString);
            } else {
                // 所有页都已加完，提示减少不必要操作
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // No request is made in this branch, so the refresh indicator is stopped
                        // here after a one-second delay, with a no-more-data toast.
                        listView.onRefreshComplete();
                        Toast.makeText(SaleOut2InfoActivity.this,  getResources().getString(R.string.query_no_more), Toast.LENGTH_SHORT).show();
                    }
                }, 1000);

            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The ID, pTitle and searchType extras are read once; they supply the entity id, toolbar
        // title and date type of every query, and each is null if its extra is absent.
        id = intent.getStringExtra("ID");
        pTitle = intent.getStringExtra("pTitle");
        searchType = intent.getStringExtra("searchType");
        //适配器
        intentionFarmerAdapter = new SaleOut2InfoAdapter(SaleOut2InfoActivity.this, mList);
        EmptyView emptyView = new EmptyView(this);
        listView.setEmptyView(emptyView.contentView);
        listView.setAdapter(intentionFarmerAdapter);
        //监听下拉刷新
        listView.setOnRefreshListener(refreshListener);
        //点击事件
        listView.setOnItemClickListener(itemClickListener);

        initToolbar();

        etFarmerSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only records the text, and the query runs from the search button;
                // clearing the field instead reloads page 1 at once with an empty name.
                if (!TextUtils.isEmpty(s)) {
                    searchString = s.toString();
                } else {
                    searchString = "";
                    pageIndex = 1;
                    getData(pageIndex, PAGE_SIZE, searchString);
                }
            }
        });

        // Initial load of page 1; searchString is still null here.
        getData(pageIndex, PAGE_SIZE, searchString);
    }

    private void initToolbar() {
        //toolbar 设置标题,颜色白色
        myToolbar.setTitle(TextUtils.isEmpty(pTitle) ? "" : pTitle);
        myToolbar.setTitleTextColor(Color.WHITE);
        this.setSupportActionBar(myToolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);//设置返回键可用
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            closed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void getData(int pageIndex, int pageSize,String farmerName) {
        if (pageIndex == 1) {//如果是刷新数据,清空之前的数据
            // Because the list is cleared before the request, a failed page-1 load leaves it
            // empty.
            mList.clear();
            intentionFarmerAdapter.notifyDataSetChanged();
        }
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        CurrentContractsFarmernInfoDto currentContractsFarmernInfoDto = new CurrentContractsFarmernInfoDto();
        // Only the tenant id depends on a login being present; the remaining fields are set in
        // every case.
        if (null != loginInfo)
            currentContractsFarmernInfoDto.setTenantId(loginInfo.getTenantId());

            currentContractsFarmernInfoDto.setFuzzyName(farmerName);
            currentContractsFarmernInfoDto.setPageIndex(pageIndex);
            currentContractsFarmernInfoDto.setPageSize(pageSize);
            currentContractsFarmernInfoDto.setDateType(searchType);

            currentContractsFarmernInfoDto.setEntityId(id);
            currentContractsFarmernInfoDto.setEntityType("2");
        getPresenter().getData(currentContractsFarmernInfoDto);
    }

    @Override
    public void setData(PageResult<CurrentSaleOut2Info> pageResult) {
        // 当前页面数据之后刷新状态
        listView.onRefreshComplete();
        // The page count is refreshed from every result and drives the pull-up check; a null or
        // empty object list adds nothing, but the refresh animation has already been stopped.
        totalPage = pageResult.getTotalPages();
        if (pageResult.getObjects() != null && pageResult.getObjects().size() > 0) {
            // Rows are appended, so page 2's rows follow page 1's ten rows at indexes 10 to 19.
            mList.addAll(pageResult.getObjects());
            //刷新界面
            intentionFarmerAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void showErrorMsg(int code, String msg) {
        super.showErrorMsg(code, msg);
        // Redraws with mList as it stands and hides the loading view.
        intentionFarmerAdapter.notifyDataSetChanged();
        showLoadingView(false);
        //数据加载完毕后应先停止listView上的刷新动画才可以继续刷新。
        listView.onRefreshComplete();
    }

    @Override
    public void setFarmerInfoData(PorkerBatchProfilesExModel data) {
    }

}

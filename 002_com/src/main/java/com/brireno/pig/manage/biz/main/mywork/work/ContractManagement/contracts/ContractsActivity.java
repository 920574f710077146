/*
 * Shows a contract list for one search type: it builds a request from the stored login, hands it
 * to the presenter, and appends the returned items to an adapter-backed pull-to-refresh list. The
 * flow is onCreate, then initToolbar, then initData, then the presenter's getData, and finally
 * setData. The items and the selected index are shared between setData and the click listener.
 * Tapping a row opens ContractShowActivity with that row's uid, the search type and the title.
 */
package com.brireno.pig.manage.biz.main.mywork.work.ContractManagement.contracts;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.ContractsAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.main.mywork.work.ContractManagement.contractsActivity.ContractShowActivity;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsItemInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkDetailDto;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.Bind;

public class ContractsActivity extends AppBaseActivity<IContractsPresenter> implements IContractsView{
    private static final String TAG = "ContractsActivity";
    private static final int EVENT_TYPE = 2;                //合同管理类型
    @Bind(R.id.myToolbar)
    Toolbar toolbar;
    /**
     * Read from the "type" intent extra with a default of 1, sent in the request, and forwarded as
     * a string to the detail screen.
     */
    private int searchType = 1;
    private PullToRefreshListView listView;

    private ContractsAdapter contractsAdapter;
    /**
     * The adapter holds this same list instance, so appending here and calling
     * notifyDataSetChanged is enough to refresh the rows.
     */
    private List<CurrentContractsItemInfo> allDatas = new ArrayList<>();
    private int currentIndex = 0;
    /**
     * The title passed in by the caller; setData may prefix it with the server's title.
     */
    private String pTitle;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_contracts);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        listView.setEmptyView(new EmptyView(getContext()).contentView);
        listView.setOnItemClickListener(itemClickListener);
        contractsAdapter = new ContractsAdapter(getContext(), allDatas);
        listView.setAdapter(contractsAdapter);
    }


    @Override
    protected IContractsPresenter initPresenter() {
        return new ContractsPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are read after super.onCreate so that initToolbar, which follows, can use pTitle
        // and the bound toolbar.
        searchType = getIntent().getIntExtra("type", 1);
        pTitle = getIntent().getStringExtra("pTitle");
        initToolbar();

        initData();
    }

    private void initToolbar() {
        // A missing extra would be null, so it is shown as an empty title instead.
        toolbar.setTitle(TextUtils.isEmpty(pTitle) ? "" : pTitle);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The list position counts one extra row ahead of the adapter's data, so a tap at
            // position 1 reads adapter item 0.
            currentIndex = position - 1;
            CurrentContractsItemInfo itemInfo = contractsAdapter.getItem(position - 1);
            go2Desc(itemInfo);
        }
    };

    /**
     * 查看详情
     *
     * @param itemInfo
     */
    private void go2Desc(CurrentContractsItemInfo itemInfo) {
        Intent intent = new Intent(this, ContractShowActivity.class);
        // Sent as a String because ContractShowActivity reads it with getStringExtra.
        intent.putExtra("searchType", searchType + "");
        intent.putExtra("ID", itemInfo.getUid());
        intent.putExtra("pTitle", pTitle);
        startActivity(intent);
    }


    private void initData() {
        // With no login info, no request is sent and the list stays empty.
        LoginInfo liInfo = IAppState.Factory.build().getLoginInfo();
        String uId = "";
        String tenantId = "";
        if (liInfo != null) {
            uId = liInfo.getUid();
            tenantId = liInfo.getTenantId();
            OrgRolesModel orgRolesModel = liInfo.getOrgRolesModel(this);
            CurrentWorkDetailDto currentWorkDetailDto = new CurrentWorkDetailDto();
            currentWorkDetailDto.setUserId(uId);
            currentWorkDetailDto.setTenantId(tenantId);
            // Missing org or role data becomes empty ids rather than blocking the request.
            currentWorkDetailDto.setOrgId(orgRolesModel != null ? orgRolesModel.getOrgId() : "");
            currentWorkDetailDto.setRoleId(orgRolesModel != null ? orgRolesModel.getRoleId() : "");
            // The search date is today's date, run through the Tools string and date helpers.
            currentWorkDetailDto.setSearchDate(Tools.getStringDate(Tools.getDateString(new Date())));
            currentWorkDetailDto.setSearchType(searchType);
            currentWorkDetailDto.setEventType(EVENT_TYPE);
            getPresenter().getData(currentWorkDetailDto);
        }

    }


    @Override
    public void setData(CurrentContractsInfo info) {
        // Runs before the null check so the loading view is hidden even when nothing arrives.
        showLoadingView(false);
        if (info == null) return;
        String title = info.getTitle();
        if (!TextUtils.isEmpty(title)) {
            // The server title is placed in front of the existing one; for example, "A" plus "B"
            // gives "AB".
            pTitle = title + (pTitle == null ? "" : pTitle);
            toolbar.setTitle(pTitle);
        }
        List<CurrentContractsItemInfo> items = info.getItems();
        if (items != null && items.size() >= 0) {
            // Items are appended, not replaced, so each call adds to what the list already holds.
            allDatas.addAll(items);
            contractsAdapter.notifyDataSetChanged();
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

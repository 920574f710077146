/*
 * Shows a searchable, paged list of farmers for one entity chosen by the caller, and opens a
 * batch's detail screen when a row is tapped. Every load goes through getData, which empties the
 * shared list on page 1 and sends a request built from login state and intent extras to the
 * presenter. setData appends each returned page and records the page count. Pull-down, the search
 * button and clearing the search box restart at page 1, while pull-up asks for the next page only
 * while pageIndex is below totalPage.
 */
package com.brireno.pig.manage.biz.main.mywork.work.IntoPig.IntoPig2Info;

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

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.IntoPig2InfoAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.parter.data.intopig.IntoPigDetail.IntoPigDetailActivity;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentIntoPigFarmerInfo;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class IntoPIg2InfoActivity extends AppBaseActivity<IIntoPig2InfoPresenter> implements IIntoPig2InfoView {

    private static final String TAG = "IntoPIg2InfoActivity";

    @Bind(R.id.myToolbar)
    Toolbar myToolbar;
    @Bind(R.id.et_farmer_search)
    ClearEditText etFarmerSearch;
    @Bind(R.id.listView)
    PullToRefreshListView listView;

    /**
     * Pages are 1-based. totalPage stays 0 until the first result arrives, so a pull-up before
     * then only shows the no-more message.
     */
    private int pageIndex = 1;
    private int totalPage = 0;
    private static final int PAGE_SIZE = 10;
    private String searchString;

    private IntoPig2InfoAdapter adapter;
    private List<CurrentIntoPigFarmerInfo> mList = new ArrayList<>();
    private String pTitle;
    /**
     * The entity id and date type come from the starting intent and are copied into every request.
     */
    private String uId;
    private String searchType;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_into_pig2_info);
    }


    @OnClick(R.id.btn_farmer_search)
    public void OnFarmerSearch(View view) {
        // The typed text replaces any stored search, and paging restarts so new results are not
        // appended to an older filter's pages.
        searchString = etFarmerSearch.getText().toString();
        pageIndex = 1;
        getData(pageIndex, PAGE_SIZE, searchString);
    }

    @Override
    protected IIntoPig2InfoPresenter initPresenter() {
        return new IntoPig2InfoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // All three extras are read as strings; a missing one yields null, which initToolbar shows
        // as an empty title and getData sends in the request unchanged.
        uId = intent.getStringExtra("ID");
        pTitle = intent.getStringExtra("pTitle");
        searchType = intent.getStringExtra("searchType");
        adapter = new IntoPig2InfoAdapter(this, mList);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(refreshListener);
        listView.setOnItemClickListener(itemClickListener);
        listView.setEmptyView(new EmptyView(this).contentView);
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
                // Typing only stores the text, and the list reloads when the button is pressed;
                // clearing the box reloads page 1 unfiltered at once.
                if (!TextUtils.isEmpty(s)) {
                    searchString = s.toString();
                } else {
                    searchString = "";
                    getData(pageIndex = 1, PAGE_SIZE, searchString);
                }
            }
        });
        // On this first load searchString has not been set, so the request carries a null fuzzy
        // name.
        getData(pageIndex, PAGE_SIZE, searchString);
    }

    private void initToolbar() {

        myToolbar.setTitle(TextUtils.isEmpty(pTitle) ? "" : pTitle);
        myToolbar.setTitleTextColor(Color.WHITE);

        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean status;
        if (item.getItemId() == android.R.id.home) {
            closed();
            status = true;
        } else {
            status = super.onOptionsItemSelected(item);
        }
        return status;
    }

    public void getData(int index, int size, String searchString) {
        // Page 1 means a fresh query, so old rows are dropped before the request and the list
        // shows empty until setData arrives.
        if (index == 1) {
            mList.clear();
            adapter.notifyDataSetChanged();
        }
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();

        CurrentContractsFarmernInfoDto dto = new CurrentContractsFarmernInfoDto();
        OrgRolesModel orgRolesModel = null;

        if (loginInfo != null) {
            orgRolesModel = loginInfo.getOrgRolesModel(this);
            dto.setTenantId(loginInfo.getTenantId());
        }
        dto.setFuzzyName(searchString);
        dto.setPageIndex(index);
        dto.setPageSize(size);
        dto.setDateType(searchType);
        dto.setEntityId(uId);
        // Entity type is "1" only when the role name equals the literal role string, otherwise
        // "2"; with no login, orgRolesModel stays null and the type is "2". The service org id is
        // added only for "1", and orgRolesModel cannot be null there because "1" requires it.
        dto.setEntityType(orgRolesModel != null && "服务部负责人".equals(orgRolesModel.getRoleName()) ? "1" : "2");
        if ("1".equals(dto.getEntityType()))
            dto.setServiceOrgId(orgRolesModel.getOrgId());

        getPresenter().getData(dto);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            BatchRequest request = new BatchRequest();
            // The pull-to-refresh list counts its header as position 0, so the first data row
            // arrives as position 1 and maps to adapter item 0.
            request.setBatchId(adapter.getItem(position - 1).getBatchId());
            getPresenter().getFarmerInfoData(request);
        }
    };
    private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            // The assignment resets pageIndex to 1 and passes 1, so a pull-down replaces the list
            // instead of appending to it.
            getData(pageIndex = 1, PAGE_SIZE, searchString);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Example: with totalPage 3 and pageIndex 1, two pulls load pages 2 and 3; a third
            // finds 3 < 3 false and shows the no-more message.
            if (pageIndex < totalPage) {
                getData(++pageIndex, PAGE_SIZE, searchString);
            } else {
                // No result callback will stop the refresh indicator here, so it is stopped one
                // second later by a Runnable posted from the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.onRefreshComplete();
                        Toast.makeText(IntoPIg2InfoActivity.this, getResources().getString(R.string.query_no_more), Toast.LENGTH_SHORT).show();
                    }
                }, 1000);
            }
        }
    };


    @Override
    public void showErrorMsg(int errorCode, String errorMsg) {
        // Stops the loading and refresh indicators that no result will stop, and redraws so a list
        // cleared for page 1 shows its empty view.
        super.showErrorMsg(errorCode, errorMsg);
        showLoadingView(false);
        listView.onRefreshComplete();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setData(PageResult<CurrentIntoPigFarmerInfo> result) {
        listView.onRefreshComplete();
        // totalPage is taken from every page, so later pull-ups use the newest count; a null or
        // empty objects list leaves the rows unchanged.
        totalPage = result.getTotalPages();
        if (result.getObjects() != null && result.getObjects().size() > 0) {
            mList.addAll(result.getObjects());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setFarmerInfoData(PorkerBatchProfilesExModel rex) {
        Intent intent = new Intent(this, IntoPigDetailActivity.class);
        ContractsModel contracts = new ContractsModel();
        // The detail screen gets a contracts model holding only the contract id and batch code,
        // plus searchType 2 as an int and the batch uid as batchId.
        contracts.setUid(rex.getContractId());
        contracts.setContractBatchCode(rex.getBatchCode());
        intent.putExtra("pactInfo", contracts);
        intent.putExtra("searchType", 2);
        intent.putExtra("batchId", rex.getUid());
        startActivity(intent);
    }
}

/*
 * Shows a paged, pull-to-refresh list of CurrentDieOut2Info records for one entity, with a name
 * search box, and opens DeathDetailActivity when a row is tapped. The intent supplies the entity
 * id, the title and the date type. getData builds a request and the presenter answers through
 * setData, which appends one page to mList. A page-1 request clears the list first, and pull-up
 * asks for the next page until totalPage is reached. A row tap first fetches the batch profile,
 * and setFarmerInfoData then starts the detail screen.
 */
package com.brireno.pig.manage.activity.dieout2info;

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
import com.brireno.pig.manage.adapter.DieOut2InfoAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.parter.data.death.deathdetail.DeathDetailActivity;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentDieOut2Info;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class DieOut2InfoActivity extends AppBaseActivity<IDieOut2InfoPresenter> implements IDieOut2InfoView {

    /**
     * Rows requested per page. Pull-up paging compares pageIndex against totalPage from the
     * server.
     */
    private static final int PAGE_SIZE = 10;

    private static final String TAG = "DieOut2InfoActivity";
    Toolbar myToolbar;
    PullToRefreshListView listView;
    ClearEditText etFarmerSearch;

    private DieOut2InfoAdapter intentionFarmerAdapter;
    /**
     * One-based number of the last requested page. Search, clearing the box and pull-down all
     * reset it to 1.
     */
    private int pageIndex = 1;
    private List<CurrentDieOut2Info> mList = new ArrayList<>();
    /**
     * Page count from the most recent result. It is zero before the first response, so a pull-up
     * before then only shows the no-more toast.
     */
    private int totalPage;
    /**
     * Null until the user types or searches, so the first load sends a null fuzzy name.
     */
    private String searchString;

    private String id;
    private String pTitle;
    private String searchType;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_die_out2_info);
    }

    @Override
    protected IDieOut2InfoPresenter initPresenter() {
        return new DieOut2InfoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        id = intent.getStringExtra("ID");
        pTitle = intent.getStringExtra("pTitle");
        searchType = intent.getStringExtra("searchType");
        intentionFarmerAdapter = new DieOut2InfoAdapter(this, mList);
        listView.setEmptyView(new EmptyView(this).contentView);
        listView.setAdapter(intentionFarmerAdapter);
        listView.setOnRefreshListener(refreshListener);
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
                // Typing only records the text, and the query is sent when the search button is
                // pressed. Clearing the box, however, resets to page 1 and reloads at once with an
                // empty name.
                if (!TextUtils.isEmpty(s)) {
                    searchString = s.toString();
                } else {
                    searchString = "";
                    pageIndex = 1;
                    getData(pageIndex, PAGE_SIZE, searchString);
                }
            }
        });
        getData(pageIndex, PAGE_SIZE, searchString);
    }


    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The refreshable list reports positions one higher than the adapter does, so i - 1
            // maps the tap back to the adapter index; tapping the first row reads item 0.
            CurrentDieOut2Info info = intentionFarmerAdapter.getItem(i - 1);
            BatchRequest request = new BatchRequest();
            request.setBatchId(info.getBatchId());
            // Only the batch id is sent here; the detail screen opens later, from
            // setFarmerInfoData, once the profile arrives.
            getPresenter().getFarmerInfoData(request);
        }
    };


    private void initToolbar() {
        myToolbar.setTitle(TextUtils.isEmpty(pTitle) ? "" : pTitle);
        myToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(myToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void getData(int pageIndex, int pageSize, String fuzzyName) {
        // A first-page request empties the list up front, so the page that setData appends
        // replaces the old rows instead of extending them.
        if (pageIndex == 1) {
            mList.clear();
            intentionFarmerAdapter.notifyDataSetChanged();
        }
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        CurrentContractsFarmernInfoDto newsRequest = new CurrentContractsFarmernInfoDto();
        if (loginInfo != null) {
            newsRequest.setTenantId(loginInfo.getTenantId());
        }
        newsRequest.setFuzzyName(fuzzyName);
        newsRequest.setPageIndex(pageIndex);
        newsRequest.setPageSize(pageSize);
        newsRequest.setDateType(searchType);
        newsRequest.setEntityId(id);
        newsRequest.setEntityType("2");
        getPresenter().getData(newsRequest);
    }

    @Override
    public void setData(PageResult<CurrentDieOut2Info> result) {
        listView.onRefreshComplete();
        // totalPage is refreshed on every response, even an empty one, while rows are appended
        // only when the page has any.
        totalPage = result.getTotalPages();
        if (result.getObjects() != null && result.getObjects().size() > 0) {
            mList.addAll(result.getObjects());
            intentionFarmerAdapter.notifyDataSetChanged();
        }
    }

    private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            pageIndex = 1;
            getData(pageIndex, PAGE_SIZE, searchString);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Example: with totalPage 3, two pulls fetch pages 2 and 3, and the next pull takes
            // the else branch.
            if (pageIndex < totalPage) {
                pageIndex++;
                getData(pageIndex, PAGE_SIZE, searchString);
            } else {
                // This branch sends no request, so the refresh indicator is ended by hand after a
                // one-second delay, together with a no-more-data toast.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.onRefreshComplete();
                        Toast.makeText(DieOut2InfoActivity.this, getResources().getString(R.string.query_no_more), Toast.LENGTH_SHORT).show();
                    }
                }, 1000);
            }
        }
    };

    public void OnFarmerSearch(View view) {
        // Unlike text changes, the button always restarts at page 1 with the box's current text,
        // even when it is empty.
        searchString = etFarmerSearch.getText().toString();
        pageIndex = 1;
        getData(pageIndex, PAGE_SIZE, searchString);
    }

    @Override
    public void setFarmerInfoData(PorkerBatchProfilesExModel entity) {
        Intent intent = new Intent(this, DeathDetailActivity.class);
        ContractsModel contractsModel = new ContractsModel();
        // Builds the pactInfo extra from the fetched profile, using its contract id and batch
        // code; batchId is the profile's own uid.
        contractsModel.setUid(entity.getContractId());
        contractsModel.setContractBatchCode(entity.getBatchCode());
        intent.putExtra("pactInfo", contractsModel);
        intent.putExtra("batchId", entity.getUid());
        intent.putExtra("history", "history");
        startActivity(intent);
    }

    @Override
    public void showErrorMsg(int iconRes, String msg) {
        super.showErrorMsg(iconRes, msg);
        // Ends both the loading view and the pull-to-refresh indicator, so a failed request does
        // not leave the list spinning.
        intentionFarmerAdapter.notifyDataSetChanged();
        showLoadingView(false);
        listView.onRefreshComplete();
    }

}

/*
 * Shows a paged, searchable list of intended farmers for the entity id passed in by
 * WorkFarmerListActivity. Every load goes through getData, which clears mList when asked for page
 * 1, builds the query DTO, and calls the presenter. Results arrive in setData, which appends the
 * page and stores totalPage for the pull-up check. The search button, clearing the search box, and
 * pull-down all restart at page 1, while pull-up advances pageIndex. Tapping a row opens
 * FarmerInfoActivity for that farmer.
 */
package com.brireno.pig.manage.biz.main.mywork.work.farmerListWork.Farmer2List;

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
import com.brireno.pig.manage.adapter.IntentionFarmerAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.main.mywork.index.farmerInfo.FarmerInfoActivity;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentFarmer2Info;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class IntentionFarmerActivity extends AppBaseActivity<IIntentionFarmerPresenter> implements IIntentionFarmerView {
    private final static String TAG = IntentionFarmerActivity.class.getSimpleName();
    private IntentionFarmerAdapter intentionFarmerAdapter;
    Toolbar myToolbar;
    PullToRefreshListView listView;
    ClearEditText etFarmerSearch;
    /**
     * The next page to request, 1-based. It is shared by the search, text watcher and refresh
     * paths, so each of them resets it before a fresh query.
     */
    private int pageIndex = 1;
    private static final int PAGE_SIZE = 10;
    private List<CurrentFarmer2Info> mList = new ArrayList<>();
    /**
     * Zero until the first page arrives. Until then the pull-up condition pageIndex < totalPage is
     * false, and no further page is requested.
     */
    private int totalPage;
    /**
     * Null until the user types or searches, so the first load sends a null fuzzy name.
     */
    private String searchString;
    private String searchType;
    private String id;
    private String pTitle;


    /**
     * Bound to the search button. It restarts from page 1, which makes getData clear the old rows
     * before the new results are appended.
     */
    public void OnFarmerSearch(View view) {
        searchString = etFarmerSearch.getText().toString();
        pageIndex = 1;
        getData(pageIndex, PAGE_SIZE, searchString);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_intention_farmer);
    }

    @Override
    protected IIntentionFarmerPresenter initPresenter() {
        return new IntentionFarmerPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        id = intent.getStringExtra("ID");
        pTitle = intent.getStringExtra("pTitle");
        // All three extras are read as Strings. searchType later fills the DTO's date type, and id
        // fills its entity id.
        searchType = intent.getStringExtra("searchType");
        intentionFarmerAdapter = new IntentionFarmerAdapter(this, mList);
        listView.setEmptyView(new EmptyView(this).contentView);
        listView.setAdapter(intentionFarmerAdapter);
        listView.setOnRefreshListener(refreshListener);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(IntentionFarmerActivity.this, FarmerInfoActivity.class);
                // the pull-to-refresh header takes position 0
                intent.putExtra("FarmerId", intentionFarmerAdapter.getItem(i - 1).getFarmerId());
                intent.putExtra("Farmer", intentionFarmerAdapter.getItem(i - 1).getFarmerName());
                startActivity(intent);
            }
        });
        initToolbar();
        etFarmerSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing only records the text; a query runs when the button is pressed. Emptying
                // the box reloads page 1 right away with an empty filter, so clearing the search
                // restores the full list.
                if (!TextUtils.isEmpty(editable)) {
                    searchString = editable.toString();
                } else {
                    searchString = "";
                    pageIndex = 1;
                    getData(pageIndex, PAGE_SIZE, searchString);
                }
            }
        });
        // The initial load uses page 1 and the current searchString, which is still null at this
        // point.
        getData(pageIndex, PAGE_SIZE, searchString);
    }

    private void initToolbar() {
        // With no parent title the toolbar is blank instead of showing the bare suffix. For
        // example, "A" gives "A的意向养户".
        myToolbar.setTitle(TextUtils.isEmpty(pTitle)?"":pTitle + "的意向养户");
        myToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                closed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Clearing only on page 1 keeps the invariant that mList holds pages 1..pageIndex in order.
     * Later pages are appended by setData.
     */
    public void getData(int pageIndex, int pageSize, String fuzzyName) {
        if (pageIndex == 1) {
            mList.clear();
            intentionFarmerAdapter.notifyDataSetChanged();
        }
        final LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        CurrentContractsFarmernInfoDto currentContractsFarmernInfoDto = new CurrentContractsFarmernInfoDto();
        OrgRolesModel orgRolesModel = null;
        // Without login info, the tenant id and the role model stay unset, and the request still
        // goes out with entity type "2".
        if (loginInfo != null) {
            orgRolesModel = loginInfo.getOrgRolesModel(this);
            currentContractsFarmernInfoDto.setTenantId(loginInfo.getTenantId());
        }
        currentContractsFarmernInfoDto.setPageIndex(pageIndex);
        currentContractsFarmernInfoDto.setPageSize(pageSize);
        currentContractsFarmernInfoDto.setDateType(searchType);
        currentContractsFarmernInfoDto.setEntityId(id);
        // Entity type is "1" only when a role model exists and its role name is 服务部负责人; every
        // other case, including no login, gives "2".
        currentContractsFarmernInfoDto.setEntityType(orgRolesModel != null && "服务部负责人".equals(orgRolesModel.getRoleName()) ? "1" : "2");
        if ("1".equals(currentContractsFarmernInfoDto.getEntityType())) {
            // Reached only for type "1", and that type requires a non-null orgRolesModel, so
            // getOrgId cannot hit null here. The service org id is set only for that role.
            currentContractsFarmernInfoDto.setServiceOrgId(orgRolesModel.getOrgId());
        }
        currentContractsFarmernInfoDto.setFuzzyName(fuzzyName);
        getPresenter().getData(currentContractsFarmernInfoDto);
    }


    private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Clearing here is redundant with getData, which clears again because page 1 is passed
            // after resetting pageIndex.
            mList.clear();
            getData(pageIndex = 1, PAGE_SIZE, searchString);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Advances only while pages remain. With totalPage 3 and pageIndex 1, the next request
            // is page 2, and after pageIndex reaches 3 no request is made.
            if (pageIndex < totalPage) {
                getData(++pageIndex, PAGE_SIZE, searchString);
            } else {
                // At the last page, no request is sent. After one second the pull-up indicator is
                // closed and a no-more-data toast appears.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.onRefreshComplete();
                        Toast.makeText(IntentionFarmerActivity.this, getResources().getString(R.string.query_no_more), Toast.LENGTH_SHORT).show();
                    }
                }, 1000);
            }
        }
    };

    @Override
    public void setData(PageResult<CurrentFarmer2Info> resultPageResult) {
        listView.onRefreshComplete();
        // totalPage is overwritten by every response, so the pull-up limit follows the latest
        // server count.
        totalPage = resultPageResult.getTotalPages();
        // A page with no objects leaves mList and the adapter untouched, but the refresh indicator
        // is still closed above.
        if (resultPageResult.getObjects() != null && resultPageResult.getObjects().size() > 0) {
            mList.addAll(resultPageResult.getObjects());
            intentionFarmerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Refreshes the adapter and ends both the loading view and the pull-to-refresh state, so a
     * failed load does not leave the spinner running. A failed later page steps pageIndex back, so
     * the next pull-up asks for that page again.
     */
    @Override
    public void showErrorMsg(int eCode, String msg) {
        super.showErrorMsg(eCode, msg);
        if (pageIndex > 1) {
            pageIndex--;
        }
        intentionFarmerAdapter.notifyDataSetChanged();
        showLoadingView(false);
        listView.onRefreshComplete();
    }
}

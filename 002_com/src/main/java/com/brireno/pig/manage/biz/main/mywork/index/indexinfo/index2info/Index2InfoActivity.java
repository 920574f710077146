/*
 * Shows a paged, pull-to-refresh list of farmers' production indicators for one id, with a search
 * by farmer name. onCreate reads the id and title from the intent, wires the adapter, listeners
 * and toolbar, and then requests page 1. Every request in this class goes through getData, which
 * builds a filter and hands it to the presenter. Results come back in setData, which appends rows
 * and records the page count, while showErrorMsg undoes a failed page step. pageIndex, totalPage,
 * searchString and mList are shared by these paths and by the refresh listener.
 */
package com.brireno.pig.manage.biz.main.mywork.index.indexinfo.index2info;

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
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.MyWorkIndex2InfoAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.QuotaFarmerInfo;
import com.brireno.pig.manage.data.modelv1.QuotaFarmerInfoDto;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.view.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class Index2InfoActivity extends AppBaseActivity<IIndex2InfoPresenter> implements IIndex2InfoView {

    private static final String TAG = Index2InfoActivity.class.getSimpleName();

    Toolbar myToolbar;
    PullToRefreshListView listView;
    ClearEditText etFarmerSearch;

    /**
     * Page last requested, counted from 1; a pull-up moves it forward before the request, and
     * showErrorMsg moves it back if that request fails.
     */
    private int pageIndex = 1;
    private static final int PAGE_SIZE = 10;
    /**
     * Page count from the latest response. It is 0 until a response arrives, so a pull-up before
     * then only shows the no-more toast.
     */
    private int totalPage = 0;
    /**
     * The same list object is given to the adapter, so rows are cleared and appended here and the
     * adapter only needs to be notified.
     */
    private List<QuotaFarmerInfo> mList = new ArrayList<>();
    private MyWorkIndex2InfoAdapter adapter;
    private String pTitle;
    /**
     * Id from the intent's "ID" extra; getData sends it as either master id or org id, depending
     * on the login role.
     */
    private String uId;
    /**
     * Name filter used by every request. It is null until the user types or searches, and it is
     * set to empty when the box is cleared.
     */
    private String searchString;

    private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            // Pulling down restarts at page 1, and getData empties the list before the request, so
            // the response replaces the old rows instead of adding to them.
            pageIndex=1;
            getData(pageIndex, PAGE_SIZE, searchString);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Example: with totalPage 3 and pageIndex 2, this requests page 3; once pageIndex is
            // 3, the else branch runs instead.
            if (pageIndex < totalPage) {
                getData(++pageIndex, PAGE_SIZE, searchString);
            } else {
                // No request is made on this path, so nothing else would end the refresh; after
                // one second the spinner is closed and a no-more-data toast is shown.
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        listView.onRefreshComplete();
                        Toast.makeText(Index2InfoActivity.this, getResources().getString(R.string.query_no_more), Toast.LENGTH_SHORT).show();
                    }
                }, 1000);
            }
        }

    };

    @Override
    protected void initView() {
        setContentView(R.layout.activity_index2_info);
    }

    /**
     * The binder wires this to the search button. It stores the box text as the current filter, so
     * later pull-downs and pull-ups keep using it, and then reloads from page 1.
     */
    public void OnFarmerSearch(View view) {
        String searchString = etFarmerSearch.getText().toString();
        this.searchString = searchString;
        pageIndex = 1;
        getData(1, PAGE_SIZE, searchString);
    }

    private void initToolbar() {
        myToolbar.setTitle(pTitle + "近六个月生产指标");
        myToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(myToolbar);
        // setSupportActionBar has to run first; otherwise there is no action bar here to show the
        // back arrow on.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow arrives as android.R.id.home and closes the screen.
        if (item.getItemId() == android.R.id.home) {
            closed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * pageIndex here is the parameter, not the field, so callers keep the field in step
     * themselves. A page-1 request clears the shown rows before the request, so a fresh load never
     * mixes with old results.
     */
    public void getData(int pageIndex, int pageSize, String searchString) {
        if (pageIndex == 1) {
            mList.clear();
            adapter.notifyDataSetChanged();
        }
        // Without a login, orgRolesModel stays null and the filter takes the org id branch.
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        OrgRolesModel orgRolesModel = null;
        if(loginInfo!=null){
            orgRolesModel = loginInfo.getOrgRolesModel(this);
        }
        QuotaFarmerInfoDto fiterData = new QuotaFarmerInfoDto();
        fiterData.setPageIndex(pageIndex);
        fiterData.setPageSize(pageSize);
        fiterData.setFarmerName(searchString);
        // Service department heads filter by master id, everyone else by org id
        if(orgRolesModel != null && "服务部负责人".equals(orgRolesModel.getRoleName())) {
            fiterData.setMasterId(uId);
        } else {
            fiterData.setOrgId(uId);
        }
        getPresenter().getData(fiterData);
    }

    @Override
    public void showErrorMsg(int errorCode, String errMsg) {
        super.showErrorMsg(errorCode, errMsg);
        // Undoes the page step made by the pull-up, so the next pull-up asks for the same page
        // again. For example, a failed page 3 leaves pageIndex at 2. The value never drops below
        // 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        showLoadingView(false);
        // Ends the spinner for the failed request and redraws whatever rows remain.
        listView.onRefreshComplete();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setData(PageResult<QuotaFarmerInfo> mData) {
        // The refresh ends even when no rows come back.
        listView.onRefreshComplete();
        // totalPage is updated on every response, so the pull-up limit follows the latest filter.
        totalPage = mData.getTotalPages();
        // An empty or missing page adds nothing. Earlier pages stay, and after a page-1 load the
        // list stays empty, so the empty view shows.
        if (mData.getObjects() != null && mData.getObjects().size() > 0) {
            mList.addAll(mData.getObjects());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected IIndex2InfoPresenter initPresenter() {
        return new Index2InfoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The list view is used right after this call, so the views must be bound by the time it
        // returns.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        uId = intent.getStringExtra("ID");
        pTitle = intent.getStringExtra("pTitle");
        // The adapter has to exist before any getData call, because page-1 loads notify it.
        adapter = new MyWorkIndex2InfoAdapter(this, mList);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(refreshListener);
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

                // Typing only updates the filter, and the search itself runs from the button.
                // Clearing the box resets the filter to empty and reloads page 1 at once, so the
                // full list comes back without a tap.
                if(!TextUtils.isEmpty(s)){
                    searchString = s.toString();
                }else{
                    searchString = "";
                    pageIndex = 1;
                    getData(pageIndex,PAGE_SIZE,searchString);
                }

            }
        });

        // First load of page 1, before any name filter has been set.
        getData(pageIndex, PAGE_SIZE, searchString);
    }

}

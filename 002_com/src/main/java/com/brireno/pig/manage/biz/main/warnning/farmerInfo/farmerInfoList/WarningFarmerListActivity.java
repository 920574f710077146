/*
 * Lists farmer questions about warning messages page by page and opens the reply screen for a
 * tapped entry. queryData builds a FarmerEventAlertDto for the logged-in user and hands it to the
 * presenter, which answers through setFarmerInfo. Each page is appended to allDatas, the list the
 * adapter shows. Pull-down and a successful return from the reply screen both restart at page 1,
 * which clears the list first; pull-up asks for the next page.
 */
package com.brireno.pig.manage.biz.main.warnning.farmerInfo.farmerInfoList;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.WarningFarmerInfoAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.main.warnning.farmerInfo.WarningFarmerInfoActivity;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertDto;
import com.brireno.pig.manage.data.modelv1.alertinfo.WarningFarmerInfoDto;
import com.brireno.pig.manage.utils.IAppState;

import java.util.ArrayList;
import java.util.List;

public class WarningFarmerListActivity extends AppBaseActivity<IWarningFarmerListPresenter> implements IWarningFarmerListView {

    /**
     * Request code for the reply screen; onActivityResult reacts only to results that carry it.
     */
    private static final int WARNNIGFARMERINFO_RESULT = 34;
    private static final String TAG = "WarningFarmerListActivity";


    Toolbar toolbar;
    PullToRefreshListView listView;
    private WarningFarmerInfoAdapter farmerInfoAdapter;
    /**
     * Shared with the adapter, so it is changed in place and followed by notifyDataSetChanged
     * rather than being replaced.
     */
    private List<WarningFarmerInfoDto> allDatas = new ArrayList<>();
    private int pageIndex = 1;
    private static final int PAGE_SIZE = 10;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_warning_farmer_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The toolbar and list view are used right after super.onCreate, so they must be bound
        // during it.
        super.onCreate(savedInstanceState);
        toolbar.setTitle("养户消息");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        farmerInfoAdapter = new WarningFarmerInfoAdapter(this, allDatas);
        listView.setAdapter(farmerInfoAdapter);

        listView.setOnRefreshListener(refreshListener);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), WarningFarmerInfoActivity.class);
                // Positions here are one higher than adapter indices because of the
                // pull-to-refresh header row: tapping the first entry gives position 1 and item 0.
                intent.putExtra("WarningFarmerInfo",(Parcelable) farmerInfoAdapter.getItem(position - 1));
                startActivityForResult(intent,WARNNIGFARMERINFO_RESULT);
            }
        });
        queryData(pageIndex,PAGE_SIZE);
    }

    public void queryData(int pageIndex, int size) {
        // Page 1 starts over, so old rows are dropped before the request; later pages keep them
        // and append.
        if (pageIndex == 1) {
            allDatas.clear();
            farmerInfoAdapter.notifyDataSetChanged();
        }
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        // Without a login no request is made, and the list keeps its current rows.
        if (null != loginInfo) {
            String uid = loginInfo.getUid();
            FarmerEventAlertDto dto = new FarmerEventAlertDto();
            dto.setUserId(uid);
            dto.setHasQuestionResult(false);
            dto.setPageIndex(pageIndex);
            dto.setPageSize(size);
            getPresenter().LoadFarmerInfo(dto);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == WARNNIGFARMERINFO_RESULT){
            setUpdate(true);
            pageIndex = 1;
            queryData(pageIndex,PAGE_SIZE);
        }
    }

    private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            pageIndex = 1;
            queryData(pageIndex,PAGE_SIZE);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // From page 1, a pull-up sets pageIndex to 2 and requests page 2 with page size 10;
            // its rows are appended.
            pageIndex++;
            queryData(pageIndex,PAGE_SIZE);
        }
    };

    @Override
    public void setFarmerInfo(List<WarningFarmerInfoDto> list) {
        // Ends the pull indicator whether or not the load worked, since errors also arrive here.
        listView.onRefreshComplete();
        // A null list comes from the presenter's error path; the adapter is still notified so that
        // any earlier clearing shows.
        if (list != null) allDatas.addAll(list);
        else showMsg("没有更多数据...");
        farmerInfoAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:closed();break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected IWarningFarmerListPresenter initPresenter() {
        return new WarningFarmerListPresenter();
    }


}

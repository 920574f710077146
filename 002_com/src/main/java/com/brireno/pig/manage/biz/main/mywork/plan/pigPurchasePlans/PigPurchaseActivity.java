/*
 * Shows a pull-to-refresh list of current receive items and opens PPSecondActivity for the row
 * that is tapped. onCreate reads the search type and title from the Intent and sets up the
 * toolbar. It then builds a NextWorkPlanDetailServiceDto from the login state, with event type 2,
 * and asks the presenter to load it. Results come back through setData, which prefixes the toolbar
 * title and appends items to allDatas, the list the adapter wraps. Tapping a row forwards the
 * item's uid, the search type and the title.
 */
package com.brireno.pig.manage.biz.main.mywork.plan.pigPurchasePlans;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.MyPicPurchaseAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.main.mywork.plan.pigPurchasePlans.SecondePage.PPSecondActivity;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentReceivesInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentReceivesItemInfo;
import com.brireno.pig.manage.data.modelv1.mywork.NextWorkPlanDetailServiceDto;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PigPurchaseActivity extends AppBaseActivity<IPigPurchasePresenter> implements IPigPurchaseView{

    private static final String TAG = "PigPurchaseActivity";
    private PullToRefreshListView listView;
    private MyPicPurchaseAdapter myPicPurchaseAdapter;
    /**
     * Package-visible because the generated ViewBinder assigns it directly; it must be bound
     * before initToolbar or setData use it.
     */
    Toolbar toolbar;
    /**
     * Shared with the adapter built in initView; setData fills this same instance in place before
     * notifying the adapter.
     */
    private List<CurrentReceivesItemInfo> allDatas = new ArrayList<>();
    private String pTitle;
    private int searchType = 1;
    /**
     * Holds the adapter index of the most recently tapped row.
     */
    private int currentIndex = 0;
    /**
     * Fixed event type sent with every request from this screen.
     */
    private static final int EVENTTYPE = 2 ;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pig_purchase);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        EmptyView emptyView = new EmptyView(getContext());
        listView.setEmptyView(emptyView.contentView);
        listView.setOnItemClickListener(itemClickListener);
        myPicPurchaseAdapter = new MyPicPurchaseAdapter(getContext(), allDatas);
        listView.setAdapter(myPicPurchaseAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key is "type", as MyWorkPlanActivity puts it; the default 1 applies when it is absent.
        searchType = getIntent().getIntExtra("type", 1);
        pTitle = getIntent().getStringExtra("pTitle");

        initToolbar();
        initData();
    }

    private void initToolbar() {
        // A missing or empty title becomes "" rather than null.
        toolbar.setTitle(TextUtils.isEmpty(pTitle) ? "" : pTitle);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The click position is shifted down by one, so position 3 maps to adapter index 2.
            currentIndex = position - 1;
            CurrentReceivesItemInfo item = myPicPurchaseAdapter.getItem(position - 1);
            go2Desc(item);
        }
    };

    private void go2Desc(CurrentReceivesItemInfo item) {
        Intent intent = new Intent(getContext(), PPSecondActivity.class);
        intent.putExtra("uId", item.getUid());
        // searchType is sent as an int extra here.
        intent.putExtra("searchType",searchType);
        intent.putExtra("pTitle", pTitle);
        startActivity(intent);
    }

    private void initData() {
        IAppState iAppState = IAppState.Factory.build();
        LoginInfo loginInfo = iAppState.getLoginInfo();
        // Without login info no request is made and the list stays empty.
        if (loginInfo != null) {
            String uid = loginInfo.getUid();
            String tenantId = loginInfo.getTenantId();
            OrgRolesModel orgRolesModel = loginInfo.getOrgRolesModel(this);
            NextWorkPlanDetailServiceDto nextWorkPlanDetailServiceDto = new NextWorkPlanDetailServiceDto();
            nextWorkPlanDetailServiceDto.setUserId(uid);
            nextWorkPlanDetailServiceDto.setTenantId(tenantId);
            // Missing org roles send empty org and role ids instead of dereferencing null.
            nextWorkPlanDetailServiceDto.setOrgId(orgRolesModel != null ? orgRolesModel.getOrgId() : "");
            nextWorkPlanDetailServiceDto.setRoleId(orgRolesModel != null ? orgRolesModel.getRoleId() : "");
            Date currentDate = new Date();
            String currDate = Tools.getDateString(currentDate);
            // The search date is today, formatted by Tools.getDateString and converted back by
            // Tools.getStringDate.
            nextWorkPlanDetailServiceDto.setSearchDate(Tools.getStringDate(currDate));
            nextWorkPlanDetailServiceDto.setSearchType(searchType);
            nextWorkPlanDetailServiceDto.setEventType(EVENTTYPE);
            getPresenter().getData(nextWorkPlanDetailServiceDto);
        }
    }
    @Override
    protected IPigPurchasePresenter initPresenter() {
        return new PigPurchasePresenter();
    }

    @Override
    public void setData(CurrentReceivesInfo data) {
        // The loading view is hidden before the null check, so it clears even when no data
        // arrives.
        showLoadingView(false);
        if (data != null) {
            String title = data.getTitle();
            if (!TextUtils.isEmpty(title)) {
                // The server title goes in front of the current one, e.g. "X" + "Y" gives "XY",
                // and each later call prefixes again.
                pTitle = title + (pTitle == null ? "" : pTitle);
                toolbar.setTitle(pTitle);
            }
            if (data.getItems() != null && data.getItems().size() >= 0) {
                // Items are appended, so a repeated result adds its rows after the earlier ones.
                allDatas.addAll(data.getItems());
                myPicPurchaseAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up button is handled by the base class's closed(); returning true consumes the
            // event.
            closed();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

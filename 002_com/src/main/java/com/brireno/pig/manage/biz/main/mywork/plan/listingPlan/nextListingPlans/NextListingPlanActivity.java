/*
 * Shows a pull-to-refresh list of next launch plan items and opens a detail screen for the row
 * that is tapped. onCreate reads the search type and title from the Intent and sets up the
 * toolbar. It then builds a NextWorkPlanDetailServiceDto from the login state and asks the
 * presenter to load it. The presenter answers through setData, which extends the toolbar title and
 * appends the returned items to allDatas, the list the adapter was built on. Tapping a row sends
 * that item's uid and pig quantity, with the search type and title, to MyListingPlan2Activity.
 */
package com.brireno.pig.manage.biz.main.mywork.plan.listingPlan.nextListingPlans;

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
import com.brireno.pig.manage.adapter.NextListingPlanAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.main.mywork.plan.listingPlan.listPlanActivity.MyListingPlan2Activity;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.mywork.NextLaunchPlanInfo;
import com.brireno.pig.manage.data.modelv1.mywork.NextLaunchPlanItemInfo;
import com.brireno.pig.manage.data.modelv1.mywork.NextWorkPlanDetailServiceDto;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NextListingPlanActivity extends AppBaseActivity<INextListingPlanPresenter> implements
        INextListingPlanView {
    private static final String TAG = "NextListingPlanActivity";
    /**
     * Package-visible with no modifier because the generated ViewBinder assigns it directly from
     * R.id.myToolbar; it must already be set when initToolbar or setData dereference it.
     */
    Toolbar toolbar;
    private PullToRefreshListView listView;
    private NextListingPlanAdapter nextListingPlanAdapter;
    /**
     * Defaults to 1 when the launching Intent has no "type" extra; it is sent both in the load
     * request and to the detail screen.
     */
    private int searchType = 1;
    private static final int EVENT_TYPE = 1;
    /**
     * The same list instance the adapter is built on in initView; setData adds to it in place so
     * the adapter sees new rows after notifyDataSetChanged, and swapping in a new list would leave
     * the adapter on the old one.
     */
    private List<NextLaunchPlanItemInfo> allDatas = new ArrayList<>();
    /**
     * Title from the Intent; setData may prefix it with the server title, and go2Desc forwards
     * whatever value it holds at click time.
     */
    private String pTitle;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_next_listing_plan);
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        EmptyView emptyView = new EmptyView(getContext());
        // The list shows the EmptyView's content while the adapter holds no rows.
        listView.setEmptyView(emptyView.contentView);
        listView.setOnItemClickListener(itemClickListener);
        nextListingPlanAdapter = new NextListingPlanAdapter(getContext(), allDatas);
        listView.setAdapter(nextListingPlanAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
            // The click position is shifted down by one before indexing the adapter, so position 1
            // reads item 0.
            NextLaunchPlanItemInfo item = nextListingPlanAdapter.getItem(position - 1);
            go2Desc(item);
        }
    };

    private void go2Desc(NextLaunchPlanItemInfo item) {
        Intent intent = new Intent(getContext(), MyListingPlan2Activity.class);
        // searchType goes out as a String, so 2 is sent as "2"; the receiving screen has to read
        // it as a string extra.
        intent.putExtra("searchType", searchType + "");
        intent.putExtra("pTitle", pTitle);
        intent.putExtra("PigQuantity", item.getPigQuantity());
        intent.putExtra("uId", item.getUid());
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
            // The search date is today, formatted by Tools.getDateString and converted back by
            // Tools.getStringDate.
            String currDate = Tools.getDateString(currentDate);
            nextWorkPlanDetailServiceDto.setSearchDate(Tools.getStringDate(currDate));
            nextWorkPlanDetailServiceDto.setSearchType(searchType);
            nextWorkPlanDetailServiceDto.setEventType(EVENT_TYPE);
            // The result comes back through setData.
            getPresenter().getData(nextWorkPlanDetailServiceDto);
        }
    }

    @Override
    protected INextListingPlanPresenter initPresenter() {
        return new NextListingPlanPresenter();
    }

    @Override
    public void setData(NextLaunchPlanInfo nextListingPlanDetailModel) {
        // The loading view is hidden first, so it is cleared even when the result is null.
        showLoadingView(false);
        if (nextListingPlanDetailModel != null) {
            String title = nextListingPlanDetailModel.getTitle();
            if (!TextUtils.isEmpty(title)) {
                // The server title goes in front of the current one, e.g. "A" + "B" gives "AB",
                // and each later call prefixes again.
                pTitle = title + (pTitle == null ? "" : pTitle);
                toolbar.setTitle(pTitle);
            }
            if (nextListingPlanDetailModel.getItems() != null && nextListingPlanDetailModel.getItems().size() >= 0) {
                // Items are appended, not replaced, so a second result adds its rows after the
                // first; an empty list adds nothing but still notifies the adapter.
                allDatas.addAll(nextListingPlanDetailModel.getItems());
                nextListingPlanAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up button is handled by the base class's closed(); returning true marks the
            // event consumed.
            closed();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

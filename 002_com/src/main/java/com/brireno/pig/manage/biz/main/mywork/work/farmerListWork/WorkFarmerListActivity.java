/*
 * Shows one list of farmer summary items for the logged-in user's organization and role, then
 * opens a detail list for the tapped item. In onCreate the screen reads the search type from the
 * intent, sets up the toolbar, builds a query DTO from the stored login and role data, and passes
 * it to WorkFarmerListPresenter. The presenter calls back into setWorkFarmerListData, which
 * replaces the shared mList and refreshes the adapter. Tapping a row starts
 * IntentionFarmerActivity. It passes along the search type, the item's uid and the title that came
 * from the server.
 */
package com.brireno.pig.manage.biz.main.mywork.work.farmerListWork;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.MyWorkFarmerListAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.main.mywork.work.farmerListWork.Farmer2List.IntentionFarmerActivity;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentFarmersInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentFarmersItemInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkDetailDto;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WorkFarmerListActivity extends AppBaseActivity<IWorkFarmerListPresenter> implements IWorkFarmerListView {
    private final static String TAG = WorkFarmerListActivity.class.getSimpleName();
    Toolbar tb_farmer;

    PullToRefreshListView listView;
    private MyWorkFarmerListAdapter adapter;
    private List<CurrentFarmersItemInfo> mList;
    /**
     * Read from the intent extra "type", defaulting to 1. The value is used both as the DTO search
     * type and as the extra forwarded to the detail screen.
     */
    private int searchType;
    /**
     * Starts empty and is replaced by the server title in setWorkFarmerListData. A tap made before
     * data arrives therefore forwards an empty "pTitle".
     */
    private String mTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchType = getIntent().getIntExtra("type", 1);
        initToolbar();
        // The request is sent before mList and the adapter are created, so this ordering depends
        // on the response being delivered later, not during this call.
        getNetWorkData();
        mList = new ArrayList<>();
        adapter = new MyWorkFarmerListAdapter(this, mList);
        listView.setAdapter(adapter);
        // EmptyView's contentView is shown by the list whenever the adapter holds no items,
        // including after a response with no items.
        listView.setEmptyView(new EmptyView(getContext()).contentView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // the pull-to-refresh header takes position 0
                go2Desc(adapter.getItem(i - 1));
            }
        });
    }

    /**
     * The item's uid travels as "ID" and becomes the entity id of the detail screen's paged query.
     */
    public void go2Desc(CurrentFarmersItemInfo info) {
        Intent intent = new Intent(WorkFarmerListActivity.this, IntentionFarmerActivity.class);
        // The int is turned into a String by concatenation because the receiving screen reads it
        // with getStringExtra, which would not return an int extra. For example, 2 becomes "2".
        intent.putExtra("searchType", searchType + "");
        intent.putExtra("ID", info.getUid());
        intent.putExtra("pTitle",mTitle);
        startActivity(intent);
    }


    /**
     * Sends a request only when both the login info and its org role model exist. The org id, role
     * id, tenant id and user id all come from those two objects. Event type is fixed at 1.
     */
    private void getNetWorkData() {
        CurrentWorkDetailDto dto = new CurrentWorkDetailDto();
        final LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        // Guards the getOrgRolesModel call so that a missing login yields null here instead of a
        // dereference.
        OrgRolesModel orgRolesModel = loginInfo != null ? loginInfo.getOrgRolesModel(this) : null;
        if (loginInfo != null && orgRolesModel != null) {
            dto.setEventType(1);
            dto.setOrgId(orgRolesModel.getOrgId());
            dto.setTenantId(loginInfo.getTenantId());
            dto.setRoleId(orgRolesModel.getRoleId());
            dto.setUserId(loginInfo.getUid());
            dto.setSearchType(searchType);
            // The search date is built from the current time through a round trip in Tools: the
            // date becomes a string and is converted back.
            dto.setSearchDate(Tools.getStringDate(Tools.getDateString(new Date())));
            getPresenter().getWorkFarmerListData(dto);
        } else {
            // With no login or role data, no request is sent and the list stays empty. The toast
            // tells the user that the login has expired and they should sign in again.
            Toast.makeText(this, "登录失效，请重新登录~", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void setWorkFarmerListData(CurrentFarmersInfo info) {
        // The list is always cleared first, so a null response or one with no items leaves an
        // empty list and shows the empty view, not stale rows.
        mList.clear();
        if (info != null) {
            mTitle = info.getTitle();
            // The server title overrides the default toolbar title set in initToolbar, with the
            // intended-farmers suffix appended.
            tb_farmer.setTitle(info.getTitle() + "的意向养户");
            if (info.getItems() != null && info.getItems().size() > 0) {
                mList.addAll(info.getItems());
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_work_list);
    }

    @Override
    protected IWorkFarmerListPresenter initPresenter() {
        return new WorkFarmerListPresenter();
    }

    private void initToolbar() {
        // Holds the default title until data arrives. setSupportActionBar must run before
        // getSupportActionBar, or the up-button call would have no action bar to act on.
        tb_farmer.setTitle("意向养户");
        tb_farmer.setTitleTextColor(Color.WHITE);
        setSupportActionBar(tb_farmer);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow reports android.R.id.home, and it closes the screen through
            // the base class's closed().
            case android.R.id.home: {
                closed();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }
}

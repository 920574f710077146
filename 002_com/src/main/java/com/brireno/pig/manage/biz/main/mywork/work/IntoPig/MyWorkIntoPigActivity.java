/*
 * Shows today's into-pig summary for the logged-in user's organisation and role, one row per item,
 * and opens the per-entity farmer list for a tapped row. onCreate reads the search type and sends
 * one request through the presenter; setWorkIntoPigData then replaces the rows and the toolbar
 * title when the result arrives. The title built there is kept in mTitle and passed on, together
 * with the row's uid and the search type, when a row is opened.
 */
package com.brireno.pig.manage.biz.main.mywork.work.IntoPig;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.MyPicPurchaseAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.main.mywork.work.IntoPig.IntoPig2Info.IntoPIg2InfoActivity;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentReceivesInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentReceivesItemInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkDetailDto;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyWorkIntoPigActivity extends AppBaseActivity<IMyWorkIntoPigPresenter> implements IMyWorkIntoPigView {
    private static final String TAG = "MyWorkImmuneActivity";
    @Bind(R.id.tb_farmer)
    Toolbar tb_farmer;
    @Bind(R.id.listView)
    PullToRefreshListView listView;

    private MyPicPurchaseAdapter adapter;
    private List<CurrentReceivesItemInfo> mList;
    /**
     * Read from the "type" extra with default 1; it is sent as an int in the summary request and
     * as a string to the farmer list.
     */
    private int searchType;
    /**
     * Holds the title built from the latest result, which go2Desc passes on as pTitle.
     */
    private String mTitle="";


    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_work_into_pig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchType = getIntent().getIntExtra("type",1);
        initToolbar();
        getNetWorkData();
        mList = new ArrayList<>();
        adapter = new MyPicPurchaseAdapter(this,mList);
        listView.setEmptyView(new EmptyView(getContext()).contentView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is shifted by one because the pull-to-refresh list counts its
                // header as position 0.
                go2Desc(adapter.getItem(position-1));
            }
        });
    }

    public void go2Desc(CurrentReceivesItemInfo itemInfo){
        Intent intent = new Intent(this,IntoPIg2InfoActivity.class);
        // The concatenation turns the int into a string, so 1 becomes "1", which the farmer list
        // reads with getStringExtra.
        intent.putExtra("searchType",searchType+"");
        intent.putExtra("ID",itemInfo.getUid());
        intent.putExtra("pTitle",mTitle);
        startActivity(intent);
    }
    private void getNetWorkData(){
        CurrentWorkDetailDto workDetailDto = new CurrentWorkDetailDto();
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        OrgRolesModel orgRolesModel = loginInfo != null ? loginInfo.getOrgRolesModel(this) : null;
        // The request needs both the login and its org role; if either is missing, only a toast is
        // shown and the list stays empty.
        if(loginInfo!=null&&orgRolesModel!=null) {
            workDetailDto.setEventType(3);
            workDetailDto.setOrgId(orgRolesModel.getOrgId());
            workDetailDto.setRoleId(orgRolesModel.getRoleId());
            workDetailDto.setTenantId(loginInfo.getTenantId());
            workDetailDto.setUserId(loginInfo.getUid());
            workDetailDto.setSearchType(searchType);
            // The search date is today, formatted and converted back through the Tools helpers.
            workDetailDto.setSearchDate(Tools.getStringDate(Tools.getDateString(new Date())));
            getPresenter().getWorkIntoPigData(workDetailDto);
        }else{
            Toast.makeText(this,"登录失效，请重新登录~",Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void setWorkIntoPigData(CurrentReceivesInfo data){
        // The rows are cleared on every result, so a null result leaves an empty list while the
        // title stays as it was.
        mList.clear();
        if(data!=null){
            // The title is the result's title followed by a fixed suffix, stored so go2Desc can
            // pass the same text on.
            mTitle = data.getTitle()+"的进苗情况";
            tb_farmer.setTitle(data.getTitle()+"的进苗情况");
            if(data.getItems()!=null&&data.getItems().size()>0)
                mList.addAll(data.getItems());
        }
        adapter.notifyDataSetChanged();
    }

    private void initToolbar() {
        tb_farmer.setTitle("进苗");
        tb_farmer.setTitleTextColor(Color.WHITE);

        setSupportActionBar(tb_farmer);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean status;
        if(item.getItemId() == android.R.id.home){
            closed();
            status = true;
        }else {
            status =  super.onOptionsItemSelected(item);
        }
        return status;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }
    @Override
    protected IMyWorkIntoPigPresenter initPresenter() {
        return new MyWorkIntoPigPresenter();
    }
}

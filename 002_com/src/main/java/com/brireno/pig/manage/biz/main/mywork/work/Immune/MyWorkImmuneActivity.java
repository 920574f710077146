/*
 * Shows a titled list of immune items for the logged-in user and opens a detail screen for the
 * tapped item. onCreate reads the search type from the intent, sets up the toolbar, sends the
 * query and then builds the list and adapter. The result arrives in setWorkImmuneData, which
 * refills mList in place and retitles the toolbar. The title built there is stored in mTitle and
 * passed on to the detail screen.
 */
package com.brireno.pig.manage.biz.main.mywork.work.Immune;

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
import com.brireno.pig.manage.adapter.MyWorkImmuneAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.main.mywork.work.Immune.immuneActivity.MyWorkImmuneShowShowActivity;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentImmunesInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentImmunesItemsInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentWorkDetailDto;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyWorkImmuneActivity extends AppBaseActivity<IMyWorkImmunePresenter> implements IMyWorkImmuneView {

	private static final String TAG = "MyWorkImmuneActivity";

	@Bind(R.id.tb_farmer)
	Toolbar tb_farmer;

	@Bind(R.id.listView)
	PullToRefreshListView listView;

	/**
	 * Read from the "type" extra with a default of 1; it goes into the query as an int and to the
	 * detail screen as a string.
	 */
	private int searchType;
	/**
	 * Stays empty until a result with a title arrives.
	 */
	private String mTitle = "";

	private MyWorkImmuneAdapter adapter;
	private List<CurrentImmunesItemsInfo> mList;

	@Override
	protected IMyWorkImmunePresenter initPresenter() {
		return new MyWorkImmunePresenter();
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_my_work_immune);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		searchType = this.getIntent().getIntExtra("type", 1);
		initToolbar();
		getNetWorkData();
		mList = new ArrayList<>();
		adapter = new MyWorkImmuneAdapter(this, mList);
		listView.setAdapter(adapter);
		listView.setEmptyView(new EmptyView(getContext()).contentView);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position is shifted down by one, so row position 1 opens adapter item 0.
				go2Desc(adapter.getItem(position - 1));
			}
		});
	}

	private void go2Desc(CurrentImmunesItemsInfo item) {
		Intent intent = new Intent(this, MyWorkImmuneShowShowActivity.class);
		intent.putExtra("searchType", "" + searchType);
		intent.putExtra("ID", item.getUid());
		intent.putExtra("pTitle", mTitle);
		startActivity(intent);
	}

	/**
	 * 获取网络数据
	 */
	private void getNetWorkData() {
		CurrentWorkDetailDto workDetailDto = new CurrentWorkDetailDto();
		LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
		OrgRolesModel orgRolesModel = loginInfo != null ? loginInfo.getOrgRolesModel(this) : null;
		// Without login info or a role, a toast is shown and no query is sent, so the list stays
		// empty.
		if (loginInfo == null || orgRolesModel == null) {
			Toast.makeText(this, R.string.toast_login_outmoded,
					Toast.LENGTH_SHORT).show();
			return;
		}
		workDetailDto.setEventType(5);
		workDetailDto.setOrgId(orgRolesModel.getOrgId());
		workDetailDto.setTenantId(loginInfo.getTenantId()); //租户id
		workDetailDto.setRoleId(orgRolesModel.getRoleId());
		workDetailDto.setUserId(loginInfo.getUid()); //用户id
		workDetailDto.setSearchType(searchType);
		// The search date is built from the current date through the Tools date helpers.
		workDetailDto.setSearchDate(Tools.getStringDate(Tools.getDateString(new Date())));
		getPresenter().getWorkImmuneData(workDetailDto);
	}

	/**
	 * 显示免疫数据
	 *
	 * @param info
	 */
	@Override
	public void setWorkImmuneData(CurrentImmunesInfo info) {
		// The list is cleared even for a null result, which removes stale rows; a null result
		// leaves the toolbar title unchanged.
		mList.clear();
		if (info != null) {
			mTitle = info.getTitle() + "的免疫情况";
			tb_farmer.setTitle(info.getTitle() + "的免疫情况");
			// Null or empty items leave the list empty, so the empty view is shown.
			if (info.getItems() != null && info.getItems().size() > 0) {
				mList.addAll(info.getItems());
			}
		}
		adapter.notifyDataSetChanged();
	}

	private void initToolbar() {
		tb_farmer.setTitle("免疫");
		tb_farmer.setTitleTextColor(Color.WHITE);
		setSupportActionBar(tb_farmer);
		// Turns on the up arrow, whose home item id is handled in onOptionsItemSelected by calling
		// closed().
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			closed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

}

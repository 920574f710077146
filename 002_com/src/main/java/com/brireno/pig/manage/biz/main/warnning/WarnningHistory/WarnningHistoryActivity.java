/*
 * Shows a filterable list of alarm history for the logged-in user and organization. onCreate sets
 * a default range from the first day of the current week to today. queryData then builds a
 * QueryAlarmHistoryDto from the shared type, date and user fields and hands it to the presenter.
 * Choosing a type in the popup or a range in the date picker updates those fields and queries
 * again. The presenter answers through setWarnningHistoryData, which refills mList behind the
 * adapter, and tapping a row opens one of two handling screens with that row's warning id.
 */
package com.brireno.pig.manage.biz.main.warnning.WarnningHistory;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.SelectedItemWithWindowAdapter;
import com.brireno.pig.manage.adapter.WarningHistoryAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.main.warnning.voidCheckOut.VoidCheckHandleActivity;
import com.brireno.pig.manage.data.model.SimpleModel;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.QueryAlarmHistoryDto;
import com.brireno.pig.manage.data.modelv1.QueryAlarmHistoryResultDto;
import com.brireno.pig.manage.utils.CalendarModel;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.SelectValuePopupWindow2;

import java.util.ArrayList;
import java.util.List;

public class WarnningHistoryActivity extends AppBaseActivity<IWarnningHistoryPresenter> implements IWarnningHistoryView {

    private static final String TAG = "WarnningHistoryActivity";

    TextView tvType;
    LinearLayout llType;
    TextView tvDate;
    LinearLayout llDate;
    Toolbar toolbar;
    PullToRefreshListView listView;

    private SelectedItemWithWindowAdapter adapterList = null;
    private SelectValuePopupWindow2 selectedWindow = null;
    private String userId = "";
    private String type = "";
    private String beginDate = "", endDate = "";
    private WarningHistoryAdapter adapter;
    private List<QueryAlarmHistoryResultDto> mList;
    private List<SimpleModel> list;
    /**
     * Read once when the activity is constructed. It may be null, in which case userId stays empty
     * and queryData sends an empty organization id.
     */
    LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_warnning_history);
    }

    private void initToolbar() {
        toolbar.setTitle("预警历史记录");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Each SimpleModel pairs a key, which is stored in type and sent as the query's alarm type,
     * with the label shown in the popup. The first entry has an empty key, so choosing it sends an
     * empty alarm type.
     */
    private void initTopData() {
        list = new ArrayList<>();
        list.add(new SimpleModel("", "全部"));
        list.add(new SimpleModel("farm_out_exception_warning", "场外监控"));
        list.add(new SimpleModel("farm_in_inventory_warning", "盘点异常"));
        adapterList = new SelectedItemWithWindowAdapter(this, list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (loginInfo != null) {
            userId = loginInfo.getUid();
        }
        // The default range runs from the current week's first day to today, so the first query
        // covers this week before the user picks anything.
        CalendarModel calendar = new CalendarModel();
        beginDate = calendar.getCurrentWeekFirstDay();
        endDate = calendar.currentDay();


        initToolbar();
        // This must run before showTypeOrTower, which reads both adapterList and list.
        initTopData();

        mList = new ArrayList<>();
        adapter = new WarningHistoryAdapter(this, mList);
        listView.setAdapter(adapter);
        listView.setEmptyView(new EmptyView(this).contentView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                // Positions from this listener are offset by one from mList, hence position - 1.
                // Rows whose content includes the same marker as the off-farm type label open the
                // outside handling screen, and all others open the inside one.
                if (mList.get(position - 1).getWarningContent().contains("场外")) {
                        intent = new Intent(WarnningHistoryActivity.this, VoidCheckHandleActivity.class);
                } else {
                        intent = new Intent(WarnningHistoryActivity.this, com.brireno.pig.manage.biz.main.warnning.voidCheckInside.VoidCheckHandleActivity.class);
                }

                intent.putExtra("warningId", mList.get(position - 1).getWarningId());
                startActivity(intent);
            }
        });

        queryData();
    }

    private void queryData() {
        // Cleared before the request so stale rows are not kept, but the adapter is only notified
        // when setWarnningHistoryData runs.
        mList.clear();
        QueryAlarmHistoryDto qa = new QueryAlarmHistoryDto();
        qa.setBeginDate(Tools.getStringDate(beginDate));
        qa.setEndDate(Tools.getStringDate(endDate));
        qa.setAlarmType(type);
        qa.setUserId(userId);
        // The organization id falls back to an empty string when there is no login or no
        // organization for this context.
        qa.setOrgId(loginInfo == null || loginInfo.getOrganize(getBaseContext()) == null ? "" : loginInfo.getOrganize(getBaseContext()).getUid());
        getPresenter().loadWarnningHistoryData(qa);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_type:
                showTypeOrTower(view);
                break;

            case R.id.ll_date:
                // The picker callback replaces both range fields and then queries again with the
                // new range.
                showSelectDate(tvDate, new DateSelect() {


                    @Override
                    public void okClick(String fomat, String beginDate, String endDate) {
                        WarnningHistoryActivity.this.beginDate = beginDate;
                        WarnningHistoryActivity.this.endDate = endDate;
                        queryData();
                    }
                });
                break;
        }
    }


    private void showTypeOrTower(View view) {
        // The popup is built once and reused. Its item listener marks the chosen row, recolors and
        // relabels tvType, stores the item's key as type and reloads.
        if (selectedWindow == null) {
            selectedWindow = new SelectValuePopupWindow2(this, adapterList, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedWindow.dismiss();
                    adapterList.setSelected(position);

                    tvType.setTextColor(ContextCompat.getColor(WarnningHistoryActivity.this, R.color.app_main_color));
                    tvType.setText(list.get(position).getValue());

                    type = list.get(position).getKey();
                    queryData();


                }
            });
        }
        selectedWindow.showAsDropDown(llType, 0, 0);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen, yet the event is still passed on to the base
        // implementation.
        if (id == android.R.id.home) {
            closed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected IWarnningHistoryPresenter initPresenter() {
        // Supplies the presenter instance that getPresenter returns in queryData.
        return new WarnningHistoryPresenter();
    }


    @Override
    public void setWarnningHistoryData(List<QueryAlarmHistoryResultDto> list) {
        // Ends the pull-to-refresh indicator, then replaces the rows. A null or empty result
        // leaves mList empty, so the list's empty view shows.
        listView.onRefreshComplete();
        mList.clear();
        if (list != null && list.size() != 0) {
            mList.addAll(list);
        }
        adapter.notifyDataSetChanged();
    }
}

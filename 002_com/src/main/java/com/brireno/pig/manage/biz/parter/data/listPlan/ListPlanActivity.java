/*
 * Shows a paged, pull-to-refresh list of batches filtered by a start and end date that the user
 * picks in dialogs. onCreate fills the dates with today and seven days ahead and loads page 1. The
 * search view, a pull-down and a RESULT_OK return for REQUEST_NEED_UPDATE_LISTPLAN also reload
 * page 1, while a pull-up asks for the next page until totalPage is reached. queryData builds a
 * QueryWaitSaleBatchsDto from the login info and the date labels and passes it to
 * ListPlanPresenter. The presenter's setData reply appends rows, and showErrorMsg rolls back the
 * page counter.
 */
package com.brireno.pig.manage.biz.parter.data.listPlan;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.MyWorkListPlanAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.mywork.QueryWaitSaleBatchsDto;
import com.brireno.pig.manage.data.modelv1.mywork.WaitSalesBatchInfo;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ListPlanActivity extends AppBaseActivity<IListPlanPresenter> implements IListPlanView {

    /**
     * Filled by ListPlanActivity$$ViewBinder and cleared on unbind; it is package-private so the
     * binder can write it, like the date labels and the toolbar.
     */
    PullToRefreshListView listView;

    /**
     * Refuses to search while either label still shows its literal label text rather than a date,
     * then restarts paging from page 1 with the chosen range.
     */
    public void onSearchPlan() {
        if ("开始时间".equals(tvStartDate.getText().toString())) {
            showMsg("请选择开始时间后点击搜索...");
            return;
        }

        if ("结束时间".equals(tvEndDate.getText().toString())) {
            showMsg("请选择结束时间后点击搜索...");
            return;
        }

        pageIndex = 1;
        queryData(pageIndex, PAGE_SIZE);

    }

    /**
     * Request code for a child activity whose RESULT_OK makes onActivityResult reload the list
     * from page 1.
     */
    public static final int REQUEST_NEED_UPDATE_LISTPLAN = 988;

    private static final String TAG = "ListPlanActivity";

    TextView tvStartDate;

    TextView tvEndDate;

    MyWorkListPlanAdapter mAdapter;
    /**
     * Backing list shared with mAdapter: queryData clears it for page 1 and setData appends each
     * later page, so it holds every page loaded since the last reload.
     */
    private List<WaitSalesBatchInfo> allDatas = new ArrayList<>();


    /**
     * Opens a date-only picker whose earliest selectable day is the current start date, so the end
     * date cannot be picked before it; confirming writes the chosen day into tvEndDate.
     */
    public void setEndTime(View view) {
        final View timeSelection = LayoutInflater.from(this).inflate(R.layout.data_time, null);
        final DatePicker datePicker = (DatePicker) timeSelection.findViewById(R.id.date_time);
        datePicker.setCalendarViewShown(false);
        datePicker.setMinDate(Tools.getStringDate(tvStartDate.getText().toString()).getTime());
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                int year = datePicker.getYear();
                int month = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();

                Calendar time = Calendar.getInstance();
                // DatePicker months are zero-based like Calendar's, so they pass straight through;
                // for example, picking March 5 gives month 2 and a time of 00:00:00 on that day.
                time.set(year, month, day, 0, 0, 0);
                tvEndDate.setText(Tools.getDateString(time.getTime()) + "");
            }
        });
        AlertDialog mAlertDialog = builder.create();
        mAlertDialog.setView(timeSelection);
        mAlertDialog.show();
    }

    /**
     * Same dialog as setEndTime but with no minimum date, writing into tvStartDate; it does not
     * touch tvEndDate.
     */
    public void setStartTime(View view) {
        final View timeSelection = LayoutInflater.from(this).inflate(R.layout.data_time, null);
        final DatePicker datePicker = (DatePicker) timeSelection.findViewById(R.id.date_time);
        datePicker.setCalendarViewShown(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                int year = datePicker.getYear();
                int month = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();

                Calendar time = Calendar.getInstance();
                time.set(year, month, day, 0, 0, 0);
                tvStartDate.setText(Tools.getDateString(time.getTime()) + "");
            }
        });
        AlertDialog mAlertDialog = builder.create();
        mAlertDialog.setView(timeSelection);
        mAlertDialog.show();
    }

    Toolbar toolbar;

    @Override
    protected void initView() {
        // Supplies the layout for this screen; the toolbar is configured separately in onCreate.
        setContentView(R.layout.activity_list_plan);
    }

    private void initToolbar() {
        toolbar.setTitle("上市计划");
        toolbar.setTitleTextColor(Color.WHITE);
        // setSupportActionBar must come first so that the next line's getSupportActionBar refers
        // to this toolbar, whose home button onOptionsItemSelected handles.
        setSupportActionBar(toolbar);
        // 给左上角图标的左边加上一个返回的图标
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Rows requested per page in every queryData call made by this activity.
     */
    private static final int PAGE_SIZE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar();

        // The adapter is given allDatas itself, so later edits to that same list show up after
        // notifyDataSetChanged.
        mAdapter = new MyWorkListPlanAdapter(this, allDatas);
        listView.setAdapter(mAdapter);
        listView.setEmptyView(new EmptyView(this).contentView);
        // refreshListener reloads page 1 on a pull-down and loads the next page on a pull-up.
        listView.setOnRefreshListener(refreshListener);

        tvStartDate.setText(Tools.getDateString(Tools.getNoHourDate()));

        final Calendar time = Calendar.getInstance();
        // Calendar rolls the day over past the end of the year: in a 365-day year, day 362 plus 7
        // becomes day 4 of the next year, so the default end date is a week after today.
        time.set(Calendar.DAY_OF_YEAR, time.get(Calendar.DAY_OF_YEAR) + 7);
        tvEndDate.setText(Tools.getDateString(time.getTime()));

        pageIndex = 1;
        queryData(pageIndex, PAGE_SIZE);
    }

    /**
     * Builds the query for one page and hands it to the presenter; the pageIndex parameter, not
     * the field, goes into the request.
     */
    public void queryData(int pageIndex, int pageSize) {
        // Page 1 means a fresh search, so old rows are dropped before the request is sent rather
        // than when the reply arrives; a failed reload therefore leaves the list empty.
        if (pageIndex == 1) {
            allDatas.clear();
            mAdapter.notifyDataSetChanged();
        }

        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        // Without login info, no request is sent.
        if (loginInfo == null) {
            showMsg("登陆信息失效,请重新登陆...");
            return;
        }

        QueryWaitSaleBatchsDto modelReceive = new QueryWaitSaleBatchsDto();

        // When Constants.UserTypeName is 1, the request also carries the logged-in uid as master
        // id; otherwise that field is left unset.
        if (Constants.UserTypeName == 1) {
            modelReceive.setMasterId(loginInfo.getUid());
        }

        OrgRolesModel orgRolesModel = loginInfo.getOrgRolesModel(this);

        // A missing org role sends an empty org id instead of null.
        modelReceive.setOgrId(orgRolesModel != null ? orgRolesModel.getOrgId() : "");

        String startDate = tvStartDate.getText().toString();
        // Both dates are parsed back from the label text, so whatever format Tools.getDateString
        // writes must be one that Tools.getStringDate reads.
        modelReceive.setBeginDate(Tools.getStringDate(startDate));

        String endDate = tvEndDate.getText().toString();
        modelReceive.setEndDate(Tools.getStringDate(endDate));

        modelReceive.setPageIndex(pageIndex);
        modelReceive.setPageSize(pageSize);

        if ("开始时间".equals(startDate))
            modelReceive.setEndDate(Tools.getNoHourDate());

        if ("结束时间".equals(endDate))
            modelReceive.setBeginDate(Tools.getNoHourDate());

        getPresenter().loadData(modelReceive);
    }

    /**
     * Page last requested; it starts at 1 and is moved back by showErrorMsg when a later page
     * fails.
     */
    private int pageIndex = 1;

    /**
     * Page count from the latest setData reply; it is 0 until a reply arrives, so a pull-up before
     * then only shows the toast.
     */
    private int totalPage = 0;

    @Override
    public void setData(PageResult<WaitSalesBatchInfo> data) {
        // Stops the pull indicator, whichever way the page was requested.
        listView.onRefreshComplete();

        // totalPage is updated even when the page is empty, and this value is what ends further
        // pull-up loads.
        totalPage = data.getTotalPages();
        if (data.getObjects() == null || data.getObjects().size() <= 0) {
            //没有更多数据了
        } else {
            // Appends rather than replaces, because page 1 was already cleared in queryData; for
            // example, pages 1 and 2 of 10 rows leave 20 rows.
            allDatas.addAll(data.getObjects());
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showErrorMsg(int code, String msg) {
        super.showErrorMsg(code, msg);
        // Steps the counter back so the next pull-up asks for the failed page again: a failed page
        // 3 returns pageIndex to 2, and the next pull-up requests 3.
        if (pageIndex > 1)
            pageIndex--;
        mAdapter.notifyDataSetChanged();
        listView.onRefreshComplete();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_NEED_UPDATE_LISTPLAN:
                    pageIndex = 1;
                    queryData(pageIndex, PAGE_SIZE);
                    break;
            }
        }
    }

    private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            pageIndex = 1;
            queryData(pageIndex, PAGE_SIZE);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // With totalPage 3 and pageIndex 3, no request is sent; instead, the indicator is
            // stopped after one second and the R.string.query_no_more toast is shown.
            if (pageIndex < totalPage) {
                pageIndex++;
                queryData(pageIndex, PAGE_SIZE);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.onRefreshComplete();
                        Toast.makeText(ListPlanActivity.this, getResources().getString(R.string.query_no_more), Toast.LENGTH_SHORT).show();
                    }
                }, 1000);
            }
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home button enabled in initToolbar closes this screen.
            closed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected IListPlanPresenter initPresenter() {
        return new ListPlanPresenter();
    }
}

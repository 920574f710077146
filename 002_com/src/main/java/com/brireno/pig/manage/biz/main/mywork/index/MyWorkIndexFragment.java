/*
 * Builds the farm manager's home dashboard. It shows pending-approval counts, farmer and herd
 * totals, four gauge dials and a sorted sales table, and it links to the plan, work, audit and
 * info screens. Data flows from getNetworkData and queryOrgRoles through the presenter, which
 * answers through setIndexData, setOrgRoles or showErrorMsg. Reloads are triggered by pull-down
 * refresh, by a RESULT_OK return from screens started with REQUEST_NEED_UPDATE_WORK, and by a
 * broadcast receiver registered in onCreate and unregistered in onDestroy. onActivityCreated must
 * create salesInfos and the adapter before the first load, because setIndexData mutates both.
 */
package com.brireno.pig.manage.biz.main.mywork.index;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.MyWorkIndexAdapter;
import com.brireno.pig.manage.base.AppBaseFragment;
import com.brireno.pig.manage.biz.main.mywork.index.indexinfo.IndexInfoActivity;
import com.brireno.pig.manage.biz.main.mywork.listPlan.listPlanActivity.MyWorkListPlanActivity;
import com.brireno.pig.manage.biz.main.mywork.pigTransfer.pigTransferActivity.AuditPigTransferActivity;
import com.brireno.pig.manage.biz.main.mywork.plan.MyWorkPlanActivity;
import com.brireno.pig.manage.biz.main.mywork.work.MyWorkWorkActivity;
import com.brireno.pig.manage.biz.myfarmer.FarmerSearchActivity;
import com.brireno.pig.manage.biz.parter.data.listPlan.ListPlanActivity;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.CheckPendingActivity;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.QuotaRange;
import com.brireno.pig.manage.data.modelv1.RolesModel;
import com.brireno.pig.manage.data.modelv1.mywork.QuotaInfo;
import com.brireno.pig.manage.data.modelv1.mywork.QuotaSalesInfo;
import com.brireno.pig.manage.data.modelv1.mywork.QuotaServiceDto;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.utils.VerCompat;
import com.brireno.pig.manage.view.DashboardView;
import com.torradex.app.basic.androidboot.utils.AlertMsg;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * The presenter comes from initPresenter, and the view callbacks of ImyworkIndexView are
 * implemented below.
 */
public class MyWorkIndexFragment extends AppBaseFragment<ImyworkIndexPresenter> implements ImyworkIndexView {

    /**
     * Assigned in onAttach, which throws unless the host implements the interface, and cleared in
     * onDetach.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Cached once in onActivityCreated and used by initToolbar and queryOrgRoles, while
     * getNetworkData fetches its own fresh copy.
     */
    LoginInfo loginInfo;
    LinearLayout ll_control_web_tower;
    /**
     * Request code for the plan list and pig transfer audit screens. A RESULT_OK return with this
     * code reloads the dashboard and roles.
     */
    private static final int REQUEST_NEED_UPDATE_WORK = 2;

    /**
     * Sent as the "TYPE" extra: the 30-day buttons send TYPE_MONTH (1) and the 7-day buttons send
     * TYPE_WEEK (2) to the same target activities.
     */
    public static final int TYPE_MONTH = 1;
    public static final int TYPE_WEEK = 2;

    ImageView tv_mywork_7plan, tv_mywork_7work;
    ImageView tv_mywork_30plan, tv_mywork_30work;
    TextView tvPlanCount;
    TextView tvPigTransferCount;
    TextView tv_meeting_Count;
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Stays the empty string when the fragment was created without arguments.
     */
    private String mainOrgId = "";
    /**
     * A single handler shared by several views that routes on view id. Plan and work each use one
     * activity for both periods and differ only in the TYPE extra. Ids not listed fall through and
     * do nothing.
     */
    View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.tv_mywork_7plan:
                    intent = new Intent(mContext, MyWorkPlanActivity.class);
                    intent.putExtra("TYPE", TYPE_WEEK);
                    startActivity(intent);
                    break;
                case R.id.tv_mywork_7work:
                    intent = new Intent(mContext, MyWorkWorkActivity.class);
                    intent.putExtra("TYPE", TYPE_WEEK);
                    startActivity(intent);
                    break;
                case R.id.tv_mywork_30plan:
                    intent = new Intent(mContext, MyWorkPlanActivity.class);
                    intent.putExtra("TYPE", TYPE_MONTH);
                    startActivity(intent);
                    break;
                case R.id.tv_mywork_30work:
                    intent = new Intent(mContext, MyWorkWorkActivity.class);
                    intent.putExtra("TYPE", TYPE_MONTH);
                    startActivity(intent);
                    break;
                case R.id.ll_control_web_tower:
                    AppUtils.JumpMspH5Web(getActivity(), null);
                    break;
                case R.id.ll_index:
                    intent = new Intent(mContext, IndexInfoActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Started for a result so that finishing an audit with RESULT_OK refreshes the pending
     * transfer count.
     */
    public void onSkipPigTransfer() {
        Intent intent = new Intent();
        intent.setClass(mContext, AuditPigTransferActivity.class);
        startActivityForResult(
                intent, REQUEST_NEED_UPDATE_WORK);
    }

    /**
     * Started without a result code, so returning from it does not reload the dashboard.
     */
    public void startPendingActivity() {
        Intent intent = new Intent();
        intent.setClass(mContext, CheckPendingActivity.class);
        startActivity(intent);
    }

    /**
     * Like onSkipPigTransfer, this uses REQUEST_NEED_UPDATE_WORK so the pending plan count is
     * refreshed on a successful return.
     */
    public void onSkipPlan(View view) {
        Intent intent = new Intent();
        intent.setClass(mContext, MyWorkListPlanActivity.class);
        startActivityForResult(intent, REQUEST_NEED_UPDATE_WORK);
    }

    /**
     * Only RESULT_OK together with REQUEST_NEED_UPDATE_WORK reloads. Cancelled results and other
     * request codes leave the screen unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_NEED_UPDATE_WORK:
                    getNetworkData();
                    queryOrgRoles();
                    break;
            }
        }
    }

    public void skipFarmerList(View view) {
        Intent intent = new Intent(mContext, FarmerSearchActivity.class);
        intent.putExtra("type", 3);
        startActivity(intent);
    }

    /**
     * Order matters here. loginInfo must be set before initToolbar, which dereferences it. The
     * adapter must be set on the list before getNetworkData, whose callback clears salesInfos and
     * notifies the adapter.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loginInfo = IAppState.Factory.build().getLoginInfo();
        initToolbar();
        // The embedded list is made non-focusable and disabled, so its rows neither take focus nor
        // react to taps.
        index_list.setFocusable(false);
        index_list.setEnabled(false);
        // Only pull-down refresh is used; loading more is switched off.
        smartRefreshLayout.setEnableLoadMore(false);
        tv_mywork_7plan.setOnClickListener(onClick);
        tv_mywork_30plan.setOnClickListener(onClick);
        tv_mywork_7work.setOnClickListener(onClick);
        tv_mywork_30work.setOnClickListener(onClick);
        // A pull-down reloads both the dashboard data and the role-based visibility of the plan
        // section.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getNetworkData();
                queryOrgRoles();
            }
        });

        ll_index.setOnClickListener(onClick);
        ll_control_web_tower.setOnClickListener(onClick);


        // This list instance is shared with the adapter and later changed in place, so it must not
        // be reassigned after the adapter is built.
        salesInfos = new ArrayList<>();
        adapter = new MyWorkIndexAdapter(mContext, salesInfos);
        index_list.setAdapter(adapter);

        // Called again in setIndexData after every data change, so the list height follows the row
        // count.
        Tools.setListViewHeight(mContext, index_list);
        getNetworkData();
        queryOrgRoles();
    }

    /**
     * With no login nothing is requested. Without an OrgRolesModel the request carries only the
     * user id, with no org or role. The reply arrives in setIndexData or showErrorMsg.
     */
    private void getNetworkData() {
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        String uid = "";
        if (loginInfo != null) {
            uid = loginInfo.getUid();
            QuotaServiceDto quotaServiceDto = new QuotaServiceDto();
            OrgRolesModel model = loginInfo.getOrgRolesModel(mContext);
            if (model != null) {
                quotaServiceDto.setOrgId(model.getOrgId());
                quotaServiceDto.setRoleId(model.getRoleId());
            }
            quotaServiceDto.setUserId(uid);
            getPresenter().loadIndexData(quotaServiceDto);
        }
    }

    /**
     * Needs both the cached login and its OrgRolesModel, otherwise it does nothing. The org id is
     * sent as the service department id, and the reply arrives in setOrgRoles.
     */
    private void queryOrgRoles() {
        if (loginInfo != null) {
            OrgRolesModel model = loginInfo.getOrgRolesModel(mContext);
            if (model != null) {
                QuotaServiceDto quotaServiceDto = new QuotaServiceDto();
                quotaServiceDto.setUserId(loginInfo.getUid());
                quotaServiceDto.setServiceDeptId(model.getOrgId());
                getPresenter().queryOrgRoles(quotaServiceDto);
            }
        }
    }

    /**
     * The toolbar belongs to the host activity and is looked up by id. Its title depends on
     * Constants.UserTypeName: 1 uses the organize name, 2 uses the org role's org name, and any
     * other value keeps the existing title. loginInfo is read without a null check.
     */
    private void initToolbar() {
        toolbar = getActivity().findViewById(R.id.toolbar_nowstocking);
        toolbar.setOverflowIcon(VerCompat.getDrawable(getBaseContext(), R.drawable.icon_morex));
        if (Constants.UserTypeName == 1) {
            toolbar.setTitle(loginInfo.getOrganize(getBaseContext()).getName());
        }
        if (Constants.UserTypeName == 2) {
            toolbar.setTitle(loginInfo.getOrgRolesModel(getBaseContext()).getOrgName());
        }
        toolbar.setTitleTextColor(Color.WHITE);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    }

    /**
     * Ends the refresh as failed so the pull-down spinner stops even when the load errors out.
     */
    @Override
    public void showErrorMsg(int errorCode, String errorMsg) {
        super.showErrorMsg(errorCode, errorMsg);
        showLoadingView(false);
        smartRefreshLayout.finishRefresh(false);
    }

    /**
     * Walks the ranges in order to configure one dial. The first range gives the minimum and first
     * boundary, the second range's upper bound gives the second boundary only when there are more
     * than two ranges, and the last range's upper bound gives the maximum. Example with unit "g"
     * and ranges [0,0.5], [0.5,0.7], [0.7,1.0]: min 0, count1 500, count2 700, max 1000. With one
     * range, index 0 is both first and last.
     */
    public void initIndexRangeData(List<QuotaRange> listRang, DashboardView dashboardView, TextView tvNormal, float value) {
        for (int i = 0; i < listRang.size(); i++) {

            //正常数据显示
            if (listRang.get(i).isNormal()) {
                float minNum = Tools.bigIsNull(listRang.get(i).getMinValue()).floatValue();
                float maxNum = Tools.bigIsNull(listRang.get(i).getMaxValue()).floatValue();
                // Grams are stored as kilograms in the ranges, so both bounds are scaled by 1000
                // to match the displayed unit.
                if ("g".equals(dashboardView.getmUnit())) {
                    minNum = minNum * 1000;
                    maxNum = maxNum * 1000;
                }
                // Only ranges flagged normal write the label; if several are flagged, the last one
                // wins.
                tvNormal.setText("标准范围：" + minNum + dashboardView.getmUnit() + "~" + maxNum + dashboardView.getmUnit());
            }

            //dash数据显示
            if (i == 0) {
                float minNum = Tools.bigIsNull(listRang.get(i).getMinValue()).floatValue();
                float maxNum = Tools.bigIsNull(listRang.get(i).getMaxValue()).floatValue();
                if ("g".equals(dashboardView.getmUnit())) {
                    minNum = minNum * 1000;
                    maxNum = maxNum * 1000;
                }
                dashboardView.setmMinimum(minNum);
                dashboardView.setmCount1(maxNum);
            }
            // With exactly two ranges this branch is skipped and count2 keeps its previous value.
            if (i == 1 && listRang.size() > 2) {
                float minNum = Tools.bigIsNull(listRang.get(i).getMaxValue()).floatValue();
                if ("g".equals(dashboardView.getmUnit())) {
                    minNum = minNum * 1000;
                }
                dashboardView.setmCount2(minNum);
            }
            if (i == listRang.size() - 1) {
                float maxNum = Tools.bigIsNull(listRang.get(i).getMaxValue()).floatValue();
                if ("g".equals(dashboardView.getmUnit())) {
                    maxNum = maxNum * 1000;
                }
                dashboardView.setmMaximum(maxNum);
            }
            // Title and value are set on every pass, so the last range's quota name is the one
            // shown. An empty list only triggers invalidate.
            dashboardView.setmTitle(listRang.get(i).getQuotaName() + "");
            dashboardView.setmValue(value);
        }
        dashboardView.invalidate();
    }

    /**
     * Matches each dictionary entry by ddCode to one of the four dials. Codes that match no dial
     * are skipped, and a dial whose code is absent keeps its earlier state. Rates are multiplied
     * by 100 for the percent dials.
     */
    public void setDashViewData(QuotaInfo data) {
        List<DataDefineData> defineData = IAppState.Factory.build().getIndexRange();
        for (int i = 0; i < defineData.size(); i++) {
            List<QuotaRange> quotaRanges = defineData.get(i).getQuotaRangeList();
            if ("production_quota_SSZPL".equals(defineData.get(i).getDdCode())) {
                float actual = Tools.bigIsNull(data.getListingRate()).floatValue();
                dash_01.setmUnit("%");
                initIndexRangeData(quotaRanges, dash_01, txtNormal1, Float.valueOf(Tools.cutNouseZero(actual * 100)));
            }

            if ("production_quota_CHL".equals(defineData.get(i).getDdCode())) {
                float actual = Tools.bigIsNull(data.getSurvivalRate()).floatValue();
                dash_02.setmUnit("%");
                initIndexRangeData(quotaRanges, dash_02, txtNormal2, Float.valueOf(Tools.cutNouseZero(actual * 100)));
            }

            if ("production_quota_LRB".equals(defineData.get(i).getDdCode())) {
                float actual = Tools.bigIsNull(data.getFcr()).floatValue();
                dash_03.setmUnit("");
                initIndexRangeData(quotaRanges, dash_03, txtNormal3, actual);
            }

            if ("production_quota_RJZZ".equals(defineData.get(i).getDdCode())) {
                float actual = Tools.bigIsNull(data.getAveragedailyGain()).floatValue();
                dash_04.setmUnit("g");
                // The parsed daily gain is multiplied by 1000 so the value is in grams, the same
                // scale initIndexRangeData applies to the ranges for unit "g".
                initIndexRangeData(quotaRanges, dash_04, txtNormal4, Float.valueOf(Tools.cutNouseZero(actual)) * 1000);
            }
        }
    }

    /**
     * Orders sales rows by the order of the sell-pig-type dictionary. Example: dictionary [A, B]
     * and sales [B1, A1, C1] give [A1, B1]. Rows whose typeId matches no dictionary uid are
     * dropped, rows of the same type keep their input order, and a null on either side yields an
     * empty list.
     */
    public List<QuotaSalesInfo> sortSaleTypeData(List<QuotaSalesInfo> salesInfoList) {
        List<DataDefineData> sortData = IAppState.Factory.build().getSellPigType();
        List<QuotaSalesInfo> salesInfoList_Sort = new ArrayList<>();

        if (sortData != null && salesInfoList != null) {
            for (int m = 0; m < sortData.size(); m++) {
                for (int n = 0; n < salesInfoList.size(); n++) {
                    if (sortData.get(m).getUid().equals(salesInfoList.get(n).getTypeId())) {
                        salesInfoList_Sort.add(salesInfoList.get(n));
                    }
                }

            }
        }
        return salesInfoList_Sort;
    }

    private List<QuotaSalesInfo> salesInfos;
    private MyWorkIndexAdapter adapter;

    /**
     * Stops the loading view and finishes the refresh as successful before checking the payload.
     * Both data and hasDd must hold for the screen to be filled; otherwise an alert names each
     * failed part.
     */
    @Override
    public void setIndexData(QuotaInfo data, boolean hasDd) {
        showLoadingView(false);
        smartRefreshLayout.finishRefresh(true);
        if (data != null && hasDd) {
            tv_meeting_Count.setText(String.format("进苗管理(您有%d个进苗过会需要审批)", data.getPendingReceivePigletAuditCount()));
            tvPlanCount.setText("上市管理(您有" + data.getPendingPlans() + "个上市申请需要审批)");
            tvPigTransferCount.setText("转群管理(您有" + data.getPendingTransferGroupPlansCount() + "个转群申请需要审批)");

            tv_index_farmer.setText(Tools.intIsNull(data.getTotalFarmers()) + "户 (" + Tools.intIsNull(data.getEmptyFarmers()) + "户空栏)");
            tv_scale.setText("  存栏规模 " + Tools.intIsNull(data.getPigHerdsScale()) + "头");
            tv_scale1.setText("(实际 " + Tools.intIsNull(data.getPigHerdsReal()) + "头)");
            // The current survival rate is shown as a percentage, so a ratio of 0.9 appears as 90
            // followed by "%".
            tv_actual.setText(Tools.cutNouseZero(Tools.bigIsNull(data.getCurrentSurvivalRate()).doubleValue() * 100) + "%");

            //表盘数据
            setDashViewData(data);

            //上市情况数据
            salesInfos.clear();
            // Without sale info the placeholder text replaces the table.
            if (data.getSaleInfo() != null) {
                tv_sell.setVisibility(View.GONE);
                table_sell.setVisibility(View.VISIBLE);

                List<QuotaSalesInfo> salesList = sortSaleTypeData(data.getSaleInfo());
                salesInfos.addAll(salesList);
            } else {
                tv_sell.setVisibility(View.VISIBLE);
                table_sell.setVisibility(View.GONE);
            }
            // The adapter holds salesInfos itself, so after the in-place change a notify is
            // enough, and the list height is then recomputed.
            adapter.notifyDataSetChanged();
            Tools.setListViewHeight(mContext, index_list);

        } else {
            StringBuilder sb = new StringBuilder();
            // Builds a message such as "初始化 [首页数据] 失败，请重试" when data is null and the dictionary is
            // present. When both fail, both bracketed parts appear.
            sb.append("初始化").append(data == null ? " [首页数据] " : "").append(hasDd ? "" : " [数据字典] ").append("失败，请重试");
            AlertMsg alertMsg1 = new AlertMsg();
            alertMsg1.setContent(sb.toString());
            alertMsg1.setOnPositiveClick(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirming the alert finishes the host activity, using the context stored in
                    // onAttach.
                    Activity ac = (Activity) mContext;
                    ac.finish();
                }
            });
            showAlertMsg(alertMsg1);
        }
    }

    /**
     * The plan section is shown if any role has one of the two names, and hidden for an empty or
     * null list. onCreateOptionsMenu also sets this visibility from a single role, so whichever
     * runs last decides.
     */
    @Override
    public void setOrgRoles(List<RolesModel> rolesModels) {
        if (rolesModels == null || rolesModels.size() <= 0) {
            llListPlan.setVisibility(View.GONE);
            return;
        }
        boolean haveAuth = false;
        for (int i = 0; i < rolesModels.size(); i++) {
            if ("服务部负责人".equals(rolesModels.get(i).getName())
                    || "生产技术管理员".equals(rolesModels.get(i).getName())) {
                haveAuth = true;
                break;
            }
        }
        if (haveAuth) {
            llListPlan.setVisibility(View.VISIBLE);
        } else {
            llListPlan.setVisibility(View.GONE);
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_work_index,
                container, false);
        return view;
    }

    /**
     * Holds the sales table; setIndexData swaps it with tv_sell depending on whether sale info
     * exists.
     */
    @BindView(R.id.table_normal1)
    TableLayout table_sell;

    /**
     * mainOrgId goes into the arguments bundle, which the framework keeps across fragment
     * recreation, and onCreate reads it back.
     */
    public static MyWorkIndexFragment newInstance(String mainOrgId) {
        MyWorkIndexFragment mf = new MyWorkIndexFragment();
        Bundle args = new Bundle();
        args.putString("mainOrgId", mainOrgId);
        mf.setArguments(args);
        return mf;
    }

    @BindView(R.id.tv_index_farmer)
    TextView tv_index_farmer;
    @BindView(R.id.tv_sale_amount)
    TextView tv_scale;
    @BindView(R.id.tv_scale_sale_month_amount)
    TextView tv_scale1;
    @BindView(R.id.tv_sell)
    TextView tv_sell;
    @BindView(R.id.tv_actual)
    TextView tv_actual;
    @BindView(R.id.list_actuals)
    ListView index_list;
    @BindView(R.id.dashboard_view_1)
    DashboardView dash_01;
    @BindView(R.id.dashboard_view_2)
    DashboardView dash_02;
    @BindView(R.id.dashboard_view_3)
    DashboardView dash_03;
    @BindView(R.id.dashboard_view_4)
    DashboardView dash_04;

    @BindView(R.id.ll_normal1)
    TextView txtNormal1;
    @BindView(R.id.ll_normal2)
    TextView txtNormal2;
    @BindView(R.id.ll_normal3)
    TextView txtNormal3;
    @BindView(R.id.ll_normal4)
    TextView txtNormal4;

    @BindView(R.id.ll_index)
    LinearLayout ll_index;
    @BindView(R.id.ll_meeting_count)
    LinearLayout ll_meeting_count;
    @BindView(R.id.ll_list_plan)
    LinearLayout llListPlan;

    /**
     * setHasOptionsMenu is required for onCreateOptionsMenu to be called. The receiver registered
     * here is paired with the unregister in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mainOrgId = getArguments().getString("mainOrgId");
        }
        setHasOptionsMenu(true);
        registerMessageReceiver();

    }

    @Override
    protected myworkIndexPresenter initPresenter() {
        return new myworkIndexPresenter();
    }

    /**
     * Shows both the menu_msg_5 item and the plan section only when the current org role name
     * equals "服务部负责人"; otherwise both are hidden. This can override what setOrgRoles decided.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_mywork,menu);
        MenuItem itemMsg = menu.findItem(R.id.menu_msg_5);
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        OrgRolesModel model = loginInfo!=null?loginInfo.getOrgRolesModel(mContext):null;
        if(model != null && "服务部负责人".equals(model.getRoleName())){
            llListPlan.setVisibility(View.VISIBLE);
            itemMsg.setVisible(true);
        }else {
            llListPlan.setVisibility(View.GONE);
            itemMsg.setVisible(false);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Delegates to the toolbar listener, which returns true for every item, so the super call is
     * not reached with it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(!onMenuItemClick.onMenuItemClick(item)){
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * A pull-down reloads only the dashboard data, not roles; pull-up does nothing.
     */
    private PullToRefreshBase.OnRefreshListener2<ScrollView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            getNetworkData();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            // 上拉刷新
        }
    };
    Toolbar toolbar;

    /**
     * Only menu_msg_5 opens a screen. Every id, known or not, is reported as handled.
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClick = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            int id = menuItem.getItemId();
            switch (id) {
                case R.id.menu_msg_5:
                    Intent intent = new Intent();
                    intent.setClass(getBaseContext(), ListPlanActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    /**
     * Forwards to the host only while attached, since mListener is null after onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onMyWorkFragmentInteraction(uri);
        }
    }

    /**
     * Valid only between onAttach and onDetach; intents, the adapter and the alert callback all
     * use it.
     */
    private Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        // The host must implement OnFragmentInteractionListener, or attaching fails with a
        // RuntimeException naming the context.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        this.mContext = null;
    }

    public interface OnFragmentInteractionListener {
        void onMyWorkFragmentInteraction(Uri uri);
    }


    private MessageReceiver mMessageReceiver;

    /**
     * Registered on the host activity with a high-priority filter for the app's message action. It
     * must be unregistered on the same activity, which onDestroy does.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction("com.brireno.pig.manage.MESSAGE_RECEIVED_ACTION");
        getActivity().registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Reloads only the dashboard data on the matching action and ignores any other intent.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.brireno.pig.manage.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
                getNetworkData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Unregistering here balances the registration in onCreate, so the host activity does not keep
     * the receiver after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(mMessageReceiver);
    }
}

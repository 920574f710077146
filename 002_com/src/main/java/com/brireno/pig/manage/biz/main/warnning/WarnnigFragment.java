/*
 * Drives the warning screen, which lists pending farmer items, warning tips, high-death batches,
 * farmers needing care, unconfirmed signing orders and a work-order summary. On creation it reads
 * the login info to decide which requests to send. Users whose org roles name
 * Constants.USER_ORG_NAME get a count header and searchType 2 requests. Users whose service
 * departments match get the item lists and searchType 1 requests. The presenter answers through
 * the set* view callbacks, which fill lists shared with the adapters. Tapping a row opens a detail
 * screen, and some taps first fetch the farmer's contracts so setContractsList can pick where to
 * go.
 */
package com.brireno.pig.manage.biz.main.warnning;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.activity.deathCheck.DeathCheckActivity;
import com.brireno.pig.manage.adapter.DeathAdapter;
import com.brireno.pig.manage.adapter.TipsAdapter;
import com.brireno.pig.manage.adapter.WarningFarmerInfoAdapter;
import com.brireno.pig.manage.adapter.WqrOrdersAdapter;
import com.brireno.pig.manage.base.AppBaseFragment;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.biz.farmer.farmermain.FarmerMainActivity;
import com.brireno.pig.manage.biz.history.checkinfo.HistoryCheckInfoActivity;
import com.brireno.pig.manage.biz.main.warnning.LeaderWarnnig.LeaderWarnnigActivity;
import com.brireno.pig.manage.biz.main.warnning.WarnningHistory.WarnningHistoryActivity;
import com.brireno.pig.manage.biz.main.warnning.careFarmer.ISConstants;
import com.brireno.pig.manage.biz.main.warnning.careFarmer.ShowFarmerActivity;
import com.brireno.pig.manage.biz.main.warnning.deviceError.DeviceErrorActivity;
import com.brireno.pig.manage.biz.main.warnning.farmerInfo.WarningFarmerInfoActivity;
import com.brireno.pig.manage.biz.main.warnning.voidCheckOut.VoidCheckHandleActivity;
import com.brireno.pig.manage.biz.main.warnning.wqrOrders.WqrOrdersActivity;
import com.brireno.pig.manage.biz.materielHistory.MaterieHistoryActivity;
import com.brireno.pig.manage.biz.parter.data.death.deathdetail.DeathDetailActivity;
import com.brireno.pig.manage.biz.parter.data.feeding.FeedActivity;
import com.brireno.pig.manage.biz.parter.data.intopig.IntoPigDetail.IntoPigDetailActivity;
import com.brireno.pig.manage.biz.parter.data.smartpigIntoNew.SmartPigIntoActivity;
import com.brireno.pig.manage.biz.webview.WebViewActivity;
import com.brireno.pig.manage.data.model.FarmerEventDeathReportMessageModel;
import com.brireno.pig.manage.data.model.QueryWorkOrderBean;
import com.brireno.pig.manage.data.model.QueryWorksheetSummaryRes;
import com.brireno.pig.manage.data.model.WqrOrder;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.OrganizeModel;
import com.brireno.pig.manage.data.modelv1.SmartPigIntoInfo;
import com.brireno.pig.manage.data.modelv1.alertinfo.CareFarmerAlertDto;
import com.brireno.pig.manage.data.modelv1.alertinfo.CareFarmerAlertInfo;
import com.brireno.pig.manage.data.modelv1.alertinfo.DeatchAlertDto;
import com.brireno.pig.manage.data.modelv1.alertinfo.DeatchAlertInfo;
import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertDto;
import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertInfo;
import com.brireno.pig.manage.data.modelv1.alertinfo.WarningFarmerInfoDto;
import com.brireno.pig.manage.data.modelv1.alertinfo.WarningInfoCountDto;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractListRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.warning.WarningDto;
import com.brireno.pig.manage.data.request.UnConfirmEsignReq;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.DensityUtil;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as both the IWarnnigView the presenter writes back to and the TipsAdapter click listener,
 * whose onItemDoOk receives the row position of a tip the user acknowledges.
 */
public class WarnnigFragment extends AppBaseFragment<IWarnnigPresenter> implements IWarnnigView, TipsAdapter.IClickListenerWithItem {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Passed to startActivityForResult when opening SmartPigIntoActivity from the pending-item
     * list. onActivityResult does not look at the request code, so any RESULT_OK return triggers
     * the same refresh.
     */
    public static final int REQUEST_UPDATE_INTOPIG_PICI = 2;
    private static final String TAG = "WarnnigActivity";
    /**
     * Request codes for screens opened for a result from the camera-alarm header row and from the
     * 8002 tip branches. Like REQUEST_UPDATE_INTOPIG_PICI, onActivityResult does not branch on
     * them.
     */
    private static final int WARNNIGVOID_RESULT = 68;
    private static final int WARNNIGVOIDCHECK_RESULT = 51;
    private static final int WARNNIGDEVICE_RESULT = 85;
    private static final int WARNNIGFARMERINFO_RESULT = 34;
    private final int REQUEST_CODE_DEATH_CHECK = 35;
    /**
     * Expanded or collapsed state of each collapsible section. Each starts false, and the matching
     * toggle in initListener flips it and swaps the arrow drawable.
     */
    private boolean tipsIsShow;
    private boolean farmerIsShow;
    private boolean deathIsShow;
    private boolean hhIsShow;
    private boolean wqrOrdersIsShow;

    ListView listViewWait;
    TextView tvInfomore;
    TextView tvDeathmore;
    TextView tvTipsmore;
    TextView tvWarninguser;
    NoScrollListView listView_warning;
    ListView listView_wqrOrders;
    TextView tvHistory;

    ImageView img_warnnings;
    ImageView img_death;
    ImageView img_wqrOrders;

    TextView show_more_btn;
    LinearLayout ll_warningData;
    LinearLayout ll_hehu;
    LinearLayout ll_deathData;
    LinearLayout ll_jmzlcData;
    LinearLayout ll_dhhData;
    LinearLayout ll_dhh;
    ImageView img_dhh;
    TextView txt_num1;
    TextView txt_num2;
    LinearLayout ll_partWqrOrders;
    LinearLayout ll_partinfo;
    LinearLayout ll_partWarnnings;
    LinearLayout ll_partDHH;
    LinearLayout ll_wqrOrders;
    TextView tv_wqrOrdersNum;
    ListView listView_highdeath;
    ImageView img_farmer;

    private TipsAdapter tipsAdapter;
    private DeathAdapter deathAdapter;
    private WqrOrdersAdapter wqrOrdersAdapter;
    private WarningFarmerInfoAdapter farmerInfoAdapter;

    /**
     * Backs farmerInfoAdapter. It gets entries from several callbacks: 8001 tips in
     * setWarningInfo, setFarmerInfo, setQueryWorkOrderInfo and setDeathWaitDeal. A row's fields
     * decide which screen the item click opens.
     */
    private ArrayList<WarningFarmerInfoDto> mDatasFarmerInfos;
    private ArrayList<DeatchAlertInfo> mDatasDeath_show;
    private ArrayList<CareFarmerAlertInfo> mDatas_jmzlc_show;
    private ArrayList<CareFarmerAlertInfo> mDatas_dhh_show;
    private ArrayList<WqrOrder> mDatas_wqrOrders;
    /**
     * Only the tips currently shown, at most 10 after setWarningInfo and growing by 10 per addData
     * page. infoWarning, declared below, keeps the full server list.
     */
    private ArrayList<FarmerEventAlertInfo> mDatasTips_show;
    /**
     * Number shown on tvTipsmore: the list size minus 8001 items after setWarningInfo, then
     * replaced by the server total in setWarningCount.
     */
    private int tipsCount = 0;

    /**
     * Farmer list taken from IAppState, used by getFarmer lookups and passed to
     * ShowFarmerActivity. While it is null, checkUserPower asks the presenter to load it.
     */
    private ArrayList<FarmerInfoExData> farmers;
    /**
     * Context of the last tapped tip, stored by toXunChang and toPanDian. setContractsList reads
     * it when the contract list arrives, so these must be set before that request is sent.
     */
    private String batchId;
    private String farmerId;
    private String batchCode;
    private String contractId;

    private String roleId;
    private String orgId;
    private String tenantId;
    private String userId;
    private String currentWtype;
    /**
     * Set to 1 when checkUserPower finds a matching org role. While it stays 0, the
     * service-department path also requests death and care data with searchType 1, so a user with
     * both memberships is not asked twice.
     */
    int isAdminUser = 0;

    private OnFragmentInteractionListener mListener;
    private View headerView;

    /**
     * Selects the branch in setContractsList: 1 opens a check or feed screen, 2 opens the into-pig
     * detail, 3 opens the farmer main screen. Only the value 1 is assigned in this file.
     */
    private int clickType = 1;
    private FarmerInfoExData farmerInfoExData;
    private ContractsModel contractsModel;

    private List<FarmerEventAlertInfo> infoWarning = new ArrayList<>();
    /**
     * Current page of the tip list. The "show more" button increments it before addData, so page n
     * shows up to n*10 tips.
     */
    int page = 1;
    private String doType1="toDetail";
    private String doType2="toEdit";
    ConstraintLayout cl_order;

    /**
     * Wires the section headers. Each tap toggles visibility, the arrow icon and the matching
     * *IsShow flag, so the flag must stay in step with what the view shows.
     */
    private void initListener() {
        tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), WarnningHistoryActivity.class));
            }
        });

        // Pages the tip list forward without a new request. addData copies more entries from
        // infoWarning into mDatasTips_show.
        show_more_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page++;
                addData(page);
            }
        });

        // Collapsing hides the list, its data panel and the "more" button together. Expanding
        // shows them again, but the button only reappears when infoWarning holds 10 or more items.
        ll_partWarnnings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipsIsShow) {
                    listView_warning.setVisibility(View.GONE);
                    ll_warningData.setVisibility(View.GONE);
                    show_more_btn.setVisibility(View.GONE);
                    img_warnnings.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.levelone_iconarrow_normal));
                    tipsIsShow = false;
                } else {
                    listView_warning.setVisibility(View.VISIBLE);
                    ll_warningData.setVisibility(View.VISIBLE);
                    show_more_btn.setVisibility(View.VISIBLE);
                    if (infoWarning.size() < 10) {
                        show_more_btn.setVisibility(View.GONE);
                    }
                    img_warnnings.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.levelone_iconarrow));
                    tipsIsShow = true;
                }
            }
        });

        // Tools.setListViewHeight is called after the list is made visible, and again on each
        // expand, so the height follows the current rows.
        ll_deathData.setOnClickListener(view -> {
            if (deathIsShow) {
                listView_highdeath.setVisibility(View.GONE);
                img_death.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.levelone_iconarrow_normal));
                deathIsShow = false;
            } else {
                listView_highdeath.setVisibility(View.VISIBLE);
                Tools.setListViewHeight(getContext(), listView_highdeath);
                img_death.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.levelone_iconarrow));
                deathIsShow = true;
            }
        });
        // Toggles the care-farmer panel; unlike the list sections, no height recalculation is done
        // here.
        ll_dhh.setOnClickListener(view -> {
            if (hhIsShow) {
                ll_hehu.setVisibility(View.GONE);
                img_dhh.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.levelone_iconarrow_normal));
                hhIsShow = false;
            } else {
                img_dhh.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.levelone_iconarrow));
                ll_hehu.setVisibility(View.VISIBLE);
                hhIsShow = true;
            }
        });
        ll_partinfo.setOnClickListener(view -> {
            if (farmerIsShow) {
                listViewWait.setVisibility(View.GONE);
                img_farmer.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.levelone_iconarrow_normal));
                farmerIsShow = false;
            } else {
                listViewWait.setVisibility(View.VISIBLE);
                img_farmer.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.levelone_iconarrow));
                Tools.setListViewHeight(getContext(), listViewWait);
                farmerIsShow = true;
            }
        });
        ll_partWqrOrders.setOnClickListener(view -> {
            if (wqrOrdersIsShow) {
                ll_wqrOrders.setVisibility(View.GONE);
                img_wqrOrders.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.levelone_iconarrow_normal));
                wqrOrdersIsShow = false;
            } else {
                ll_wqrOrders.setVisibility(View.VISIBLE);
                img_wqrOrders.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.levelone_iconarrow));
                Tools.setListViewHeight(getContext(), listView_wqrOrders);
                wqrOrdersIsShow = true;
            }
        });
    }

    /**
     * Any successful return from a launched screen collapses the pending-farmer section and reruns
     * the queries. The section is shown collapsed again while its data is rebuilt.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            farmerIsShow = false;
            listViewWait.setVisibility(View.GONE);
            img_farmer.setImageDrawable(ContextCompat.getDrawable(getBaseContext(), R.drawable.levelone_iconarrow_normal));
            checkQueryWarningInfo();
        }
    }

    /**
     * Lighter refresh than checkUserPower. It empties the three tip and farmer lists, then only
     * re-requests the tip list and signing orders for service-department users and the counts for
     * org-role users. Death and care data are left as loaded.
     */
    private void checkQueryWarningInfo() {
        mDatasFarmerInfos.clear();
        mDatasTips_show.clear();
        infoWarning.clear();
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        List<OrganizeModel> organizeModelList = loginInfo.getServiceDepts();
        if (organizeModelList != null && organizeModelList.size() > 0) {
            for (int i = 0; i < organizeModelList.size(); i++) {
                if (organizeModelList.get(i).getName().equals(Constants.USER_ORG_NAME)) {
                    initWarning(1);
                    initWqrOrders(1);
                    break;
                }
            }
        }
        List<OrgRolesModel> orgRolesModelList = loginInfo.getOrgRoles();
        if (orgRolesModelList != null && orgRolesModelList.size() > 0) {
            for (int i = 0; i < orgRolesModelList.size(); i++) {
                if (orgRolesModelList.get(i).getOrgName().equals(Constants.USER_ORG_NAME)) {
                    initWarningCount();
                    break;
                }
            }
        }
    }

    /**
     * Stores the farmer list and the int under ARG_PARAM1 and ARG_PARAM2 in the fragment
     * arguments, which the platform keeps across recreation.
     */
    public static WarnnigFragment newInstance(ArrayList<FarmerInfoExData> param1, int param2) {
        WarnnigFragment fragment = new WarnnigFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public WarnnigFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Setup order matters here. Placeholders get 0, listeners are wired, the lists and adapters
     * are created, and userId and tenantId are read. Only then does checkUserPower run, because it
     * clears those lists and builds DTOs from those ids.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String sWarninguser = getResources().getString(R.string.warninguser);
        String sTxt_num1 = getResources().getString(R.string.warninguser_jmzlc);
        String sTxt_num2 = getResources().getString(R.string.warninguser_dhh);

        // Each resource string is a format pattern; filling it with 0 makes the labels read as
        // empty counts until setWaitCare supplies real numbers.
        sWarninguser = String.format(sWarninguser, 0);
        sTxt_num1 = String.format(sTxt_num1, 0);
        sTxt_num2 = String.format(sTxt_num2, 0);

        tvWarninguser.setText(sWarninguser);
        txt_num1.setText(sTxt_num1);
        txt_num2.setText(sTxt_num2);
        // Listeners are attached before the lists exist; that works because they read the lists
        // only when a row is tapped.
        initListener();

        mDatasTips_show = new ArrayList<>();
        mDatasFarmerInfos = new ArrayList<>();
        mDatasDeath_show = new ArrayList<>();
        mDatas_jmzlc_show = new ArrayList<>();
        mDatas_dhh_show = new ArrayList<>();
        mDatas_wqrOrders = new ArrayList<>();

        // The adapter is created over mDatasFarmerInfos, but it is only attached to listViewWait
        // by checkUserPower for service-department users.
        farmerInfoAdapter = new WarningFarmerInfoAdapter(getContext(), mDatasFarmerInfos);

        // The adapter wraps mDatasTips_show directly, so later changes to that list show after
        // notifyDataSetChanged. initWarningCount may replace this adapter with a new one over the
        // same list.
        tipsAdapter = new TipsAdapter(getContext(), mDatasTips_show, Constants.UserTypeName);
        tipsAdapter.setiClickListenerWithItem(this);
        listView_warning.setAdapter(tipsAdapter);
        wqrOrdersAdapter = new WqrOrdersAdapter(getContext(), mDatas_wqrOrders);

        listView_wqrOrders.setAdapter(wqrOrdersAdapter);
        // Opens the signing-order screen for the tapped batch and also passes the whole order
        // list, so the next screen can offer the other batches.
        listView_wqrOrders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getBaseContext(), WqrOrdersActivity.class);
                intent.putExtra("isFrom", "fromWarning");
                intent.putExtra("batchId", mDatas_wqrOrders.get(position).getBatchId());
                intent.putParcelableArrayListExtra("batchs", mDatas_wqrOrders);
                startActivity(intent);
            }
        });

        deathAdapter = new DeathAdapter(getContext(), mDatasDeath_show);
        // Sets clickType to 1 and opens the death detail for the tapped batch by id and code.
        listView_highdeath.setOnItemClickListener((parent, view, position, id) -> {
            clickType = 1;
            DeatchAlertInfo deatchAlertInfo = mDatasDeath_show.get(position);
            Intent intent = new Intent(getBaseContext(), DeathDetailActivity.class);
            intent.putExtra("isFrom", "fromWarning");
            intent.putExtra("batchId", deatchAlertInfo.getBatchId());
            intent.putExtra("batchCode", deatchAlertInfo.getBatchCode());
            startActivity(intent);
        });

        listView_warning.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });

        listView_highdeath.setAdapter(deathAdapter);

        // userId and tenantId are filled only when login info exists; every request DTO built
        // later copies them.
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        if (loginInfo != null) {
            userId = loginInfo.getUid();
            tenantId = loginInfo.getTenantId();
        }

        checkUserPower();
        // This local orgId shadows the field and comes from AppUtils, not from the login roles, so
        // the order summary can use a different org than the warning requests.
        String orgId = AppUtils.getCurrentOrgId();
        HashMap map = new HashMap<>();
        map.put("orgId", orgId);
        getPresenter().loadOrderInfo(GsonUtils.toJson(map));
    }

    /**
     * Returns true only when the last item is visible and that child's bottom fits inside the list
     * height. The child index is last visible minus first visible: with positions 5 to 9 shown out
     * of 10 items, it checks child 4.
     */
    public boolean isListViewReachBottomEdge(AbsListView listView) {
        boolean result = false;
        if (listView.getLastVisiblePosition() == (listView.getCount() - 1)) {
            final View bottomChildView = listView.getChildAt(listView.getLastVisiblePosition() - listView.getFirstVisiblePosition());
            result = (listView.getHeight() >= bottomChildView.getBottom());
        }
        return result;
    }

    /**
     * Full reload that decides what this user sees. The three shared lists are emptied first, so
     * callbacks for the new requests start from nothing. The org-role check runs before the
     * service-department check, so isAdminUser is already set when the second block decides
     * whether to request death and care data.
     */
    private void checkUserPower() {
        mDatasFarmerInfos.clear();
        mDatasTips_show.clear();
        infoWarning.clear();
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();

        List<OrgRolesModel> orgRolesModelList = loginInfo.getOrgRoles();
        if (orgRolesModelList != null && orgRolesModelList.size() > 0) {
            for (int i = 0; i < orgRolesModelList.size(); i++) {
                if (orgRolesModelList.get(i).getOrgName().equals(Constants.USER_ORG_NAME)) {
                    // orgId and roleId come from the role model chosen for this context.
                    // initWarningCount, just below, sends them, so they must be set first.
                    OrgRolesModel orgRolesModel = loginInfo.getOrgRolesModel(getBaseContext());
                    if (orgRolesModel != null) {
                        orgId = orgRolesModel.getOrgId();
                        roleId = orgRolesModel.getRoleId();
                    }
                    // Org-role users get the count header and searchType 2 for death and care
                    // data. The loop stops at the first matching role, so these requests go out
                    // once.
                    initWarningCount();
                    isAdminUser = 1;
                    initDeath(2);
                    initCareFarmer(2);
                    break;
                }
            }
        }

        List<OrganizeModel> organizeModelList = loginInfo.getServiceDepts();
        if (organizeModelList != null && organizeModelList.size() > 0) {
            for (int i = 0; i < organizeModelList.size(); i++) {
                if (organizeModelList.get(i).getName().equals(Constants.USER_ORG_NAME)) {
                    // Only service-department users get the pending-farmer list attached, the
                    // history link and the two item-click handlers below.
                    listViewWait.setAdapter(farmerInfoAdapter);

                    tvHistory.setVisibility(View.VISIBLE);

                    listViewWait.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // Routes the tapped row by content, checked in this order. A
                            // work-order bean opens the material history. Non-empty extraParam
                            // opens the into-pig entry. A row without a death report opens the
                            // farmer info screen. Otherwise the death check screen opens.
                            WarningFarmerInfoDto deatchAlertInfo = farmerInfoAdapter.getItem(position);
                            if (deatchAlertInfo.getQueryWorkOrderBean() != null) {
                                Intent intent = new Intent(getActivity(), MaterieHistoryActivity.class);
                                intent.putExtra("contractId", deatchAlertInfo.getQueryWorkOrderBean().getContractUid());
                                intent.putExtra("contractBatchCode", deatchAlertInfo.getQueryWorkOrderBean().getContractBatchCode());
                                intent.putExtra("date", deatchAlertInfo.getQueryWorkOrderBean().getCreateDate());
                                startActivity(intent);
                            } else {
                                // extraParam holds JSON parsed into a SmartPigIntoInfo. The row
                                // uid is copied onto it so the next screen can refer back to this
                                // item.
                                if (!TextUtils.isEmpty(deatchAlertInfo.getExtraParam())) {
                                    ArrayList<SmartPigIntoInfo> mSmartpigIntoInfos;
                                    farmerId = farmerInfoAdapter.getItem(position).getFarmerId();
                                    mSmartpigIntoInfos = new ArrayList<>();

                                    SmartPigIntoInfo smartPigIntoInfo = Helpers.jsonHelper().fromJson(deatchAlertInfo.getExtraParam(), SmartPigIntoInfo.class);
                                    smartPigIntoInfo.setUid(deatchAlertInfo.getUid());
                                    mSmartpigIntoInfos.add(smartPigIntoInfo);

                                    Intent intent = new Intent(getBaseContext(), SmartPigIntoActivity.class);
                                    // The entry screen needs the farmer record. A farmer id
                                    // missing from the cached list, or a farmer with the blacklist
                                    // flag set, shows a message and stops before the screen opens.
                                    if (getFarmer(farmerId) == null) {
                                        showMsg("没有找到养户信息...");
                                        return;
                                    }
                                    if (getFarmer(farmerId).isBlacklistForbidFlag()) {
                                        showMsg("黑名单养户禁止录入合同");
                                        return;
                                    }
                                    intent.putExtra("farmer", getFarmer(farmerId));
                                    intent.putParcelableArrayListExtra("smartPigIntoInfos", mSmartpigIntoInfos);
                                    startActivityForResult(intent, REQUEST_UPDATE_INTOPIG_PICI);
                                } else if (deatchAlertInfo.getFarmerEventDeathReportMessageModel() == null) {
                                    Intent intent = new Intent(getContext(), WarningFarmerInfoActivity.class);
                                    intent.putExtra("WarningFarmerInfo", (Parcelable) farmerInfoAdapter.getItem(position));
                                    startActivityForResult(intent, WARNNIGFARMERINFO_RESULT);
                                } else {
                                    DeathCheckActivity.startDeathCheckActivity(WarnnigFragment.this, deatchAlertInfo.getFarmerEventDeathReportMessageModel().getUid(), null, REQUEST_CODE_DEATH_CHECK);
                                }
                            }
                        }
                    });

                    listView_warning.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // When initWarningCount has added the header, row positions are
                            // shifted by one against mDatasTips_show, so one is taken off before
                            // indexing.
                            if (listView_warning.getHeaderViewsCount() > 0) {
                                position = position - 1;
                            }
                            // A tap on the header row itself has no list item behind it
                            if (position < 0) {
                                return;
                            }
                            clickType = 1;
                            FarmerEventAlertInfo tipDetail = mDatasTips_show.get(position);
                            if (tipDetail != null) {
                                if (mDatasTips_show.get(position).getActionTypeCode().equals("farmer_warning_action_type_0002")
                                        || mDatasTips_show.get(position).getActionTypeCode().equals("farmer_warning_action_type_0003")
                                ) {
                                    toDo(position, doType1);
                                } else if (mDatasTips_show.get(position).getActionTypeCode().equals("farmer_warning_action_type_0004")
                                ) {
                                    toDo(position, doType2);
                                }  else if (mDatasTips_show.get(position).getActionTypeCode().equals("farmer_warning_type_8002")
                                ) {
                                    toDo(position, doType2);
                                }
                            }
                        }
                    });

                    ll_partinfo.setVisibility(View.VISIBLE);

                    // With a cached farmer list the tip, signing-order and (for non-role users)
                    // death and care requests go out at once and the method returns. Without one,
                    // loadFarmerList is requested and setfarmer sends the same requests instead.
                    farmers = IAppState.Factory.build().getFarmerInfoData();
                    if (farmers == null) {
                        getPresenter().loadFarmerList();
                    } else {
                        // For service-department users orgId is overwritten by the organize uid,
                        // empty when there is none. The counts request sent earlier already used
                        // the role's orgId.
                        orgId = loginInfo.getOrganize(getBaseContext()) == null ? "" : loginInfo.getOrganize(getBaseContext()).getUid();
                        initWarning(1);
                        initWqrOrders(1);
                        if (isAdminUser == 0) {
                            initDeath(1);
                            initCareFarmer(1);
                        }
                        return;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Requests the tip list. searchType is 1 from the service-department paths; orgId is sent both
     * in the DTO and as a separate argument, and comes back to setWarningInfo for stamping.
     */
    private void initWarning(int searchType) {
        FarmerEventAlertDto dto = new FarmerEventAlertDto();
        dto.setUserId(userId);
        dto.setRoleId(roleId);
        dto.setTenantId(tenantId);
        dto.setOrgId(orgId);
        dto.setSearchType(searchType);
        getPresenter().LoadWarningInfo(dto, orgId);
    }

    private void initWqrOrders(int searchType) {
        UnConfirmEsignReq unConfirmEsignReq = new UnConfirmEsignReq();
        unConfirmEsignReq.setUserId(userId);
        getPresenter().loadWqrOrders(unConfirmEsignReq);
    }

    /**
     * Builds a new TipsAdapter over the same mDatasTips_show, so the rows already in the list are
     * kept.
     */
    private void initWarningCount() {
        tipsAdapter = new TipsAdapter(getContext(), mDatasTips_show, Constants.UserTypeName);
        tipsAdapter.setiClickListenerWithItem(this);
        // The header is inflated at most once; the count check keeps repeat calls from stacking
        // headers. It is added before setAdapter, which older ListView versions require.
        if (listView_warning.getHeaderViewsCount() == 0) {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            headerView = inflater.inflate(R.layout.warnnig_header_view, listView_warning, false);
            listView_warning.addHeaderView(headerView);
        }
        listView_warning.setAdapter(tipsAdapter);

        // Only roleId and orgId go into the counts request; the answer arrives in setWarningCount,
        // which fills the header inflated here.
        FarmerEventAlertDto dto = new FarmerEventAlertDto();
        dto.setRoleId(roleId);
        dto.setOrgId(orgId);
        getPresenter().LoadWarningCount(dto);
    }

    /**
     * Asks for the first 1000 farmer items with hasQuestionResult false in one page, so the list
     * is not paged on this screen.
     */
    private void initFarmerInfo() {
        FarmerEventAlertDto dto = new FarmerEventAlertDto();
        dto.setUserId(userId);
        dto.setHasQuestionResult(false);
        dto.setPageIndex(1);
        dto.setPageSize(1000);
        getPresenter().LoadFarmerInfo(dto);
    }

    private void loadMaterialQueryWorkOrder() {
        getPresenter().queryWorkOrderSystemInfoImpl();
    }

    /**
     * Requests high-death batches; searchType is 2 for org-role users and 1 for service-department
     * users.
     */
    private void initDeath(int searchType) {

        DeatchAlertDto dto = new DeatchAlertDto();
        dto.setUserId(userId);
        dto.setRoleId(roleId);
        dto.setTenantId(tenantId);
        dto.setOrgId(orgId);
        dto.setSearchType(searchType);
        getPresenter().LoadHighDeath(dto);
    }

    private void initCareFarmer(int searchType) {
        CareFarmerAlertDto dto = new CareFarmerAlertDto();
        dto.setUserId(userId);
        dto.setRoleId(roleId);
        dto.setTenantId(tenantId);
        dto.setOrgId(orgId);
        dto.setSearchType(searchType);
        getPresenter().LoadCareFarmer(dto);
    }

    /**
     * Grows the visible tips to page i without a new request. The limit is i*10, capped at
     * infoWarning.size(), and the cap also hides the more button. Example: page 2 over 25 items, 3
     * of them 8001, with 10 tips shown. min is 20, the loop skips the 3 8001 items and the first
     * 10 other items, then adds the next 10.
     */
    private void addData(int i) {
        int min = i * 10;
        if (min > infoWarning.size()) {
            show_more_btn.setVisibility(View.GONE);
            min = infoWarning.size();
        }
        int shownTips = mDatasTips_show.size();
        int tipIndex = 0;
        // tipIndex counts only non-8001 items, because the || stops before incrementing when
        // isFarmerInfo is true. So the first shownTips non-8001 entries are skipped as already
        // listed.
        for (int j = 0; j < infoWarning.size() && mDatasTips_show.size() < min; j++) {
            // 8001 items are already listed by setWarningInfo; skip tips already shown
            boolean isFarmerInfo = "farmer_warning_type_8001".equals(infoWarning.get(j).getTypeCode());
            if (isFarmerInfo || tipIndex++ < shownTips) {
                continue;
            }
            if ("farmer_warning_type_8001".equals(infoWarning.get(j).getTypeCode())) {
                WarningFarmerInfoDto dto = new WarningFarmerInfoDto();
                dto.setQuestionContent(infoWarning.get(j).getDetail());
                dto.setExtraParam(infoWarning.get(j).getExtraParam());
                dto.setFarmerId(infoWarning.get(j).getFarmerId());
                dto.setUid(infoWarning.get(j).getUid());
                dto.setMessageType(infoWarning.get(j).getTypeCode());
                mDatasFarmerInfos.add(dto);
            } else {
                infoWarning.get(j).setOrgId(orgId);
                mDatasTips_show.add(infoWarning.get(j));
            }

        }
        // Tips added here get orgId from the field, while setWarningInfo stamps the orgId passed
        // back by the presenter.
        tipsAdapter.notifyDataSetChanged();;
    }

    /**
     * Replaces the full tip list and rebuilds the first page. All three lists are cleared
     * together, so the shared farmer list is rebuilt in step with the tips.
     */
    @Override
    public void setWarningInfo(List<FarmerEventAlertInfo> infoList, String OrgId) {
        if (infoList != null) {
            mDatasFarmerInfos.clear();
            mDatasTips_show.clear();
            infoWarning.clear();
            infoWarning.addAll(infoList);
            // The more button shows only with at least 10 items in total, 8001 items included.
            show_more_btn.setVisibility(View.VISIBLE);
            if (infoWarning.size() < 10) {
                show_more_btn.setVisibility(View.GONE);
            }
            // tipsCount starts at the full size and drops by one per 8001 item. Example: 14 items
            // with 2 of type 8001 give tipsCount 12, with 10 tips shown and the button visible.
            tipsCount = infoList.size();

            for (int i = 0; i < infoList.size(); i++) {
                // Type 8001 items become rows of the pending-farmer list instead of tips. The
                // getter reads infoWarning at the same index, which holds the same items as
                // infoList here.
                if ("farmer_warning_type_8001".equals(infoList.get(i).getTypeCode())) {
                    WarningFarmerInfoDto dto = new WarningFarmerInfoDto();
                    dto.setQuestionContent(infoList.get(i).getDetail());
                    dto.setExtraParam(infoList.get(i).getExtraParam());
                    dto.setFarmerId(infoList.get(i).getFarmerId());
                    dto.setUid(infoList.get(i).getUid());
                    dto.setCreated(infoList.get(i).getInsertTime());
                    dto.setMessageType(infoWarning.get(i).getTypeCode());
                    mDatasFarmerInfos.add(dto);
                    tipsCount--;
                } else {
                    // Only the first 10 non-8001 items are shown, each stamped with the OrgId
                    // passed in so onItemDoOk can send it back.
                    if (mDatasTips_show.size() < 10) {
                        infoList.get(i).setOrgId(OrgId);
                        mDatasTips_show.add(infoList.get(i));
                    }
                }
            }
        }
        // Both follow-up requests run even when infoList is null. setFarmerInfo,
        // setQueryWorkOrderInfo and setDeathWaitDeal only append, so the clear above is what keeps
        // a refresh from duplicating rows.
        initFarmerInfo();
        loadMaterialQueryWorkOrder();
        if (mDatasTips_show != null && mDatasTips_show.size() > 0) {
            tvTipsmore.setText("" + (tipsCount));
            tvTipsmore.setVisibility(View.VISIBLE);
        } else {
            tvTipsmore.setVisibility(View.GONE);
        }
        farmerInfoAdapter.notifyDataSetChanged();
        Tools.setListViewHeight(getContext(), listViewWait);

        tipsAdapter.notifyDataSetChanged();;
        Tools.setListViewHeight(getContext(), listView_warning);
    }

    /**
     * Appends rather than replaces, adding to the 8001 rows already in the list.
     */
    @Override
    public void setFarmerInfo(List<WarningFarmerInfoDto> infoList) {
        if (infoList != null) {
            mDatasFarmerInfos.addAll(infoList);
        }
        farmerInfoAdapter.notifyDataSetChanged();
        Tools.setListViewHeight(getContext(), listViewWait);
    }

    /**
     * A null result leaves the old rows in place; an empty one clears them and hides the count
     * badge.
     */
    @Override
    public void setHighDeathData(List<DeatchAlertInfo> deatchAlertInfos) {
        if (deatchAlertInfos != null) {
            mDatasDeath_show.clear();
            mDatasDeath_show.addAll(deatchAlertInfos);
            if (deatchAlertInfos.size() > 0) {
                tvDeathmore.setText("" + (mDatasDeath_show.size()));
                tvDeathmore.setVisibility(View.VISIBLE);
            } else {
                tvDeathmore.setVisibility(View.GONE);
            }
        }
        deathAdapter.notifyDataSetChanged();
    }

    /**
     * Splits care alerts by care type text. A type containing "1" goes to the first list, one
     * containing "2" to the second, and one containing both goes to both. With types "1", "2" and
     * "1,2" the lists hold 2 and 2, and the total label shows 4.
     */
    @Override
    public void setWaitCare(List<CareFarmerAlertInfo> all_list) {
        LinearLayout.LayoutParams layoutParamsdhh = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(getContext(), 100));
        layoutParamsdhh.setMargins(0, 0, 0, 0);
        String sWarninguser = getResources().getString(R.string.warninguser);
        String sTxt_num1 = getResources().getString(R.string.warninguser_jmzlc);
        String sTxt_num2 = getResources().getString(R.string.warninguser_dhh);
        mDatas_jmzlc_show.clear();
        mDatas_dhh_show.clear();
        if (all_list != null && all_list.size() > 0) {
            for (int i = 0; i < all_list.size(); i++) {
                if (all_list.get(i).getCareType().indexOf("1") != -1) {
                    mDatas_jmzlc_show.add(all_list.get(i));
                }
                if (all_list.get(i).getCareType().indexOf("2") != -1) {
                    mDatas_dhh_show.add(all_list.get(i));
                }
            }

            sWarninguser = String.format(sWarninguser, (mDatas_jmzlc_show.size() + mDatas_dhh_show.size()));
            sTxt_num1 = String.format(sTxt_num1, mDatas_jmzlc_show.size());
            sTxt_num2 = String.format(sTxt_num2, mDatas_dhh_show.size());
            tvWarninguser.setText(sWarninguser);
            txt_num1.setText(sTxt_num1);
            txt_num2.setText(sTxt_num2);
            // Each subsection is hidden when its list is empty. The whole care part is hidden when
            // no alerts came back at all, and then the labels keep their previous text.
            if (mDatas_jmzlc_show == null || mDatas_jmzlc_show.size() == 0) {
                ll_jmzlcData.setVisibility(View.GONE);
            }
            if (mDatas_dhh_show == null || mDatas_dhh_show.size() == 0) {
                ll_dhhData.setVisibility(View.GONE);
            }
        } else {
            ll_partDHH.setVisibility(View.GONE);
        }
    }

    /**
     * After the presenter reports an action result, the message is shown and checkUserPower
     * reloads every section from empty lists.
     */
    @Override
    public void showDoMsg(String doMsg, String uid) {
        showMsg(doMsg);
        checkUserPower();
    }

    /**
     * Errors whose text contains SYS_NO_DATA leave the loading view as it is; other errors hide it
     * after the base class handles them.
     */
    @Override
    public void showErrorMsg(int errorCode, String error) {
        super.showErrorMsg(errorCode, error);
        if (!error.contains("SYS_NO_DATA")) {
            showLoadingView(false);
        }
    }

    /**
     * Opens the farmer screen for the first care list with its title, search type and page
     * constant, plus the cached farmers and that list.
     */
    public void tofarmer() {
        Intent intent = new Intent(getBaseContext(), ShowFarmerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "进苗质量差的合同");
        bundle.putInt("searchType", Constants.UserTypeName);
        bundle.putInt("jumpToPage", ISConstants.JUMP_TO_PAGE1);
        bundle.putParcelableArrayList("farmer", farmers);
        bundle.putParcelableArrayList("mDatas", mDatas_jmzlc_show);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Same as tofarmer but for the second care list with page constant JUMP_TO_PAGE2.
     */
    public void tofarmer2() {
        Intent intent = new Intent(getBaseContext(), ShowFarmerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", "新养户合同");
        bundle.putInt("searchType", Constants.UserTypeName);
        bundle.putInt("jumpToPage", ISConstants.JUMP_TO_PAGE2);
        bundle.putParcelableArrayList("farmer", farmers);
        bundle.putParcelableArrayList("mDatas", mDatas_dhh_show);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    // ListView 中某项被选中后的逻辑
    @Override
    public void onItemDoOk(int position) {
        // Sends the tapped tip's uid, with the orgId stamped on it when it was listed, to the
        // presenter's saveIKnow. The position indexes mDatasTips_show without the header shift
        // used by the item click.
        WarningDto dto = new WarningDto();
        dto.setUid(mDatasTips_show.get(position).getUid());
        dto.setOrgId(mDatasTips_show.get(position).getOrgId());
        this.getPresenter().saveIKnow(dto);
    }

    @Override
    protected IWarnnigPresenter initPresenter() {
        return new WarnnigPresenter();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_warnnig, container, false);
    }

    public String getCurrentWtype() {
        return currentWtype;
    }

    public void setCurrentWtype(String currentWtype) {
        this.currentWtype = currentWtype;
    }

    // 处理预警的逻辑
    private void toDo(int position, String doType) {
        // Records the type code for every known type, but only some types act. 2003 and 3001 go to
        // toXunChang, 3006 and 3007 to toPanDian, and 8002 in edit mode opens a handling screen.
        // For the types that act, detail and edit lead to the same call, except 8002, which acts
        // only in edit mode.
        FarmerEventAlertInfo tipDetail = mDatasTips_show.get(position);
        if (tipDetail != null) {
            String wType = tipDetail.getTypeCode();
            switch (wType) {
                case "farmer_warning_type_2003":
                    setCurrentWtype("farmer_warning_type_2003");
                    if (doType1.equals(doType)) {
                        toXunChang(tipDetail);
                    } else if (doType2.equals(doType)) {
                        toXunChang(tipDetail);
                    }
                    break;
                case "farmer_warning_type_3001":
                    setCurrentWtype("farmer_warning_type_3001");
                    if (doType1.equals(doType)) {
                        toXunChang(tipDetail);
                    } else if (doType2.equals(doType)) {
                        toXunChang(tipDetail);
                    }
                    break;
                case "farmer_warning_type_3002":
                    setCurrentWtype("farmer_warning_type_3002");
                    if (doType1.equals(doType)) {

                    } else if (doType2.equals(doType)) {

                    }
                    break;
                case "farmer_warning_type_3003":
                    setCurrentWtype("farmer_warning_type_3003");
                    if (doType1.equals(doType)) {

                    } else if (doType2.equals(doType)) {

                    }
                    break;
                case "farmer_warning_type_3004":
                    setCurrentWtype("farmer_warning_type_3004");
                    if (doType1.equals(doType)) {
                    } else if (doType2.equals(doType)) {
                    }
                    break;
                case "farmer_warning_type_3005":
                    setCurrentWtype("farmer_warning_type_3005");
                    if (doType1.equals(doType)) {
                    } else if (doType2.equals(doType)) {
                    }
                    break;
                case "farmer_warning_type_3006":
                    setCurrentWtype("farmer_warning_type_3006");
                    if (doType1.equals(doType)) {
                        toPanDian(tipDetail);
                    } else if (doType2.equals(doType)) {
                        toPanDian(tipDetail);
                    }
                    break;
                case "farmer_warning_type_3007":
                    setCurrentWtype("farmer_warning_type_3007");
                    if (doType1.equals(doType)) {
                        toPanDian(tipDetail);
                    } else if (doType2.equals(doType)) {
                        toPanDian(tipDetail);
                    }
                    break;
                case "farmer_warning_type_3008":
                    setCurrentWtype("farmer_warning_type_3008");
                    if (doType1.equals(doType)) {

                    } else if (doType2.equals(doType)) {

                    }
                    break;

                case "farmer_warning_type_2004":
                    setCurrentWtype("farmer_warning_type_2004");
                    if (doType1.equals(doType)) {

                    } else if (doType2.equals(doType)) {

                    }
                    break;
                case "farmer_warning_type_2005":
                    setCurrentWtype("farmer_warning_type_2005");
                    if (doType1.equals(doType)) {

                    } else if (doType2.equals(doType)) {

                    }
                    break;
                case "farmer_warning_type_2006":
                    setCurrentWtype("farmer_warning_type_2006");
                    if (doType1.equals(doType)) {

                    } else if (doType2.equals(doType)) {

                    }
                    break;
                case "farmer_warning_type_2007":
                    setCurrentWtype("farmer_warning_type_2007");
                    if (doType1.equals(doType)) {

                    } else if (doType2.equals(doType)) {

                    }
                    break;
                case "farmer_warning_type_8002":
                    setCurrentWtype("farmer_warning_type_8002");
                    if (doType1.equals(doType)) {
                    } else if (doType2.equals(doType)) {
                        // Chooses one of three handling screens by which substring the detail text
                        // contains. Each gets the warning uid and opens for a result, so a
                        // successful return refreshes the list.
                        if (tipDetail.getDetail().contains("场外")) {
                            Intent intent = new Intent(getContext(), VoidCheckHandleActivity.class);
                            intent.putExtra("warningId", tipDetail.getUid());
                            startActivityForResult(intent,WARNNIGVOIDCHECK_RESULT);
                        }else if (tipDetail.getDetail().contains("监控设备")) {
                            Intent intent = new Intent(getContext(), DeviceErrorActivity.class);
                            intent.putExtra("warningId", tipDetail.getUid());
                            startActivityForResult(intent,WARNNIGDEVICE_RESULT);
                        }else {
                            Intent intent = new Intent(getContext(), com.brireno.pig.manage.biz.main.warnning.voidCheckInside.VoidCheckHandleActivity.class);
                            intent.putExtra("warningId", tipDetail.getUid());
                            startActivityForResult(intent,WARNNIGVOIDCHECK_RESULT);
                        }

                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stores batch, farmer and contract ids and looks up the farmer record, then asks for that
     * farmer's contracts. Navigation happens later in setContractsList once they arrive.
     */
    private void toXunChang(FarmerEventAlertInfo tipDetail) {
        if (tipDetail != null) {
            batchId = tipDetail.getBatchId();
            batchCode = tipDetail.getBatchCode();
            farmerId = tipDetail.getFarmerId();
            contractId = tipDetail.getContractId();
            farmerInfoExData = getFarmer(farmerId);
            if (tipDetail != null) {
                FarmerContractListRequest farmerContractListRequest = new FarmerContractListRequest();
                farmerContractListRequest.setFarmerId(farmerId);
                getPresenter().loadContractList(farmerContractListRequest);
            }
        }
    }

    private void toPanDian(FarmerEventAlertInfo tipDetail) {
        if (tipDetail != null) {
            batchId = tipDetail.getBatchId();
            batchCode = tipDetail.getBatchCode();
            farmerId = tipDetail.getFarmerId();
            contractId = tipDetail.getContractId();
            farmerInfoExData = getFarmer(farmerId);
            if (tipDetail != null) {
                FarmerContractListRequest farmerContractListRequest = new FarmerContractListRequest();
                farmerContractListRequest.setFarmerId(farmerId);
                getPresenter().loadContractList(farmerContractListRequest);
            }
        }
    }

    /**
     * Uses the care alert's contract id field. It leaves batchId and batchCode as they were, then
     * requests the farmer's contracts the same way.
     */
    private void toJinMiao(CareFarmerAlertInfo tipDetail) {
        if (tipDetail != null) {
            farmerId = tipDetail.getFarmerId();
            contractId = tipDetail.getContractsId();
            farmerInfoExData = getFarmer(farmerId);

            if (tipDetail != null) {
                FarmerContractListRequest farmerContractListRequest = new FarmerContractListRequest();
                farmerContractListRequest.setFarmerId(farmerId);
                getPresenter().loadContractList(farmerContractListRequest);
            }
        }
    }

    /**
     * Linear search of the cached farmers by uid. It returns null when the cache is null, empty,
     * or has no match, so callers must check before use.
     */
    private FarmerInfoExData getFarmer(String farmerId) {
        if (farmers != null && farmers.size() > 0) {
            for (FarmerInfoExData farmerInfoEx : farmers) {
                if (farmerInfoEx.getUid().equals(farmerId)) {
                    return farmerInfoEx;
                }
            }
        }
        return null;
    }

    /**
     * Picks the contract whose uid equals the stored contractId; with duplicates the last match
     * wins. An empty or null list does nothing, so no screen opens.
     */
    @Override
    public void setContractsList(List<ContractsModel> contracts) {
        if (contracts != null && contracts.size() > 0) {
            contractsModel = null;
            for (ContractsModel contract : contracts) {
                if (contractId.equals(contract.getUid())) {
                    contractsModel = contract;
                }
            }
            // In mode 1 both the contract and farmer must be found. Types 3006 and 3007 open the
            // check history, and 2003 and 3001 open the feed screen, each with the stored batch id
            // and code.
            if (clickType == 1) {
                if (contractsModel != null && farmerInfoExData != null) {

                    if (getCurrentWtype().equals("farmer_warning_type_3006") || getCurrentWtype().equals("farmer_warning_type_3007")) {
                        Intent intent1 = new Intent(getBaseContext(), HistoryCheckInfoActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("pactInfo", contractsModel);
                        bundle.putParcelable("farmer", farmerInfoExData);
                        intent1.putExtra("batchId", batchId);
                        intent1.putExtra("batchCode", batchCode);
                        intent1.putExtra("underway", "underway");
                        intent1.putExtras(bundle);
                        startActivity(intent1);
                    } else if (getCurrentWtype().equals("farmer_warning_type_2003") || getCurrentWtype().equals("farmer_warning_type_3001")) {
                        Intent intent = new Intent(getBaseContext(), FeedActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("pactInfo", contractsModel);
                        bundle.putParcelable("farmer", farmerInfoExData);
                        intent.putExtra("batchId", batchId);
                        intent.putExtra("batchCode", batchCode);
                        intent.putExtra("underway", "underway");
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }


                }
            } else if (clickType == 2) {
                // The blacklist flag is checked before building the into-pig screen's bundle;
                // flagged farmers get a message and no screen.
                if (farmerInfoExData.isBlacklistForbidFlag()) {
                    showMsg("黑名单养户禁止录入合同");
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getBaseContext(), IntoPigDetailActivity.class);
                Bundle bundle = new Bundle();

                //将对象存入bundle中
                bundle.putParcelable("pactInfo", contractsModel);
                bundle.putParcelable("farmer", farmerInfoExData);

                intent.putExtras(bundle);
                startActivity(intent);

            } else if (clickType == 3) {
                // Mode 3 also stores the farmer as current in IAppState before opening the farmer
                // main screen.
                Intent intent = new Intent(getBaseContext(), FarmerMainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("farmer", farmerInfoExData);
                intent.putExtras(bundle);
                IAppState.Factory.build().setCurrentFarmer(farmerInfoExData);
                startActivity(intent);
            }
        }
    }

    /**
     * Repeats the cached-farmer branch of checkUserPower after the farmer list is loaded. It reads
     * the list and orgId from state again, then sends the tip and signing-order requests, plus
     * death and care data only when isAdminUser is 0.
     */
    @Override
    public void setfarmer() {
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        farmers = IAppState.Factory.build().getFarmerInfoData();
        orgId = loginInfo.getOrganize(getBaseContext()) == null ? "" : loginInfo.getOrganize(getBaseContext()).getUid();
        initWarning(1);
        initWqrOrders(1);
        if (isAdminUser == 0) {
            initDeath(1);
            initCareFarmer(1);
        }
    }

    /**
     * Fills the count header. It does nothing unless initWarningCount has inflated headerView, so
     * users without a matching org role ignore this callback.
     */
    @Override
    public void setWarningCount(final WarningInfoCountDto warningInfoCountDto) {
        if (headerView != null && warningInfoCountDto != null) {
            tipsCount = warningInfoCountDto.getTotalNumber();
            TextView tv_noImmunityNumber = (TextView) headerView.findViewById(R.id.tv_noImmunityNumber);
            TextView tv_noColumnNumber = (TextView) headerView.findViewById(R.id.tv_noColumnNumber);
            TextView tv_weekDieNumber = (TextView) headerView.findViewById(R.id.tv_weekDieNumber);
            TextView tv_feedExceptionNumber = (TextView) headerView.findViewById(R.id.tv_feedExceptionNumber);

            TextView tv_cameraAlarmNormalNumber = (TextView) headerView.findViewById(R.id.tv_cameraAlarmNormal);
            TextView tv_outcameraAlarmExceptionNumber = (TextView) headerView.findViewById(R.id.tv_outCameraAlarmException);
            TextView tv_incameraAlarmExceptionNumber = (TextView) headerView.findViewById(R.id.tv_inCameraAlarmException);
            TextView tv_deathTitle = (TextView) headerView.findViewById(R.id.tv_deathTitle);

            tv_noImmunityNumber.setText("" + warningInfoCountDto.getNoImmunityNumber());
            tv_cameraAlarmNormalNumber.setText("" + warningInfoCountDto.getCameraAlarmNormalNumber());
            tv_incameraAlarmExceptionNumber.setText("" + warningInfoCountDto.getInCameraAlarmExceptionNumber());
            tv_outcameraAlarmExceptionNumber.setText("" + warningInfoCountDto.getOutCameraAlarmExceptionNumber());
            tv_noColumnNumber.setText("" + warningInfoCountDto.getNoColumnNumber());
            tv_weekDieNumber.setText("" + warningInfoCountDto.getWeekDieNumber());
            tv_feedExceptionNumber.setText("" + warningInfoCountDto.getFeedExceptionNumber());

            // The badge shows the full tip list plus the server total. Example: 12 listed items
            // and a total of 30 show 42. It also overwrites the value setWarningInfo wrote.
            tvTipsmore.setText("" + (infoWarning.size() + warningInfoCountDto.getTotalNumber()));
            // The week-death title is built from the begin and end values, and the row below
            // reuses this text as its screen title.
            tv_deathTitle.setText("(" + warningInfoCountDto.getWeekDieBegin() + "~" + warningInfoCountDto.getWeekDieEnd() + ")周死淘率超标");

            LinearLayout ll_feedExceptionNumber = (LinearLayout) headerView.findViewById(R.id.ll_feedExceptionNumber);
            // Each count row is hidden when its count is zero. Its tap opens the leader list for
            // one notice type with the current roleId and orgId, read when tapped.
            if (warningInfoCountDto.getFeedExceptionNumber() == 0) {
                ll_feedExceptionNumber.setVisibility(View.GONE);
            } else {
                ll_feedExceptionNumber.setVisibility(View.VISIBLE);
            }
            ll_feedExceptionNumber.setOnClickListener(view -> {
                Intent intent = new Intent(getContext(), LeaderWarnnigActivity.class);
                intent.putExtra("noticeType", "farmer_warning_type_3004");
                intent.putExtra("title", "饲喂异常");
                intent.putExtra("roleId", roleId);
                intent.putExtra("orgId", orgId);
                startActivity(intent);
            });

            LinearLayout ll_weekDieNumber = (LinearLayout) headerView.findViewById(R.id.ll_weekDieNumber);
            if (warningInfoCountDto.getWeekDieNumber() == 0) {
                ll_weekDieNumber.setVisibility(View.GONE);
            } else {
                ll_weekDieNumber.setVisibility(View.VISIBLE);
            }
            ll_weekDieNumber.setOnClickListener(view -> {
                Intent intent = new Intent(getContext(), LeaderWarnnigActivity.class);
                intent.putExtra("noticeType", "farmer_warning_type_6001");
                intent.putExtra("title", tv_deathTitle.getText().toString());
                intent.putExtra("roleId", roleId);
                intent.putExtra("orgId", orgId);
                startActivity(intent);
            });

            LinearLayout ll_noColumnNumber = (LinearLayout) headerView.findViewById(R.id.ll_noColumnNumber);
            if (warningInfoCountDto.getNoColumnNumber() == 0) {
                ll_noColumnNumber.setVisibility(View.GONE);
            } else {
                ll_noColumnNumber.setVisibility(View.VISIBLE);
            }
            ll_noColumnNumber.setOnClickListener(view -> {
                Intent intent = new Intent(getContext(), LeaderWarnnigActivity.class);
                intent.putExtra("noticeType", "farmer_warning_type_3003");
                intent.putExtra("title", "超期未出栏");
                intent.putExtra("roleId", roleId);
                intent.putExtra("orgId", orgId);
                startActivity(intent);
            });

            LinearLayout ll_noImmunityNumber = (LinearLayout) headerView.findViewById(R.id.ll_noImmunityNumber);
            if (warningInfoCountDto.getNoImmunityNumber() == 0) {
                ll_noImmunityNumber.setVisibility(View.GONE);
            } else {
                ll_noImmunityNumber.setVisibility(View.VISIBLE);
            }
            ll_noImmunityNumber.setOnClickListener(view -> {
                Intent intent = new Intent(getContext(), LeaderWarnnigActivity.class);
                intent.putExtra("noticeType", "farmer_warning_type_3001");
                intent.putExtra("title", "超期未免疫");
                intent.putExtra("roleId", roleId);
                intent.putExtra("orgId", orgId);
                startActivity(intent);
            });

//            视频警告的单独处理
            LinearLayout ll_cameraAlarmNormal = (LinearLayout) headerView.findViewById(R.id.ll_cameraAlarmNormal);
            if (warningInfoCountDto.getCameraAlarmNormalNumber() == 0) {
                ll_cameraAlarmNormal.setVisibility(View.GONE);
            } else {
                ll_cameraAlarmNormal.setVisibility(View.VISIBLE);
            }
            // Only this camera row opens its screen for a result, so a successful return refreshes
            // through onActivityResult; the other rows open plainly.
            ll_cameraAlarmNormal.setOnClickListener(view -> {
                Intent intent = new Intent(getContext(), LeaderWarnnigActivity.class);
                intent.putExtra("noticeType", "farmer_warning_type_8003");
                intent.putExtra("title", "视频预警正常业务处理通知");
                intent.putExtra("roleId", roleId);
                intent.putExtra("orgId", orgId);
                startActivityForResult(intent, WARNNIGVOID_RESULT);
            });

            LinearLayout ll_outCameraAlarmException = (LinearLayout) headerView.findViewById(R.id.ll_outCameraAlarmException);
            if (warningInfoCountDto.getOutCameraAlarmExceptionNumber() == 0) {
                ll_outCameraAlarmException.setVisibility(View.GONE);
            } else {
                ll_outCameraAlarmException.setVisibility(View.VISIBLE);
            }
            ll_outCameraAlarmException.setOnClickListener(view -> {
                Intent intent = new Intent(getContext(), LeaderWarnnigActivity.class);
                intent.putExtra("noticeType", "farmer_warning_type_8004");
                intent.putExtra("title", "视频监控异常");
                intent.putExtra("roleId", roleId);
                intent.putExtra("orgId", orgId);
                startActivity(intent);
            });

            LinearLayout ll_inCameraAlarmException = (LinearLayout) headerView.findViewById(R.id.ll_inCameraAlarmException);
            if (warningInfoCountDto.getInCameraAlarmExceptionNumber() == 0) {
                ll_inCameraAlarmException.setVisibility(View.GONE);
            } else {
                ll_inCameraAlarmException.setVisibility(View.VISIBLE);
            }
            ll_inCameraAlarmException.setOnClickListener(view -> {
                Intent intent = new Intent(getContext(), LeaderWarnnigActivity.class);
                intent.putExtra("noticeType", "farmer_warning_type_8005");
                intent.putExtra("title", "视频盘点异常");
                intent.putExtra("roleId", roleId);
                intent.putExtra("orgId", orgId);
                startActivity(intent);
            });

            // The badge is hidden only when both the listed items and the server total are zero.
            if ((infoWarning.size() + warningInfoCountDto.getTotalNumber()) > 0) {
                tvTipsmore.setVisibility(View.VISIBLE);
            } else {
                tvTipsmore.setVisibility(View.GONE);
            }

            // With no listed items the more button is hidden, whatever the header counts say.
            if (infoWarning.size() == 0) {
                show_more_btn.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The host activity must implement OnFragmentInteractionListener, or attaching throws a
     * RuntimeException that names the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Forwards the uri only while attached; onDetach clears mListener, so calls after detach are
     * dropped.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onMessageFragmentInteraction(uri);
        }
    }

    /**
     * Each death report becomes a pending-farmer row, routed to the death check on tap. The badge
     * counts the whole shared list, including rows from other sources: 3 reports added to 5 rows
     * show 8.
     */
    @Override
    public void setDeathWaitDeal(List<FarmerEventDeathReportMessageModel> list) {
        if (list == null) {
            tvInfomore.setVisibility(View.GONE);
            return;
        }
        for (FarmerEventDeathReportMessageModel farmerEventDeathReportMessageModel : list) {
            WarningFarmerInfoDto dto = new WarningFarmerInfoDto();
            dto.setFarmerEventDeathReportMessageModel(farmerEventDeathReportMessageModel);
            mDatasFarmerInfos.add(dto);
        }
        if (mDatasFarmerInfos != null && mDatasFarmerInfos.size() > 0) {
            tvInfomore.setVisibility(View.VISIBLE);
            tvInfomore.setText("" + mDatasFarmerInfos.size());
        } else {
            tvInfomore.setVisibility(View.GONE);
        }
        farmerInfoAdapter.notifyDataSetChanged();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onMessageFragmentInteraction(Uri uri);
    }

    /**
     * Toggles the order summary and signing-order panels by the id of the tapped view. The two
     * order-status texts open the web view with index 0 or 1.
     */
    void orderClick(View v) {
        switch (v.getId()) {
            case R.id.ll_order_total:
                if (cl_order.getVisibility() == View.VISIBLE) {
                    cl_order.setVisibility(View.GONE);
                } else {
                    cl_order.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.ll_partWqrOrders:
                if (ll_wqrOrders.getVisibility() == View.VISIBLE) {
                    ll_wqrOrders.setVisibility(View.GONE);
                } else {
                    ll_wqrOrders.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.tv_order_await:
                WebViewActivity.startWebViewActivity(getActivity(), 0);
                break;

            case R.id.tv_order_complete:
                WebViewActivity.startWebViewActivity(getActivity(), 1);
                break;
        }
    }

    TextView tv_order_await_num, tv_order_complete_num, tv_work_order_num;

    /**
     * A null summary leaves the three counters hidden or unchanged; otherwise each is shown with
     * its total, processing or done value.
     */
    @Override
    public void setOrderInfo(QueryWorksheetSummaryRes res) {
        if (res == null) return;
        tv_work_order_num.setVisibility(View.VISIBLE);
        tv_order_await_num.setVisibility(View.VISIBLE);
        tv_order_complete_num.setVisibility(View.VISIBLE);
        tv_work_order_num.setText(res.getTotal() + "");
        tv_order_await_num.setText(res.getProcessing() + "");
        tv_order_complete_num.setText(res.getDone() + "");
    }

    /**
     * Wraps each work order in a row, which the pending-list click routes to the material history.
     * The adapter null check covers a callback arriving before onActivityCreated has built it.
     */
    @Override
    public void setQueryWorkOrderInfo(List<QueryWorkOrderBean> content) {
        if (content == null) return;
        for (QueryWorkOrderBean config : content) {
            WarningFarmerInfoDto dto = new WarningFarmerInfoDto();
            dto.setQueryWorkOrderBean(config);
            mDatasFarmerInfos.add(dto);
        }
        if (farmerInfoAdapter != null) {
            farmerInfoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null or empty reply keeps the previous orders and count. Otherwise the list is replaced
     * and the badge shows the sum of totalNum with nulls as 0: 3, null and 5 give 8.
     */
    @Override
    public void setWqrOrders(List<WqrOrder> orders) {
        if (orders != null && orders.size() > 0) {
            mDatas_wqrOrders.clear();
            mDatas_wqrOrders.addAll(orders);
            int totalcount = 0;
            for (WqrOrder order : mDatas_wqrOrders) {
                totalcount += order.getTotalNum() != null ? order.getTotalNum() : 0;
            }
            tv_wqrOrdersNum.setText("" + totalcount);
            wqrOrdersAdapter.notifyDataSetChanged();
            Tools.setListViewHeight(getContext(), listView_wqrOrders);
        }
    }

}

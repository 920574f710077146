/*
 * Shows farmers grouped by contract stage, plus a separate strip of intention farmers, with totals
 * for distinct farmers, pig herds and death rate. Loading runs as a chain: onActivityCreated,
 * pull-down refresh, the EventBus event and a returned intention follow-up each ask the presenter
 * for intention farmers. setIntentionData then asks for the farmer list, whose result reaches
 * setData and then initData, which rebuilds every stage strip. Toolbar items open the search,
 * farmer management and plan screens, and their results either reload the farmer list or open one
 * farmer's main screen. Presenter callbacks for the e-sign switch and the sell-type settings
 * toggle menu items and set app-wide values.
 */
package com.brireno.pig.manage.biz.main.nowstocking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.GalleryAdapter;
import com.brireno.pig.manage.base.AppBaseFragment;
import com.brireno.pig.manage.biz.farmer.farmermain.FarmerMainActivity;
import com.brireno.pig.manage.biz.farmer.manage.FarmerManagerActivity;
import com.brireno.pig.manage.biz.farmer.manage.bean.RefreshFarmerInfoBean;
import com.brireno.pig.manage.biz.intentionFarmer.follow.IntentionFarmerFollowActivity;
import com.brireno.pig.manage.biz.myfarmer.FarmerSearchActivity;
import com.brireno.pig.manage.biz.parter.data.listPlan.ListPlanActivity;
import com.brireno.pig.manage.data.modelv1.DataDefineSourceData;
import com.brireno.pig.manage.data.modelv1.FuncDefineRequest;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerDto;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.utils.VerCompat;
import com.brireno.pig.manage.view.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 在舍上的社员信息
 */
public class NowStockingFragment extends AppBaseFragment<INowStockingPresenter> implements INowStockingView {
    private static final String TAG = "NowStockingFragment";
    @Bind(R.id.scroll_mywork)
    PullToRefreshScrollView scroll_mywork;
    @Bind(R.id.toolbar_nowstocking)
    Toolbar toolbar_nowstocking;

    @Bind(R.id.tv_user)
    TextView tvUser;
    @Bind(R.id.tv_scale)
    TextView tvScale;
    @Bind(R.id.tv_dead)
    TextView tvDead;

    @Bind(R.id.linear01)
    LinearLayout linear01;
    @Bind(R.id.linear02)
    LinearLayout linear02;
    @Bind(R.id.linear03)
    LinearLayout linear03;
    @Bind(R.id.linear04)
    LinearLayout linear04;
    @Bind(R.id.linear05)
    LinearLayout linear05;
    @Bind(R.id.linear06)
    LinearLayout linear06;
    /**
     * Bound here, but initToolbar replaces it with the activity's toolbar_nowstocking view, so
     * setSellType and setEsignSwitch change items on the activity's toolbar.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Request code for the farmer main screen, farmer management and the type 2 search; an OK
     * result only reloads the farmer list.
     */
    private static final int REQUEST_NEED_UPDATE_FARMER = 1;
    /**
     * Request code for the type 1 search; an OK result carries the chosen farmer under "farmer",
     * and that farmer is then opened directly.
     */
    private static final int REQUEST_SEARCH_A_FARMER = 2;
    /**
     * Request code for the intention follow-up screen; an OK result reloads the intention list,
     * which in turn reloads the farmer list.
     */
    private static final int REQUEST_INTENTION_FARMER = 100;

    LoginInfo loginInfo;
    private Context mContext;
    /**
     * Display rows for each strip, kept parallel to the farmer lists below. Row i of a strip is
     * built from element i of its source list, and the click handlers rely on this to map a
     * position back to a farmer. mYiXiang pairs with yiXiangFarmers.
     */
    private List<GalleryAdapter.FarmerState> mHetong = new ArrayList<>(), mLingmiao = new ArrayList<>(), mChulan = new ArrayList<>(), mFeeding = new ArrayList<>(), mJieSuan = new ArrayList<>(), mYiXiang = new ArrayList<>();
    /**
     * Farmers split by contract status in initData; noConstractFarmers also takes every status
     * that has no strip of its own.
     */
    private List<FarmerInfoExData> noConstractFarmers = new ArrayList<>(), waitIntoPigFarmers = new ArrayList();
    private List<FarmerInfoExData> feedingFarmers = new ArrayList<>(), waitOutFarmers = new ArrayList();
    private List<FarmerInfoExData> settlement = new ArrayList<>();
    /**
     * Raw intention farmers from setIntentionData; setData also checks this list to decide whether
     * the screen is empty.
     */
    private List<IntentionFarmerDto> yiXiangFarmers = new ArrayList<>();

    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.Recyclerview_lingmiao)
    RecyclerView RecyclerviewLingmiao;
    @Bind(R.id.Recyclerview_feeding)
    RecyclerView RecyclerviewFeeding;
    @Bind(R.id.Recyclerview_chulan)
    RecyclerView RecyclerviewChulan;
    @Bind(R.id.id_recyclerview_jiesuan)
    RecyclerView id_recyclerview_jiesuan;
    @Bind(R.id.id_recyclerview_yixiang)
    RecyclerView id_recyclerview_yixiang;

    /**
     * initData recreates the five stage adapters on every call, and setIntentionData recreates
     * mAdapter5 on every call.
     */
    private GalleryAdapter mAdapter, mAdapter1, mAdapter2, mAdapter3, mAdapter4, mAdapter5;
    /**
     * Host activity, set in onAttach and cleared in onDetach; it is told when both the farmer and
     * intention lists are empty.
     */
    private OnFragmentInteractionListener mListener;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Login info can be null. Then none of the loads below start except the e-sign switch
        // query, and the toolbar title is left untouched.
        loginInfo = IAppState.Factory.build().getLoginInfo();
        initToolbar();
        if (loginInfo != null) {
            // Starts the load chain: the intention result arrives in setIntentionData, which then
            // asks for the farmer list.
            getPresenter().loadIntentionFarmerList();
            getPresenter().loadDataDefineList();
            // An absent organization sends an empty org id rather than failing.
            String organizeUid = loginInfo.getOrganize(mContext) == null ? "" : loginInfo.getOrganize(mContext).getUid();
            FuncDefineRequest request = new FuncDefineRequest();
            // Sell-type settings are requested as function kind 3 with source code crop_type
            // within the organization; the result lands in setSellType.
            request.setFuncKind("3");
            request.setSourceCode("crop_type");
            request.setOrgId(organizeUid);
            getPresenter().loadSellTypeData(request);
        } else {
            showMsg("登陆信息异常,请尝试重新登陆...");
        }
        // Runs even without login info; the result arrives in setEsignSwitch.
        getPresenter().queryEsignSwitchServiceImpl();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);
        // Paired with unregister in onDestroyView, so refreshView receives RefreshFarmerInfoBean
        // events only while the view exists.
        EventBus.getDefault().register(this);
        scroll_mywork.setOnRefreshListener(refreshListener);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void setSellType(DataDefineSourceData dataDefineSourceData) {
        // Null data leaves the global currency name and the app-state flags unchanged.
        if (dataDefineSourceData != null) {
            Constants.CURRENCY_UNIT_NAME = dataDefineSourceData.getCurrencyUnitName();
            IAppState.Factory.build().setEbsCompany(dataDefineSourceData.isEbsCompany());
            IAppState.Factory.build().setMaterialFeedOverPlanOaApprove(dataDefineSourceData.isMaterialFeedOverPlanOaApprove());
        }
        // An EBS company hides menu_msg_1, the item that opens farmer management. Null data or a
        // non-EBS company shows it.
        if (dataDefineSourceData != null && dataDefineSourceData.isEbsCompany()) {
            toolbar.getMenu().findItem(R.id.menu_msg_1).setVisible(false);
        } else {
            toolbar.getMenu().findItem(R.id.menu_msg_1).setVisible(true);
        }
    }

    @Override
    public void setEsignSwitch(Boolean isEsignSwitch) {
        // A null result keeps the menu and mEsignSwitch as they are, so mEsignSwitch stays at its
        // default of true.
        if (isEsignSwitch != null) {
            // The flag is inverted: a true switch hides the menu_msg_2 search item and stores
            // false, and startFarmerMain passes that value on to the farmer main screen.
            toolbar.getMenu().findItem(R.id.menu_msg_2).setVisible(!isEsignSwitch);
            mEsignSwitch = !isEsignSwitch;
        }
    }

    /**
     * Gives each of the five stage lists a fresh layout manager with the same orientation and
     * builds new adapters over the current row lists. initData calls it after filling the rows and
     * sets the adapters right after.
     */
    private void initRecyclerAdapter(int flag) {
        FullyLinearLayoutManager mLayoutManager = new FullyLinearLayoutManager(getContext());
        mLayoutManager.setOrientation(flag);
        mRecyclerView.setLayoutManager(mLayoutManager);

        FullyLinearLayoutManager mLayoutManager1 = new FullyLinearLayoutManager(getContext());
        mLayoutManager1.setOrientation(flag);
        RecyclerviewLingmiao.setLayoutManager(mLayoutManager1);

        FullyLinearLayoutManager mLayoutManager2 = new FullyLinearLayoutManager(getContext());
        mLayoutManager2.setOrientation(flag);
        RecyclerviewFeeding.setLayoutManager(mLayoutManager2);

        FullyLinearLayoutManager mLayoutManager3 = new FullyLinearLayoutManager(getContext());
        mLayoutManager3.setOrientation(flag);
        RecyclerviewChulan.setLayoutManager(mLayoutManager3);

        FullyLinearLayoutManager mLayoutManager4 = new FullyLinearLayoutManager(getContext());
        mLayoutManager4.setOrientation(flag);
        id_recyclerview_jiesuan.setLayoutManager(mLayoutManager4);

        // Only the contract strip passes false as the third argument; the other four strips pass
        // true.
        mAdapter = new GalleryAdapter(getContext(), mHetong, false, flag);
        mAdapter1 = new GalleryAdapter(getContext(), mLingmiao, true, flag);
        mAdapter2 = new GalleryAdapter(getContext(), mFeeding, true, flag);
        mAdapter3 = new GalleryAdapter(getContext(), mChulan, true, flag);
        mAdapter4 = new GalleryAdapter(getContext(), mJieSuan, true, flag);
    }

    /**
     * Rebuilds the five stage strips and the summary figures from the farmers field, which setData
     * has just refilled.
     */
    private void initData() {
        // Clearing first keeps repeated refreshes from appending duplicates. Sections are made
        // visible again here and hidden further down if they are still empty.
        mHetong.clear();
        mLingmiao.clear();
        mChulan.clear();
        mFeeding.clear();
        mJieSuan.clear();
        noConstractFarmers.clear();
        waitIntoPigFarmers.clear();
        feedingFarmers.clear();
        waitOutFarmers.clear();
        settlement.clear();
        linear01.setVisibility(View.VISIBLE);
        linear02.setVisibility(View.VISIBLE);
        linear03.setVisibility(View.VISIBLE);
        linear04.setVisibility(View.VISIBLE);
        linear05.setVisibility(View.VISIBLE);

        // Maps each handled contract status to its list. Any other status, including null, falls
        // back to noConstractFarmers in the merge loop below.
        Map<String, List<FarmerInfoExData>> farmerInfoExDataMap = new HashMap<>();
        farmerInfoExDataMap.put("feed", feedingFarmers);
        farmerInfoExDataMap.put("wait_piglet", waitIntoPigFarmers);
        farmerInfoExDataMap.put("slaughter", waitOutFarmers);
        farmerInfoExDataMap.put("contract", noConstractFarmers);
        farmerInfoExDataMap.put("settlement", settlement);
        // Counts farmers flagged as foreign; any non-zero count switches all five strips to a
        // vertical layout.
        int foreignNum = 0;
        if (farmers != null) {
            // Temporary grouping by contract status, merged into the stage lists after the totals
            // are computed.
            Map<String, List<FarmerInfoExData>> farmers_tem = new HashMap<>();
            int totalDeathCount = 0, totalSeedCount = 0, totalHerdsCount = 0, totalFarmerCount = 0;
            double totalDeath;
            // Set of uids, so a farmer who appears in several entries is counted once in tvUser,
            // while totalFarmerCount counts every entry.
            Set<String> farmerDiff = new HashSet<>();
            for (int i = 0; i < farmers.size(); i++) {
                if (farmers.get(i).isForeign()) {
                    foreignNum++;
                }
                FarmerInfoExData itemData = farmers.get(i);
                farmerDiff.add(itemData.getUid());
                List<FarmerInfoExData> itemList = farmers_tem.get(itemData.getContractStatus());
                if (itemList == null) {
                    itemList = new ArrayList<>();
                    farmers_tem.put(itemData.getContractStatus(), itemList);
                }
                itemList.add(itemData);
                // Null counts add nothing to the totals.
                totalDeathCount += itemData.getPigFeedingDeathNo() == null ? 0 : itemData.getPigFeedingDeathNo();
                totalSeedCount += itemData.getPigFeedingSeedNo() == null ? 0 : itemData.getPigFeedingSeedNo();
                totalHerdsCount += itemData.getPigHerds() == null ? 0 : itemData.getPigHerds();
                totalFarmerCount++;
            }
            // Death rate in percent, or zero when there are no entries or no seeds. Example: 6
            // deaths over 400 seeds gives 6 * 1.0 / 400 * 100 = 1.5.
            totalDeath = (totalFarmerCount == 0 || totalSeedCount <= 0) ? 0 : totalDeathCount * 1.0 / totalSeedCount * 100;

            // Herds under 10000 show as plain heads, and exact multiples of 10000 show in units of
            // ten thousand. Example: 20000 shows 2万头, 15000 stays 15000头 and 9000 stays 9000头.
            if (totalHerdsCount < 10000) {
                tvScale.setText(totalHerdsCount + "头");
            } else {
                if (totalHerdsCount % 10000 == 0) {//万整除
                    tvScale.setText(totalHerdsCount / 10000 + "万头");
                } else {
                    tvScale.setText(totalHerdsCount + "头");
                }
            }

            tvUser.setText(farmerDiff.size() + "");
            tvDead.setText(Tools.cutNouseZero(totalDeath));

            // Example: entries with status feed join feedingFarmers, while a null status or one
            // not mapped above joins noConstractFarmers.
            for (String key : farmers_tem.keySet()) {
                List<FarmerInfoExData> list = farmerInfoExDataMap.get(key);
                if (list != null) {
                    list.addAll(farmers_tem.get(key));
                } else {
                    noConstractFarmers.addAll(farmers_tem.get(key));
                }
            }

            // Contract rows show the farmer name with no count; the other four strips show the
            // contract code and the herd count.
            for (int i = 0; i < noConstractFarmers.size(); i++) {
                GalleryAdapter.FarmerState farmerState = new GalleryAdapter.FarmerState();
                farmerState.setName(noConstractFarmers.get(i).getName());
                farmerState.setFarmerId(noConstractFarmers.get(i).getUid());
                farmerState.setBlacklistCoverOrg(noConstractFarmers.get(i).getBlacklistCoverOrg());
                mHetong.add(farmerState);
            }

            for (int i = 0; i < waitIntoPigFarmers.size(); i++) {
                GalleryAdapter.FarmerState farmerState = new GalleryAdapter.FarmerState();
                farmerState.setName(waitIntoPigFarmers.get(i).getContractCode());
                farmerState.setFarmerId(waitIntoPigFarmers.get(i).getUid());
                Integer pigHerds = waitIntoPigFarmers.get(i).getPigHerds();
                // A null herd count displays as 0.
                farmerState.setCount(pigHerds == null ? "0" : pigHerds.toString());
                farmerState.setBlacklistCoverOrg(waitIntoPigFarmers.get(i).getBlacklistCoverOrg());
                mLingmiao.add(farmerState);
            }

            for (int i = 0; i < feedingFarmers.size(); i++) {
                GalleryAdapter.FarmerState farmerState = new GalleryAdapter.FarmerState();
                farmerState.setName(feedingFarmers.get(i).getContractCode());
                farmerState.setFarmerId(feedingFarmers.get(i).getUid());
                Integer pigHerds = feedingFarmers.get(i).getPigHerds();
                farmerState.setCount(pigHerds == null ? "0" : pigHerds.toString());
                farmerState.setBlacklistCoverOrg(feedingFarmers.get(i).getBlacklistCoverOrg());
                mFeeding.add(farmerState);
            }

            for (int i = 0; i < waitOutFarmers.size(); i++) {
                GalleryAdapter.FarmerState farmerState = new GalleryAdapter.FarmerState();
                farmerState.setName(waitOutFarmers.get(i).getContractCode());
                farmerState.setFarmerId(waitOutFarmers.get(i).getUid());
                Integer pigHerds = waitOutFarmers.get(i).getPigHerds();
                farmerState.setCount(pigHerds == null ? "0" : pigHerds.toString());
                farmerState.setBlacklistCoverOrg(waitOutFarmers.get(i).getBlacklistCoverOrg());
                mChulan.add(farmerState);
            }

            for (int i = 0; i < settlement.size(); i++) {
                GalleryAdapter.FarmerState farmerState = new GalleryAdapter.FarmerState();
                farmerState.setName(settlement.get(i).getContractCode());
                farmerState.setFarmerId(settlement.get(i).getUid());
                Integer pigHerds = settlement.get(i).getPigHerds();
                farmerState.setBlacklistCoverOrg(settlement.get(i).getBlacklistCoverOrg());
                farmerState.setCount(pigHerds == null ? "0" : pigHerds.toString());
                mJieSuan.add(farmerState);
            }
        }

        // Both branches hide empty sections the same way; they differ only in the orientation they
        // pass to initRecyclerAdapter.
        if (foreignNum > 0) {
            if (mHetong.size() == 0) {
                linear01.setVisibility(View.GONE);
            }
            if (mLingmiao.size() == 0) {
                linear02.setVisibility(View.GONE);
            }
            if (mFeeding.size() == 0) {
                linear03.setVisibility(View.GONE);
            }
            if (mChulan.size() == 0) {
                linear04.setVisibility(View.GONE);
            }
            if (mJieSuan.size() == 0) {
                linear05.setVisibility(View.GONE);
            }
            initRecyclerAdapter(LinearLayoutManager.VERTICAL);
        } else {
            if (mHetong.size() == 0) {
                linear01.setVisibility(View.GONE);
            }
            if (mLingmiao.size() == 0) {
                linear02.setVisibility(View.GONE);
            }
            if (mFeeding.size() == 0) {
                linear03.setVisibility(View.GONE);
            }
            if (mChulan.size() == 0) {
                linear04.setVisibility(View.GONE);
            }
            if (mJieSuan.size() == 0) {
                linear05.setVisibility(View.GONE);
            }
            initRecyclerAdapter(LinearLayoutManager.HORIZONTAL);
        }

        // Adapters must be set after initRecyclerAdapter, because that call replaces them each
        // time.
        mRecyclerView.setAdapter(mAdapter);
        RecyclerviewLingmiao.setAdapter(mAdapter1);
        RecyclerviewFeeding.setAdapter(mAdapter2);
        RecyclerviewChulan.setAdapter(mAdapter3);
        id_recyclerview_jiesuan.setAdapter(mAdapter4);
        //添加点击事件
        mAdapter.setOnItemClickLitener(new GalleryAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {//进入 社员档案
                // The position indexes the source farmer list directly; this works because each
                // row list was built from its source list in the same order.
                startFarmerMain(noConstractFarmers, position);
            }
        });
        //添加点击事件
        mAdapter1.setOnItemClickLitener(new GalleryAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {//进入 社员档案
                startFarmerMain(waitIntoPigFarmers, position);
            }
        });
        //添加点击事件
        mAdapter2.setOnItemClickLitener(new GalleryAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {//进入 社员档案
                startFarmerMain(feedingFarmers, position);
            }
        });
        //添加点击事件
        mAdapter3.setOnItemClickLitener(new GalleryAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {//进入 社员档案
                startFarmerMain(waitOutFarmers, position);
            }
        });
        //添加点击事件
        mAdapter4.setOnItemClickLitener(new GalleryAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {//进入 社员档案
                startFarmerMain(settlement, position);
            }
        });

    }

    private void startFarmerMain(List<FarmerInfoExData> farmer, int position) {
        // An empty list shows the position as a toast and opens nothing. Otherwise the position
        // must lie within the list's range.
        if (farmer == null || farmer.size() == 0) {
            Toast.makeText(getContext(), position + "", Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(mContext, FarmerMainActivity.class);
            Bundle bundle = new Bundle();
            // The chosen farmer goes both into the intent and into app state as the current
            // farmer, and the e-sign flag is sent along under Constants.INTENT_EXTRA_BOOLEAN.
            bundle.putParcelable("farmer", farmer.get(position));
            bundle.putBoolean(Constants.INTENT_EXTRA_BOOLEAN, mEsignSwitch);
            intent.putExtras(bundle);
            IAppState.Factory.build().setCurrentFarmer(farmer.get(position));
            // An OK result reloads the farmer list through onActivityResult.
            startActivityForResult(intent, REQUEST_NEED_UPDATE_FARMER);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or any other result does nothing, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_NEED_UPDATE_FARMER) {
                // Reloads only the farmer list; the intention strip keeps its current data.
                getPresenter().loadFarmerList();
            } else if (requestCode == REQUEST_SEARCH_A_FARMER) {
                // The search result is wrapped in a one-element list so that startFarmerMain can
                // open it at index 0; an OK result here needs data that carries the farmer extra.
                FarmerInfoExData farmer = data.getParcelableExtra("farmer");
                ArrayList<FarmerInfoExData> farmers = new ArrayList<>();
                farmers.add(farmer);
                startFarmerMain(farmers, 0);
            } else if (requestCode == REQUEST_INTENTION_FARMER) {
                getPresenter().loadIntentionFarmerList();
            }
        }
    }

    @Override
    public void setData(PageResult<FarmerInfoExData> farmers) {
        // Stops the pull-to-refresh indicator first, so it also ends on the empty path.
        scroll_mywork.onRefreshComplete();
        showLoadingView(false);
        // When both the farmer and intention lists are empty, the host is told and nothing is
        // redrawn. With no listener attached the code falls through, and an empty non-null page
        // then clears and hides all five sections.
        if ((farmers == null || farmers.getObjects() == null || farmers.getObjects().size() == 0) && yiXiangFarmers.size() == 0) {
            if (mListener != null) {
                mListener.onNowStockingFragmentInteraction();
                return;
            }
        }
        // A null page or null objects leaves the current display unchanged.
        if (farmers != null && farmers.getObjects() != null) {
            // The field is refilled in place rather than replaced, because the menu search items
            // copy from it.
            this.farmers.clear();
            this.farmers.addAll(farmers.getObjects());
            initData();
        }
    }

    @Override
    public void setIntentionData(List<IntentionFarmerDto> list) {
        // Asks for the farmer list each time intention data arrives, which chains the two loads.
        getPresenter().loadFarmerList();
        yiXiangFarmers.clear();
        mYiXiang.clear();
        // A null or empty list hides the intention section and leaves both intention lists empty.
        if (list != null && list.size() > 0) {
            linear06.setVisibility(View.VISIBLE);
            yiXiangFarmers.addAll(list);
            for (int i = 0; i < list.size(); i++) {
                GalleryAdapter.FarmerState farmerState = new GalleryAdapter.FarmerState();
                farmerState.setName(list.get(i).getName());
                farmerState.setFarmerId(list.get(i).getUid());
                farmerState.setBlacklistCoverOrg(list.get(i).getBlacklistCoverOrg());
                mYiXiang.add(farmerState);
            }
        } else {
            linear06.setVisibility(View.GONE);
        }
        // The intention strip is always horizontal, whatever orientation the stage strips use.
        FullyLinearLayoutManager mLayoutManager5 = new FullyLinearLayoutManager(getContext());
        mLayoutManager5.setOrientation(LinearLayoutManager.HORIZONTAL);
        id_recyclerview_yixiang.setLayoutManager(mLayoutManager5);

        mAdapter5 = new GalleryAdapter(getContext(), mYiXiang, false, LinearLayoutManager.HORIZONTAL);
        id_recyclerview_yixiang.setAdapter(mAdapter5);
        //添加点击事件
        mAdapter5.setOnItemClickLitener((view, position) -> {
            // Opens the follow-up screen for the intention farmer at the same position; its OK
            // result reloads the intention list.
            Intent intent = new Intent(getContext(), IntentionFarmerFollowActivity.class);
            intent.putExtra("farmerInfo", yiXiangFarmers.get(position));
            startActivityForResult(intent, REQUEST_INTENTION_FARMER);
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_main_app, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    private void initToolbar() {
        // Replaces the bound toolbar field with the activity's toolbar view, which setSellType and
        // setEsignSwitch later change.
        toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar_nowstocking);
        toolbar.setOverflowIcon(VerCompat.getDrawable(getBaseContext(), R.drawable.icon_morex));
        // User type 1 titles the toolbar with the organization name and type 2 with the org role's
        // org name. A missing source gives an empty title, and other user types leave the title as
        // it is.
        if (loginInfo != null && Constants.UserTypeName == 1) {
            toolbar.setTitle(loginInfo.getOrganize(getBaseContext()) != null ? loginInfo.getOrganize(getBaseContext()).getName() : "");
        }

        if (loginInfo != null && Constants.UserTypeName == 2) {
            toolbar.setTitle(loginInfo.getOrgRolesModel(getBaseContext()) != null ? loginInfo.getOrgRolesModel(getBaseContext()).getOrgName() : "");
        }
        toolbar.setTitleTextColor(Color.WHITE);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
    }

    /**
     * Passed to the farmer main screen; stays true until setEsignSwitch receives a non-null value.
     */
    private boolean mEsignSwitch = true;//e签宝开关 默认可用状态

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The listener returns true for every item, including unmatched ids, so the super call is
        // not reached as the listener stands.
        if (!onMenuItemClick.onMenuItemClick(item))
            return super.onOptionsItemSelected(item);
        return true;
    }

    /**
     * Handles toolbar items: menu_msg_1 opens farmer management, menu_msg_2 and menu_msg_5 open
     * the farmer search with type 2 and type 1, and menu_msg_3 opens the plan list.
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClick = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_msg_1:
                    skipAddParter();
                    break;
                case R.id.menu_msg_2:
                    Intent intentSearch = new Intent();
                    intentSearch.setClass(getBaseContext(), FarmerSearchActivity.class);
                    // The search gets a copy of the current farmers as a parcelable list. Type 2
                    // returns under REQUEST_NEED_UPDATE_FARMER, so an OK result reloads the list
                    // rather than opening a farmer.
                    ArrayList<FarmerInfoExData> farmers = new ArrayList<>();
                    farmers.addAll(NowStockingFragment.this.farmers);
                    intentSearch.putParcelableArrayListExtra("farmer", farmers);
                    intentSearch.putExtra("type", 2);//类型判断
                    startActivityForResult(intentSearch, REQUEST_NEED_UPDATE_FARMER);
                    break;
                case R.id.menu_msg_3:
                    Intent intent = new Intent();
                    intent.setClass(getBaseContext(), ListPlanActivity.class);
                    // Started without a result, so returning from the plan list triggers no
                    // reload.
                    startActivity(intent);
                    break;
                case R.id.menu_msg_5:
                    Intent intentTrain = new Intent();
                    intentTrain.setClass(getBaseContext(), FarmerSearchActivity.class);
                    ArrayList<FarmerInfoExData> fars = new ArrayList<>();
                    fars.addAll(NowStockingFragment.this.farmers);
                    intentTrain.putParcelableArrayListExtra("farmer", fars);
                    // Type 1 uses REQUEST_SEARCH_A_FARMER, so an OK result opens the returned
                    // farmer.
                    intentTrain.putExtra("type", 1);//类型判断
                    startActivityForResult(intentTrain, REQUEST_SEARCH_A_FARMER);
                    break;
            }

            return true;
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A null context falls back to getBaseContext for mContext.
        if (context != null) {
            this.mContext = context;
        } else {
            this.mContext = getBaseContext();
        }
        // The host must implement OnFragmentInteractionListener, or attaching throws.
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
        mContext = null;
    }

    @Override
    protected NowStockingPresenter initPresenter() {
        return new NowStockingPresenter();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_now_stocking, container, false);
    }

    /**
     * Implemented by the host activity to learn that there are neither farmers nor intention
     * farmers to show.
     */
    public interface OnFragmentInteractionListener {
        void onNowStockingFragmentInteraction();
    }

    /**
     * Pull-down reloads the intention list, which chains into the farmer list; pull-up does
     * nothing.
     */
    private PullToRefreshBase.OnRefreshListener2<ScrollView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

        @Override
        public void onPullDownToRefresh(
                PullToRefreshBase<ScrollView> refreshView) {
            //下拉刷新操作
            getPresenter().loadIntentionFarmerList();
        }

        @Override
        public void onPullUpToRefresh(
                PullToRefreshBase<ScrollView> refreshView) {
            //上拉刷新操作
        }
    };

    private ArrayList<FarmerInfoExData> farmers = new ArrayList<>();
    private static final String PARAM_1 = "arg1";

    /**
     * Stores the given list as a serializable argument under arg1.
     */
    public static NowStockingFragment newInstance(ArrayList<FarmerInfoExData> item) {
        NowStockingFragment fragment = new NowStockingFragment();
        Bundle args = new Bundle();
        args.putSerializable(PARAM_1, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the EventBus registration made in onCreateView and releases the bound views.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Opens farmer management; an OK result reloads the farmer list.
     */
    public void skipAddParter() {
        Intent intent = new Intent(mContext, FarmerManagerActivity.class);
        startActivityForResult(intent, REQUEST_NEED_UPDATE_FARMER);
    }

    /**
     * Runs on the main thread for each non-null RefreshFarmerInfoBean and restarts the load chain
     * from the intention list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshView(RefreshFarmerInfoBean resultEvent) {
        if (resultEvent != null) {
            getPresenter().loadIntentionFarmerList();
        }
    }

}

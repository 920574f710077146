/*
 * Shows an inspection list with two tabs, farmers and seedlings, each with its own adapter and
 * backing list, plus a search mode that swaps in a third adapter. onActivityCreated reads the
 * login info to derive conType and rolesType, wires the adapters, pull-to-refresh and the search
 * box, and then loads the first page. Tab, sort and refresh actions reset pageIndex to 1 and call
 * getRequestData, which asks the presenter for farmers or seedlings according to pageCon. The
 * presenter replies through setData, setSeedlingData or setSearchData. Paging state is shared by
 * both tabs: page 1 replaces a list and later pages append to it.
 */
package com.brireno.pig.manage.biz.main.inspection;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.InspectionAdapter;
import com.brireno.pig.manage.adapter.InspectionSearchAdapter;
import com.brireno.pig.manage.adapter.InspectionSeedlingAdapter;
import com.brireno.pig.manage.base.AppBaseFragment;
import com.brireno.pig.manage.biz.examination.daily.InspectionDailyTestActivity;
import com.brireno.pig.manage.biz.examination.daily.details.DetailsActivity;
import com.brireno.pig.manage.data.model.InpectionData;
import com.brireno.pig.manage.data.model.InpectionRequeset;
import com.brireno.pig.manage.data.model.InpectionSeedlingData;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.OrganizeModel;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.IAppState;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view of the presenter pair: it sends requests through getPresenter() and receives
 * results through the IinpectionView callbacks.
 */
public class InspectionFragment extends AppBaseFragment<IinpectionPresenter> implements IinpectionView {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and nulled by unbind in
     * onDestroyView, so they are valid only between those two calls.
     */
    EditText searchEt;
    ImageView delTextBt;
    TextView farmersTv;
    View farmersView;
    TextView seedlingTv;
    View seedlingView;
    TextView deathTv;
    ImageView deathIvUp;
    ImageView deathIvDown;
    TextView deviationTv;
    ImageView deviationIvUp;
    ImageView deviationIvDown;
    LinearLayout deathDeviationLayout;
    LinearLayout noSearchLayout;
    PullToRefreshListView dataList;

    private InspectionAdapter adapter;
    private InspectionSeedlingAdapter seedlingAdapter;
    private InspectionSearchAdapter searchAdapter;
    private LoginInfo loginInfo;
    /**
     * Holds the role code from isShowFragmentNew (0, 1 or 3), or the default 0 when there is no
     * login info or organize. Code 0 selects the "manager" request role; any other code shows the
     * sort bar.
     */
    private int conType;
    /**
     * Holds the search-mode results and is shared with searchAdapter, so it is refilled in place
     * and never replaced.
     */
    private List<InpectionSeedlingData.ObjectsBean> datas;
    /**
     * These lists are handed to their adapters at construction; the result callbacks mutate them
     * in place and then notify the adapters.
     */
    private List<InpectionSeedlingData.ObjectsBean> seedlingDatas = new ArrayList<>();
    private List<InpectionData.ObjectsBean> inspectionDatas = new ArrayList<>();
    /**
     * Sent with every list and search request. It stays null when no organize is present.
     */
    private String rolesType;
    /**
     * Toggle state for the two sort buttons: false means the next press sorts ascending, true
     * means it sorts descending.
     */
    private boolean deathCon = false;// 升序降序
    private boolean deviationCon = false;// 升序降序
    /**
     * Sort column and direction sent with every request. Until a sort button is pressed, the list
     * sorts by death, descending.
     */
    private String sortType = "death";
    private String sort = "desc";
    /**
     * One-based page number shared by both tabs. A reset to 1 tells the result callbacks to
     * replace their list instead of appending to it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Total page count from the last page-1 response. Pull-up stops requesting once pageIndex
     * exceeds it.
     */
    private int allPage = 1;
    /**
     * True while the farmers tab is showing. It decides which adapter comes back when the search
     * box is emptied.
     */
    private boolean nowPageCon = true;
    /**
     * Result of upperSeedling, 0 or -1; passed to the seedling adapter as its permission flag.
     */
    private int conTypeColumn = -1;
    /**
     * Selects which presenter call getRequestData makes. It starts at 0, so the farmers tab loads
     * first.
     */
    private int pageCon = 0;// 0养户 1幼畜
    public static final String DAILY_INSPECTION = "daily_inspection";//日常检查
    public static final String VETERINARIAN_PATROL = "veterinarian_patrol";//兽医巡回
    public static final String RINSE_INSPECTION = "rinse_inspection";//高温冲洗
    public static final String PREPARING_INSPECTION = "preparing_inspection";//备产检查

    @Override
    protected IinpectionPresenter initPresenter() {
        return new InpectionPresenter();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_inspection, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Styles the tab headers to match pageCon: the active tab gets the highlight colour and a
        // visible underline view, and the other tab is greyed with its underline gone.
        if (pageCon == 0) {
            nowPageCon = true;
            farmersTv.setTextColor(Color.parseColor("#00BC8D"));
            farmersView.setVisibility(View.VISIBLE);
            seedlingTv.setTextColor(Color.parseColor("#bbbbbb"));
            seedlingView.setVisibility(View.GONE);
        }
        if (pageCon == 1) {
            nowPageCon = false;
            farmersTv.setTextColor(Color.parseColor("#bbbbbb"));
            farmersView.setVisibility(View.GONE);
            seedlingTv.setTextColor(Color.parseColor("#00BC8D"));
            seedlingView.setVisibility(View.VISIBLE);
        }
        // Without login info or organize this block is skipped, leaving conType 0, conTypeColumn
        // -1 and rolesType null.
        loginInfo = IAppState.Factory.build().getLoginInfo();
        if (loginInfo != null) {
            if (loginInfo.getOrganize() != null) {
                conTypeColumn = upperSeedling();
                conType = isShowFragmentNew();
                if (conType == 0) {
                    rolesType = "manager";
                } else {
                    deathDeviationLayout.setVisibility(View.VISIBLE);
                    rolesType = "director";
                }
            }
        }
        // All three adapters keep a reference to their lists, so later updates go through the
        // lists and notifyDataSetChanged, not through new adapters.
        datas = new ArrayList<>();
        searchAdapter = new InspectionSearchAdapter(getBaseContext(), datas, conType);

        seedlingAdapter = new InspectionSeedlingAdapter(seedlingDatas);
        seedlingAdapter.setConType(conType);
        seedlingAdapter.setNewPermission(conTypeColumn);

        adapter = new InspectionAdapter(inspectionDatas);
        adapter.setCon(conType);
        // The search and seedling adapters route clicks the same way. The button opens
        // InspectionDailyTestActivity for a result, with the farmer id, name and operation type. A
        // row tap opens DetailsActivity with the farmer id, batch text and type.
        searchAdapter.setClick(new InspectionAdapter.InspectionClick() {
            @Override
            public void click(int position, String farmerId, String farmerName, String keysCode) {
                Intent intent = new Intent(getBaseContext(), InspectionDailyTestActivity.class);
                intent.putExtra("farmerId", farmerId);
                intent.putExtra("name", farmerName);
                intent.putExtra("operationType", keysCode);
                startActivityForResult(intent, 0);
            }

            @Override
            public void itemClick(int position, String farmerId, String batch_text, String type) {
                Intent intent = new Intent(getBaseContext(), DetailsActivity.class);
                intent.putExtra("farmerId", farmerId);
                intent.putExtra("batch_text", batch_text);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
        seedlingAdapter.setClick(new InspectionAdapter.InspectionClick() {
            @Override
            public void click(int position, String farmerId, String farmerName, String keysCode) {
                Intent intent = new Intent(getBaseContext(), InspectionDailyTestActivity.class);
                intent.putExtra("farmerId", farmerId);
                intent.putExtra("name", farmerName);
                intent.putExtra("operationType", keysCode);
                startActivityForResult(intent, 0);
            }

            @Override
            public void itemClick(int position, String farmerId, String batch_text, String type) {
                Intent intent = new Intent(getBaseContext(), DetailsActivity.class);
                intent.putExtra("farmerId", farmerId);
                intent.putExtra("batch_text", batch_text);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
        adapter.setClick(new InspectionAdapter.InspectionClick() {
            @Override
            public void click(int position, String farmerId, String farmerName, String keysCode) {
                Intent intent = new Intent(getBaseContext(), InspectionDailyTestActivity.class);
                intent.putExtra("farmerId", farmerId);
                intent.putExtra("name", farmerName);
                intent.putExtra("operationType", keysCode);
                startActivityForResult(intent, 0);
            }

            @Override
            public void itemClick(int position, String farmerId, String batch_text, String type) {
                Intent intent = null;
                // Unlike the other two adapters, a row tap here opens nothing when farmerId is
                // null.
                if (farmerId != null) {
                    intent = new Intent(getBaseContext(), DetailsActivity.class);
                    intent.putExtra("farmerId", farmerId);
                    intent.putExtra("batch_text", batch_text);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            }
        });
        // Mode.BOTH enables pull-down to reload page 1 and pull-up to fetch the next page.
        dataList.setMode(PullToRefreshBase.Mode.BOTH);
        dataList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageIndex = 1;
                getRequestData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // pageIndex is advanced before the check. For example, with allPage 3 and
                // pageIndex 3, a pull-up makes it 4; no request is sent and only the spinner is
                // stopped.
                pageIndex++;
                if (allPage >= pageIndex) {
                    getRequestData();
                } else {
                    dataList.onRefreshComplete();
                }
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change that leaves text in the box sends a search request. The query is the
                // Gson JSON of SearchData with the current role and sort, and the results arrive
                // in setSearchData.
                String farmerName = s.toString();
                if (!TextUtils.isEmpty(farmerName) && farmerName.length() > 0) {
                    SearchData data = new SearchData();
                    data.setFarmerName(farmerName);
                    data.setRolesType(rolesType);
                    data.setSortType(sortType);
                    data.setSort(sort);
                    String json = new Gson().toJson(data);
                    getPresenter().getSearch(json);
                } else {
                    // An empty box leaves search mode: noSearchLayout is shown again and the list
                    // goes back to the tab adapter chosen by nowPageCon, whose data was kept.
                    noSearchLayout.setVisibility(View.VISIBLE);
                    if (nowPageCon) {
                        dataList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        dataList.setAdapter(seedlingAdapter);
                        seedlingAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String farmerName = s.toString();
                if (TextUtils.isEmpty(farmerName) || farmerName.length() <= 0) {
                    noSearchLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        dataList.setAdapter(adapter);
        getRequestData();
    }

    //0 兽医
    private int isShowFragmentNew() {
        // Returns 0 when a service dept is named Constants.USER_ORG_NAME but no org role has that
        // org name, 1 when only an org role matches, and 3 otherwise. For example, a dept match
        // sets count to 0 and a later role match raises it to 1, which gives 3. With no match
        // anywhere, count stays -1, which also gives 3.
        int count = -1;
        boolean isVeterinarian = false;
        List<OrganizeModel> serviceDepts = loginInfo.getServiceDepts();
        if (serviceDepts != null) {
            if (serviceDepts.size() > 0) {
                for (int i = 0; i < serviceDepts.size(); i++) {
                    if (serviceDepts.get(i).getName().equals(Constants.USER_ORG_NAME)) {
                        isVeterinarian = true;
                        count = 0;
                        break;
                    }
                }
            }
        }
        List<OrgRolesModel> orgRoles = loginInfo.getOrgRoles();
        if (orgRoles != null) {
            if (orgRoles.size() > 0) {
                for (int i = 0; i < orgRoles.size(); i++) {
                    if (orgRoles.get(i).getOrgName().equals(Constants.USER_ORG_NAME)) {
                        isVeterinarian = false;
                        count++;
                        break;
                    }
                }
            }
        }
        if (count == 0) {
            return isVeterinarian ? 0 : 1;
        } else {
            return 3;
        }
    }

    /**
     * Search request body that Gson turns into JSON in the text watcher. It carries the typed name
     * along with the current role and sort.
     */
    private class SearchData {
        private String sortType;
        private String sort;
        private String farmerName;
        private String rolesType;

        public String getSortType() {
            return sortType;
        }

        public void setSortType(String sortType) {
            this.sortType = sortType;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getFarmerName() {
            return farmerName;
        }

        public void setFarmerName(String farmerName) {
            this.farmerName = farmerName;
        }

        public String getRolesType() {
            return rolesType;
        }

        public void setRolesType(String rolesType) {
            this.rolesType = rolesType;
        }
    }

    //检查权限 提交权限
    private int upperSeedling() {
        // Returns 0 as soon as an org role has one of the three leadership role ids from Constants
        // or the fixed role name. It returns -1 when none does or when the list is null or empty.
        int count = -1;
        List<OrgRolesModel> orgRoles = loginInfo.getOrgRoles();
        if (orgRoles != null) {
            if (orgRoles.size() > 0) {
                for (int i = 0; i < orgRoles.size(); i++) {
                    if (orgRoles.get(i).getRoleId().equals(Constants.REGIONAL_LEADERSHIP) ||//大区
                            orgRoles.get(i).getRoleId().equals(Constants.HEAD_OF_SERVICE_DEPARTMENT) ||//事业部
                            orgRoles.get(i).getRoleId().equals(Constants.BRANCH_LEADERSHIP) ||//分公司
                            orgRoles.get(i).getRoleName().equals("生产技术管理员")) {
                        count = 0;
                        break;
                    }
                }
            }
        }
        return count;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null and must not be touched.
        ButterKnife.unbind(this);
    }

    /**
     * Single click handler for the five views wired by the binder, dispatched on view id. Each tab
     * or sort action runs only when isDoubleClick() returns true, and then reloads from page 1.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.farmers_btn:
                if (isDoubleClick()) {
                    // The sort bar is restored on the farmers tab for a non-zero role code and
                    // hidden on the seedlings tab, so sorting is offered only with farmers.
                    if (conType != 0) {
                        deathDeviationLayout.setVisibility(View.VISIBLE);
                    }
                    pageCon = 0;
                    nowPageCon = true;
                    farmersTv.setTextColor(Color.parseColor("#00BC8D"));
                    farmersView.setVisibility(View.VISIBLE);
                    seedlingTv.setTextColor(Color.parseColor("#bbbbbb"));
                    seedlingView.setVisibility(View.GONE);
                    dataList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    pageIndex = 1;
                    getRequestData();
                }
                break;
            case R.id.seedling_btn:
                if (isDoubleClick()) {
                    deathDeviationLayout.setVisibility(View.GONE);

                    pageCon = 1;
                    nowPageCon = false;
                    farmersTv.setTextColor(Color.parseColor("#bbbbbb"));
                    farmersView.setVisibility(View.GONE);
                    seedlingTv.setTextColor(Color.parseColor("#00BC8D"));
                    seedlingView.setVisibility(View.VISIBLE);
                    dataList.setAdapter(seedlingAdapter);
                    seedlingAdapter.notifyDataSetChanged();
                    pageIndex = 1;
                    getRequestData();
                }
                break;
            case R.id.death_btn:
                if (isDoubleClick()) {
                    sortType = "death";
                    deathTv.setTextColor(Color.parseColor("#00BC8D"));
                    deviationTv.setTextColor(Color.parseColor("#bbbbbb"));
                    deviationIvUp.setImageResource(R.drawable.icon_arrow_up_gray);
                    deviationIvDown.setImageResource(R.drawable.icon_arrow_down_gray);
                    // Each press flips the direction: the first press sorts ascending, the next
                    // descending, and so on. Each sort button keeps its own toggle across
                    // switches, and choosing one greys the other's arrows.
                    if (deathCon) {
                        sort = "desc";
                        deathIvUp.setImageResource(R.drawable.icon_arrow_up_gray);
                        deathIvDown.setImageResource(R.drawable.icon_arrow_down_green_new);
                    } else {
                        sort = "asc";
                        deathIvUp.setImageResource(R.drawable.icon_arrow_up_green_new);
                        deathIvDown.setImageResource(R.drawable.icon_arrow_down_gray);
                    }
                    deathCon = !deathCon;
                    pageIndex = 1;
                    getRequestData();
                }
                break;
            case R.id.deviation_btn:
                if (isDoubleClick()) {
                    // Deviation sorting is sent as sortType "dosage".
                    sortType = "dosage";
                    deathTv.setTextColor(Color.parseColor("#bbbbbb"));
                    deviationTv.setTextColor(Color.parseColor("#00BC8D"));
                    deathIvUp.setImageResource(R.drawable.icon_arrow_up_gray);
                    deathIvDown.setImageResource(R.drawable.icon_arrow_down_gray);
                    if (deviationCon) {
                        sort = "desc";
                        deviationIvUp.setImageResource(R.drawable.icon_arrow_up_gray);
                        deviationIvDown.setImageResource(R.drawable.icon_arrow_down_green_new);
                    } else {
                        sort = "asc";
                        deviationIvUp.setImageResource(R.drawable.icon_arrow_up_green_new);
                        deviationIvDown.setImageResource(R.drawable.icon_arrow_down_gray);
                    }
                    deviationCon = !deviationCon;
                    pageIndex = 1;
                    getRequestData();
                }
                break;
            case R.id.del_text_bt:
                // Clearing the text fires the watcher with an empty string, which leaves search
                // mode.
                searchEt.setText("");
                break;
        }
    }

    public void refreshPage() {
        pageIndex = 1;
        getRequestData();
    }

    /**
     * Builds the paging and sort request and picks the presenter call by pageCon, passing the
     * request in its toString() form. A pageCon other than 0 or 1 sends nothing.
     */
    private void getRequestData() {
        InpectionRequeset requeset = new InpectionRequeset();
        requeset.setRolesType(rolesType);
        requeset.setSortType(sortType);
        requeset.setSort(sort);
        requeset.setPageIndex("" + pageIndex);
        requeset.setPageSize(pageSize);
        if (pageCon == 0) {
            getPresenter().getFarmers(requeset.toString());
        } else if (pageCon == 1) {
            getPresenter().getSeedling(requeset.toString());
        }
    }

    @Override
    public void setData(InpectionData data) {
        dataList.onRefreshComplete();
        // Page 1 replaces the list and takes totalPages as allPage; later pages append. The
        // spinner is stopped first, whether or not any objects came back.
        if (pageIndex == 1) {
            allPage = data.getTotalPages();
            inspectionDatas.clear();
        }
        if (data.getObjects() != null) {
            for (InpectionData.ObjectsBean bean : data.getObjects()) {
                inspectionDatas.add(bean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Follows the same replace-or-append rule as setData, applied to the seedling list and its
     * adapter.
     */
    @Override
    public void setSeedlingData(InpectionSeedlingData data) {
        dataList.onRefreshComplete();
        if (pageIndex == 1) {
            allPage = data.getTotalPages();
            seedlingDatas.clear();
        }
        if (data.getObjects() != null) {
            for (InpectionSeedlingData.ObjectsBean bean : data.getObjects()) {
                seedlingDatas.add(bean);
            }
        }
        seedlingAdapter.notifyDataSetChanged();
    }

    /**
     * Search results always replace the previous ones and switch the list to searchAdapter. That
     * adapter stays until the box is emptied or a tab is pressed.
     */
    @Override
    public void setSearchData(InpectionSeedlingData data) {
        noSearchLayout.setVisibility(View.GONE);
        datas.clear();
        if (data.getObjects() != null) {
            for (InpectionSeedlingData.ObjectsBean bean : data.getObjects()) {
                // Marks each result with 0 for role code 0 and 1 otherwise, so codes 1 and 3 both
                // map to 1.
                bean.setTypeCon(conType <= 0 ? 0 : 1);
                datas.add(bean);
            }
        }
        dataList.setAdapter(searchAdapter);
        searchAdapter.notifyDataSetChanged();
    }
}

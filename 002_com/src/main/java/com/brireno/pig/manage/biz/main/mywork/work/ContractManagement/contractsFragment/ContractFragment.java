/*
 * Shows a paged, pull-to-refresh list of contract farmer records and opens a farmer's detail
 * screen when a row is tapped. The host calls loadData with a search string. Only the first call
 * shows a loading view and requests page 1; later calls just store the string for the next
 * refresh. queryData builds a query DTO from the login info, the fragment arguments and the paging
 * values, then hands it to the presenter. The presenter answers through setData, which appends
 * rows to allDatas, the list the adapter shows, and records the total page count that stops
 * pull-up paging.
 */
package com.brireno.pig.manage.biz.main.mywork.work.ContractManagement.contractsFragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.MyContractsFarmernInfoAdapter;
import com.brireno.pig.manage.base.AppBaseFragment;
import com.brireno.pig.manage.biz.farmer.farmermain.FarmerMainActivity;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmerInfo;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.IAppState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractFragment extends AppBaseFragment<IContractFragmentPresenter> implements IContractFragmentView {

    /**
     * Set by the first loadData so that only that call starts a query; after it, new data comes
     * only from pull refresh.
     */
    private boolean hasCome = false;

    private static final String ARG_PARAM1 = "type";
    /**
     * Every request asks for five rows per page.
     */
    public static final int PAGE_SIZE = 5;

    private PullToRefreshListView listView;
    private Context mContext;
    /**
     * Last page requested: pull-down resets it to 1 and pull-up increments it before querying.
     */
    private int pageIndex;
    /**
     * These defaults stay in use when the fragment is created without arguments.
     */
    private String searchType = "1";
    private String id = "";
    private MyContractsFarmernInfoAdapter myContractsFarmernInfoAdapter;

    private String type = "1";
    /**
     * Taken from the latest result; it stays 0 until a result arrives, so a pull-up before then
     * always ends with the no-more message.
     */
    private int totalPage = 0;
    /**
     * Fuzzy-name filter stored by loadData or a page-1 queryData and reused by every later refresh.
     */
    private String scaleString;

    /**
     * The adapter holds this same list instance, so rows are cleared and appended in place and
     * then the adapter is notified.
     */
    private List<CurrentContractsFarmerInfo> allDatas = new ArrayList<>();
    private OnFragmentInteractionListener mListener;

    public ContractFragment() {
        // Required empty public constructor
    }

    /**
     * Packs type, searchType and id into the arguments bundle, which onCreate reads back into the
     * fields.
     */
    public static ContractFragment newInstance(String type, String searchType, String id) {
        ContractFragment fragment = new ContractFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        args.putString("searchType", searchType);
        args.putString("ID", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
            searchType = getArguments().getString("searchType");
            id = getArguments().getString("ID");
        }
    }

    @Override
    protected IContractFragmentPresenter initPresenter() {
        return new ContractFragmentPresenter();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contract, container, false);
    }

    @Override
    public void showErrorMsg(int state, String msgInfo) {
        super.showErrorMsg(state, msgInfo);
        showLoadingView(false);
        // The error path still notifies the adapter and ends the refresh so the spinner stops.
        // Because page 1 clears allDatas before querying, a failed reload leaves the empty view
        // showing.
        myContractsFarmernInfoAdapter.notifyDataSetChanged();
        listView.onRefreshComplete();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = ((PullToRefreshListView) view.findViewById(R.id.listView));
        listView.setEmptyView(new EmptyView(mContext).contentView);
        listView.setOnItemClickListener(itemClickListener);
        // The adapter is built over allDatas itself, which is why queryData and setData change
        // that list rather than replace it.
        myContractsFarmernInfoAdapter = new MyContractsFarmernInfoAdapter(mContext, allDatas);
        listView.setAdapter(myContractsFarmernInfoAdapter);
        listView.setOnRefreshListener(refreshListener);
    }

    private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Pull-down sets the field back to 1 and requests that page, which also clears the old
            // rows.
            queryData(pageIndex = 1, PAGE_SIZE, scaleString);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Example: with pageIndex 2 and totalPage 3, page 3 is requested; at pageIndex 3
            // nothing is requested.
            if (pageIndex < totalPage) {
                queryData(++pageIndex, PAGE_SIZE, scaleString);
            } else {
                // When no pages remain, the refresh is ended one second later and a toast says
                // there is no more data.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mContext == null) {
                            return;
                        }
                        listView.onRefreshComplete();
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.query_no_more), Toast.LENGTH_SHORT).show();
                    }
                }, 1000);
            }
        }
    };

    /**
     * The parameters shadow the fields of the same names, so this reads the passed page, not the
     * pageIndex field. Page 1 empties the accumulated rows first, so its result replaces the list
     * instead of extending it, and stores the page and filter for the later refreshes.
     */
    public void queryData(int pageIndex, int PAGE_SIZE, String scaleString) {
        if (pageIndex == 1) {
            allDatas.clear();
            if (myContractsFarmernInfoAdapter != null) {
                myContractsFarmernInfoAdapter.notifyDataSetChanged();
            }
            this.pageIndex = 1;
            this.scaleString = scaleString;
        }
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();

        CurrentContractsFarmernInfoDto dto = new CurrentContractsFarmernInfoDto();
        OrgRolesModel orgRolesModel = null;
        // The tenant id is set only when login info exists.
        if (loginInfo != null) {
            orgRolesModel = loginInfo.getOrgRolesModel(mContext);
            dto.setTenantId(loginInfo.getTenantId());
        }
        dto.setFuzzyName(scaleString);
        dto.setPageIndex(pageIndex);
        dto.setPageSize(PAGE_SIZE);

        // The searchType argument is sent as the DTO's date type.
        dto.setDateType(searchType);

        Map<String, Object> map = new HashMap<>();
        // The contract type travels inside the extra-condition map under the key "contractType".
        map.put("contractType", type);

        dto.setOtherCondition(map);
        dto.setEntityId(id);
        // The entity type is chosen by comparing the current role name with the service department
        // head role name.
        dto.setEntityType(orgRolesModel != null && "服务部负责人".equals(orgRolesModel.getRoleName()) ? "1" : "2"); //"1"：服务部负责人，其余为"2"
        //服务部负责人拥有服务部ID
        if ("1".equals(dto.getEntityType())) {
            // Only entity type "1" carries a service org id.
            dto.setServiceOrgId(orgRolesModel.getOrgId());
        }
        getPresenter().getData(dto);

    }

    /**
     * 页面点击监听器
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The click position is shifted down by one before indexing the adapter, so row
            // position 1 opens item 0.
            go2Desc(myContractsFarmernInfoAdapter.getItem(position - 1));
        }
    };

    /**
     * 跳转活动
     */
    private void go2Desc(CurrentContractsFarmerInfo item) {
        Intent intent = new Intent(this.mContext, FarmerMainActivity.class);
        // The detail screen receives searchType as the int 2 and a farmer object holding only id,
        // name and contract code.
        intent.putExtra("searchType", 2);
        FarmerInfoExData temp = new FarmerInfoExData();
        temp.setUid(item.getFarmerId());
        temp.setName(item.getFarmerName());
        temp.setContractCode(item.getContractCode());
        intent.putExtra("farmer", temp);
        startActivity(intent);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Attaching to a host that does not implement the listener throws immediately.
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
        mContext = null;
        mListener = null;
    }

    @Override
    public void setData(PageResult<CurrentContractsFarmerInfo> currentContractsFarmernInfoDtoPageResult) {
        showLoadingView(false);
        // A null result leaves totalPage unchanged and appends nothing, but the refresh is still
        // ended.
        if (currentContractsFarmernInfoDtoPageResult != null) {
            totalPage = currentContractsFarmernInfoDtoPageResult.getTotalPages();
        }
        List<CurrentContractsFarmerInfo> list = new ArrayList<>();
        if (currentContractsFarmernInfoDtoPageResult != null && currentContractsFarmernInfoDtoPageResult.getObjects() != null) {
            list.addAll(currentContractsFarmernInfoDtoPageResult.getObjects());
        }
        allDatas.addAll(list);
        myContractsFarmernInfoAdapter.notifyDataSetChanged();
        listView.onRefreshComplete();

    }

    public void loadData(String s) {
        String oldScaleString = this.scaleString;
        this.scaleString = s;
        // The query and loading view run on the first call, and later only when the search string
        // has changed.
        if (!hasCome) {
            showLoadingView(true, "正在获取信息,请稍后...");
            queryData(pageIndex = 1, PAGE_SIZE, s);
            hasCome = true;
        } else if (!TextUtils.equals(oldScaleString, s)) {
            showLoadingView(true, "正在获取信息,请稍后...");
            queryData(pageIndex = 1, PAGE_SIZE, s);
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}

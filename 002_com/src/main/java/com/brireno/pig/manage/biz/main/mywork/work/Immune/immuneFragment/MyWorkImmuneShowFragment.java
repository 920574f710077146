/*
 * Shows one tab of immune records in a pull-to-refresh list, 10 rows per page. The host activity
 * drives it through loadData and queryData. queryData builds the request from the login info, this
 * tab's immune type and its arguments, and the presenter answers through setData. setData appends
 * the page to allDatas, the list the adapter shows. Pulling down reloads page 1, and pulling up
 * fetches the next page until totalPage is reached. Tapping a row fetches its batch profile, and
 * setFarmerInfoData opens the immune history screen.
 */
package com.brireno.pig.manage.biz.main.mywork.work.Immune.immuneFragment;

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

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.MyWorkImmuneShowAdapter;
import com.brireno.pig.manage.base.AppBaseFragment;
import com.brireno.pig.manage.biz.history.immuneinfo.HistoryImmuneInfoActivity;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentContractsFarmernInfoDto;
import com.brireno.pig.manage.data.modelv1.mywork.CurrentImmunesItems2Info;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.IAppState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyWorkImmuneShowFragment extends AppBaseFragment<IMyWorkImmuneShowFragmentPresenter>
        implements IMyWorkImmuneShowFragmentView {


    private static final String ARG_PARAM1 = "param1";
    private static final int PAGE_SIZE = 10;
    PullToRefreshListView listView;
    private Context mContext;
    private OnFragmentInteractionListener mListener;
    /**
     * Last page requested, counted from 1; any queryData call for page 1 resets it to 1.
     */
    private int pageIndex = 1;
    private MyWorkImmuneShowAdapter myWorkImmuneShowAdapter;
    private String searchType = "1";
    private String id =  "";
    /**
     * Immune type from the arguments, sent in otherCondition under the key immuneType.
     */
    private String type = "1";
    /**
     * Page count from the last response; it is 0 until one arrives, so a pull-up before then only
     * shows the no-more message.
     */
    private int totalPage = 0;
    private String scaleString;
    /**
     * Set after the first loadData, so later calls refetch only when the filter changes.
     */
    private boolean hasCome = false;
    /**
     * Rows of every page loaded so far; the adapter is notified after each change to this list.
     */
    private List<CurrentImmunesItems2Info> allDatas = new ArrayList<>();


    private PullToRefreshBase.OnRefreshListener2 refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase refreshView) {
            // The argument also assigns pageIndex = 1, so the field and the request agree;
            // queryData then clears the list.
            queryData(pageIndex = 1 , PAGE_SIZE , scaleString);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase refreshView) {
            // Example: with totalPage 3 and pageIndex 2, a pull-up requests page 3. A further
            // pull-up finds 3 < 3 false and only shows the message.
            if (pageIndex < totalPage) {
                ++pageIndex ;
                queryData(pageIndex , PAGE_SIZE , scaleString);
            } else {
                // Ends the refresh after one second. The null checks skip this if the view was
                // unbound or the fragment detached in the meantime.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (listView == null || mContext == null) {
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
     * The first call queries the current pageIndex, which is 1 unless pages were already loaded.
     * After that, a query runs only when the filter text changed, and it restarts at page 1.
     * TextUtils.equals treats two nulls as equal, so null followed by null does nothing.
     */
    public void loadData(String scaleString) {
        String oldScaleString = this.scaleString;
        this.scaleString = scaleString ;
        if (!hasCome) {
            showLoadingView(true, "正在获取信息,请稍后...");
            queryData(pageIndex , PAGE_SIZE , scaleString);
            hasCome = true;
        } else if (!TextUtils.equals(oldScaleString, scaleString)) {
            showLoadingView(true, "正在获取信息,请稍后...");
            queryData(pageIndex = 1 , PAGE_SIZE , scaleString);
        }
    }

    /**
     * Page 1 means a fresh list. Existing rows are cleared at once and the filter is remembered,
     * so later pages and pull-down reuse it. Any other page is appended to the shown rows when
     * setData arrives. The adapter must already exist, so this must not run before onCreateView.
     */
    public void queryData(int pageIndex , int pageSize , String fuzzyName) {
        if (pageIndex ==  1) {
            allDatas.clear();
            myWorkImmuneShowAdapter.notifyDataSetChanged();
            this.pageIndex = 1;
            this.scaleString = fuzzyName;
        }
        // Without login info the tenant id is left unset and the entity type falls to 2.
        IAppState appState = IAppState.Factory.build();
        LoginInfo loginInfo = appState.getLoginInfo();
        CurrentContractsFarmernInfoDto dto = new CurrentContractsFarmernInfoDto();
        OrgRolesModel orgRolesModel = null ;
        if (loginInfo != null){
            orgRolesModel = loginInfo.getOrgRolesModel(mContext);
            dto.setTenantId(loginInfo.getTenantId());
        }
        dto.setPageIndex(pageIndex);
        dto.setPageSize(pageSize);
        dto.setDateType(searchType);
        Map<String ,String> maps = new HashMap<>() ;
        maps.put("immuneType" , type) ;
        dto.setOtherCondition(maps);
        dto.setEntityId(id);
        dto.setFuzzyName(fuzzyName);
        // Entity type 1 is chosen only when the logged-in role has exactly this name, and only
        // then is the service org id sent. Every other case, including a missing role, sends 2.
        dto.setEntityType(orgRolesModel != null && "服务部负责人".equals(orgRolesModel.getRoleName()) ? "1" : "2");
        if ("1".equals(dto.getEntityType())) {
            dto.setServiceOrgId(orgRolesModel.getOrgId());
        }
        getPresenter().loadData(dto);
    }

    /**
     * Stops the loading view and the pull animation, then stores the total page count for the
     * pull-up check. Null or empty page contents leave the list unchanged, so a page-1 query with
     * no results leaves the list empty and the empty view set in onCreateView shows.
     */
    @Override
    public void setData(PageResult<CurrentImmunesItems2Info> pageResult) {
        showLoadingView(false);
        listView.onRefreshComplete();
        totalPage = pageResult.getTotalPages();
        if (pageResult.getObjects() != null && pageResult.getObjects().size() > 0) {
            allDatas.addAll(pageResult.getObjects());
            myWorkImmuneShowAdapter.notifyDataSetChanged();
        }
    }



    /**
     * Clears the loading and refresh indicators after a failed request. It also notifies the
     * adapter, so a list already cleared by a page-1 query redraws empty.
     */
    @Override
    public void showErrorMsg(int code, String error) {
        super.showErrorMsg(code, error);
        showLoadingView(false);
        myWorkImmuneShowAdapter.notifyDataSetChanged();
        listView.onRefreshComplete();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout through initView, and binding must happen before
        // listView is used below.
        View view =  super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this , view);
        // Built here because it needs the bound list.
        myWorkImmuneShowAdapter = new MyWorkImmuneShowAdapter(mContext , allDatas);
        listView.setAdapter(myWorkImmuneShowAdapter);
        listView.setOnItemClickListener(itemClickListener);
        listView.setEmptyView(new EmptyView(mContext).contentView);
        listView.setOnRefreshListener(refreshListener);
        return  view;
    }

    private AdapterView.OnItemClickListener itemClickListener =  new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            BatchRequest batchRequest = new BatchRequest() ;
            // the pull-to-refresh header occupies position 0
            batchRequest.setBatchId(myWorkImmuneShowAdapter.getItem(position - 1).getBatchId());
            // The profile comes back through setFarmerInfoData.
            getPresenter().getFarmerInfoData(batchRequest);
        }
    };

    /**
     * Opens the history screen for the tapped batch. It passes the batch uid, a ContractsModel
     * holding only the contract id and batch code, and underway set to history.
     */
    @Override
    public void setFarmerInfoData(PorkerBatchProfilesExModel porkerBatchProfilesExModel) {
        Intent intent = new Intent(mContext , HistoryImmuneInfoActivity.class) ;
        ContractsModel contractsModel = new ContractsModel() ;
        contractsModel.setUid(porkerBatchProfilesExModel.getContractId());
        contractsModel.setContractBatchCode(porkerBatchProfilesExModel.getBatchCode());
        intent.putExtra("batchId" , porkerBatchProfilesExModel.getUid());
        intent.putExtra("pactInfo" , contractsModel);
        intent.putExtra("underway" , "history");
        startActivity(intent);
    }

    /**
     * Fragments need an empty public constructor; newInstance supplies the arguments.
     */
    public MyWorkImmuneShowFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type and searchType stay "1" and id stays empty.
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
            searchType = getArguments().getString("searchType");
            id = getArguments().getString("ID");
        }
    }


    /**
     * Arguments go in a Bundle, so onCreate can read them back, including after the system
     * recreates the fragment.
     */
    public static MyWorkImmuneShowFragment newInstance(String param1 , String searchType , String id) {
        MyWorkImmuneShowFragment fragment = new MyWorkImmuneShowFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString("searchType", searchType);
        args.putString("ID", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected IMyWorkImmuneShowFragmentPresenter initPresenter() {
        return new MyWorkImmuneShowFragmentPresenter();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_work_immune_show, container, false);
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
        // The host must implement the listener, and attaching to any other context throws.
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
        // Cleared here, so the delayed no-more callback sees null and skips.
        mContext = null;
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls listView, which the delayed pull-up callback checks before using it.
        ButterKnife.unbind(this);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}

/*
 * Shows one contract's settlement records as a pull-to-refresh list, with an error layout in place
 * of the list when nothing comes back. newInstance puts the contract and farmer into the
 * arguments, onCreate reads them back, and onViewCreated wires the adapter over mList. A load
 * starts from loadData, which sends a request only on its first call, or from the refresh and
 * load-more gestures. Each builds a FarmerSettlementReqest for the presenter, which answers
 * through setData. The host must implement OnFragmentInteractionListener2, or onAttach throws.
 */
package com.brireno.pig.manage.biz.settlement.sFragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.SettlementListAdapter;
import com.brireno.pig.manage.base.AppBaseFragment;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.settement.FarmerSettlementExModel;
import com.brireno.pig.manage.data.modelv1.settement.FarmerSettlementReqest;
import com.brireno.pig.manage.view.PullToRefreshLayout;
import com.brireno.pig.manage.view.PullableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 结算
 */
public class SettlemenFragment extends AppBaseFragment<IsfPresenter> implements IsfView {

    private Context mContext;
    private OnFragmentInteractionListener2 mListener;
    private ContractsModel contracts;//合同
    private FarmerInfoExData farmer;//养殖户
    /**
     * The farmer's uid, or null when no farmer was passed; it is sent as-is in every request.
     */
    private String farmerId;
    LinearLayout layout_error;
    PullableListView list_settlement;
    private PullToRefreshLayout ptrl;
    /**
     * The adapter's backing list. setData mutates it in place, so the adapter keeps seeing the
     * same instance.
     */
    private List<FarmerSettlementExModel> mList;
    private SettlementListAdapter mAdapter;
    /**
     * Set after the first loadData even when the contract is missing, so later loadData calls do
     * nothing; the refresh gestures ignore it.
     */
    private boolean hasCome = false;


    /**
     * The keys 'pactInfo' and 'farmer' must match the ones onCreate reads. Storing them in the
     * arguments keeps them across re-creation of the fragment.
     */
    public static SettlemenFragment newInstance(ContractsModel contracts, FarmerInfoExData farmer) {
        SettlemenFragment fragment = new SettlemenFragment();
        Bundle args = new Bundle();
        args.putParcelable("pactInfo", contracts);
        args.putParcelable("farmer", farmer);
        fragment.setArguments(args);
        return fragment;
    }

    public SettlemenFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        // With no arguments, contracts stays null and every load attempt shows the
        // missing-contract message.
        if (getArguments() != null) {
            contracts = getArguments().getParcelable("pactInfo");
            farmer = getArguments().getParcelable("farmer");
            // Guards against a null farmer so that farmerId is simply null instead of throwing.
            farmerId = farmer != null ? farmer.getUid() : null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ptrl = ((PullToRefreshLayout) view.findViewById(R.id.refresh_view));
        ptrl.setOnRefreshListener(new MyListener());
        mList = new ArrayList<>();
        // setData relies on mList, mAdapter and ptrl created here, so results must not be
        // delivered before the view exists.
        mAdapter = new SettlementListAdapter(mContext, mList);
        list_settlement.setAdapter(mAdapter);
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // Example: the first call with a contract sends page 0 with size 500 and sets hasCome; a
        // second call, such as from reselecting the tab, does nothing.
        if (!hasCome) {
            FarmerSettlementReqest reqest = new FarmerSettlementReqest();
            if (contracts != null) {
                reqest.setContractId(contracts.getUid());
                reqest.setFarmerId(farmerId);
                reqest.setPageIndex(0);
                reqest.setPageSize(500);
                getPresenter().getSettlementData(reqest);
            } else {
                // No request is sent without a contract; the user only sees a message.
                showMsg("没有获取到合同号，请检查后重试~");
            }
            hasCome = true;
        }
    }


    @Override
    protected IsfPresenter initPresenter() {
        return new sfPresenter();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settlemen, container, false);
    }


    @Override
    public void setData(List<FarmerSettlementExModel> list) {
        // Clears old rows first, so a failed or empty load leaves the list empty. Both the refresh
        // and the load-more indicators are finished with 0, whichever gesture started the request.
        mList.clear();
        ptrl.refreshFinish(0);
        ptrl.loadmoreFinish(0);
        // A null list, which is sent on error, and an empty list both hide the list and show
        // layout_error.
        if (list != null && list.size() > 0) {
            list_settlement.setVisibility(View.VISIBLE);
            layout_error.setVisibility(View.GONE);
            mList.addAll(list);
            mAdapter.notifyDataSetChanged();
        } else {
            list_settlement.setVisibility(View.GONE);
            layout_error.setVisibility(View.VISIBLE);

        }

    }


    /**
     * Forwards to the host only while attached; mListener is null before onAttach and after
     * onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction2(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // SActivity implements OnFragmentInteractionListener2, so attaching to it succeeds; any
        // other host throws here.
        if (context instanceof OnFragmentInteractionListener2) {
            mListener = (OnFragmentInteractionListener2) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so a detached fragment no longer calls into the activity.
        mListener = null;
    }

    public interface OnFragmentInteractionListener2 {

        void onFragmentInteraction2(Uri uri);
    }

    /**
     * 刷新监听
     */
    public class MyListener implements PullToRefreshLayout.OnRefreshListener {
        /**
         * Refresh ignores hasCome and requests page 0 with size 1000, twice the initial load's
         * 500. setData then replaces the rows.
         */
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            FarmerSettlementReqest reqest = new FarmerSettlementReqest();
            if (contracts != null) {
                reqest.setContractId(contracts.getUid());
                reqest.setFarmerId(farmerId);
                reqest.setPageIndex(0);
                reqest.setPageSize(1000);
                getPresenter().getSettlementData(reqest);
            } else {
                showMsg("没有获取到合同号，请检查后重试~");
            }
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // Sends the same page-0, size-1000 request as refresh, so the whole list is reloaded
            // and replaced rather than appended, because setData clears it first.
            FarmerSettlementReqest reqest = new FarmerSettlementReqest();
            if (contracts != null) {
                reqest.setContractId(contracts.getUid());
                reqest.setFarmerId(farmerId);
                reqest.setPageIndex(0);
                reqest.setPageSize(1000);
                getPresenter().getSettlementData(reqest);
            } else {
                showMsg("没有获取到合同号，请检查后重试~");
            }
        }
    }
}

/*
 * Shows the records for one batch whose status is ESIGN_FAIL in a list, with an empty-state panel
 * when there are none. newInstance stores the batch id in the arguments, and onCreateView reads it
 * back, attaches the adapter and calls loadData. loadData builds the request and hands it to the
 * presenter. The presenter later calls setQueryUnConfirmEsignByBatchId with the page, which
 * refills the list and shows or hides the empty-state panel.
 */
package com.brireno.pig.manage.biz.main.warnning.wqrOrders.fragments.f3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.WqrOrdersListAdapter;
import com.brireno.pig.manage.base.AppBaseFragment;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.UnConfirmEsign;
import com.brireno.pig.manage.data.request.UnConfirmEsignReq;

import java.util.ArrayList;
import java.util.List;

public class Child3Fragment extends AppBaseFragment<IChild3Presenter> implements IChild3View {
    private static String ARG_PARAM1 = "param1";
    private static String ARG_PARAM2 = "param2";

    private String mParam1;

    ListView mRvData;
    LinearLayout no_data_ll;
    private String batchId;

    /**
     * Backing list handed to the adapter in onCreateView; it is cleared and refilled in place,
     * never replaced.
     */
    private List<UnConfirmEsign> data = new ArrayList<>();
    private WqrOrdersListAdapter wqrOrdersListAdapter;

    public Child3Fragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment child3.
     */
    public static Child3Fragment newInstance(String param1) {
        Child3Fragment fragment =new Child3Fragment();
        Bundle args = new Bundle();
        // The id is stored under ARG_PARAM1, the same key that onCreate and onCreateView read.
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected IChild3Presenter initPresenter() {
        return new Child3Presenter();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_child3, container, false);
        return rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mRvData is used right below, so it must already be bound by the time super.onCreateView
        // returns.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (getArguments() != null) {
            batchId=getArguments().getString(ARG_PARAM1);
        }
        wqrOrdersListAdapter=new WqrOrdersListAdapter(getBaseContext(),data);
        mRvData.setAdapter(wqrOrdersListAdapter);
        loadData(batchId);
        return rootView;
    }

    public void loadData(String batchId){
        UnConfirmEsignReq unConfirmEsignReq=new UnConfirmEsignReq();
        unConfirmEsignReq.setBatchId(batchId);
        unConfirmEsignReq.setStatus("ESIGN_FAIL");
        // One page of up to 500 rows is requested, and this class never asks for a later page.
        unConfirmEsignReq.setPageIndex(1);
        unConfirmEsignReq.setPageSize(500);
        getPresenter().queryUnConfirmEsignByBatchId(unConfirmEsignReq);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setQueryUnConfirmEsignByBatchId(PageResult<UnConfirmEsign> pageResult) {
        // Clearing first makes a null or empty result empty the list instead of keeping the
        // previous rows. For example, a page with no objects leaves data.size() at 0, so
        // no_data_ll is made visible.
        data.clear();
        if(pageResult!=null&& pageResult.getObjects()!=null&& pageResult.getObjects().size()>0){
            data.addAll(pageResult.getObjects());
        }
        wqrOrdersListAdapter.notifyDataSetChanged();
        if(data.size()>0){
            no_data_ll.setVisibility(View.GONE);
        }else{
            no_data_ll.setVisibility(View.VISIBLE);
        }
    }
}

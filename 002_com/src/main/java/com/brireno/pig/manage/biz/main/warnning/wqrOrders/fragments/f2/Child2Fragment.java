/*
 * Shows the records in WAIT_CANCEL status for one batch, whose id arrives as a fragment argument.
 * onCreateView lets the base class build the view, attaches a WqrOrdersListAdapter to the data
 * list and asks the presenter for the first page. The presenter later calls
 * setQueryUnConfirmEsignByBatchId, which refills data and toggles the empty-state layout. The
 * views must be bound before the adapter is set, and the adapter must exist before results arrive,
 * because the callback uses it without a null check.
 */
package com.brireno.pig.manage.biz.main.warnning.wqrOrders.fragments.f2;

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

/**
 * Child2
 */
public class Child2Fragment extends AppBaseFragment<IChild2Presenter> implements IChild2View{


    private static String ARG_PARAM1 = "param1";

    private static String ARG_PARAM2 = "param2";

    private String mParam1;

    private String batchId;

    /**
     * Assigned by the generated view binder, not by this class, and null until binding has run.
     */
    ListView mRvData;
    LinearLayout no_data_ll;
    private WqrOrdersListAdapter wqrOrdersListAdapter;

    /**
     * Backing list handed to the adapter. It is cleared and refilled in place and never
     * reassigned, so the adapter and this class keep working on the same instance.
     */
    private List<UnConfirmEsign> data = new ArrayList<UnConfirmEsign>();

    public Child2Fragment() {
        // Required empty public constructor
    }
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment Child2Fragment.
     */
    public static Child2Fragment newInstance(String param1) {
        Child2Fragment fragment = new Child2Fragment();
        Bundle args = new Bundle();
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
    protected IChild2Presenter initPresenter() {
        return new Child2Presenter();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_child2, container, false);

        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view  = super.onCreateView(inflater, container, savedInstanceState);
        if (getArguments() != null) {
            // Reads the batch id from the key newInstance wrote. Without arguments batchId stays
            // null, and the request is still sent with a null batch id.
            batchId = getArguments().getString(ARG_PARAM1);

        }
        wqrOrdersListAdapter = new WqrOrdersListAdapter(getBaseContext(), data);
        // mRvData must already be non-null here, so this relies on super.onCreateView having
        // inflated the layout and bound the fields.
        mRvData.setAdapter(wqrOrdersListAdapter);
        loadData(batchId);
        return view;
    }

    /**
     * load data
     */
    public void loadData(String batchId) {
        UnConfirmEsignReq req = new UnConfirmEsignReq();
        req.setBatchId(batchId);
        // The status value is the only difference from the Child1 request. It selects the records
        // this tab lists.
        req.setStatus("WAIT_CANCEL");
        req.setPageIndex(1);
        // Requests a single page of at most 500 rows. Records after the 500th are never fetched,
        // because no further page is asked for.
        req.setPageSize(500);
        getPresenter().queryUnConfirmEsignByBatchId(req);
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
    public void setQueryUnConfirmEsignByBatchId(PageResult<UnConfirmEsign> unConfirmEsignPageResult) {
        // Old rows are dropped first, so a null result, a null object list or an empty list all
        // end with no rows. For example, 2 rows and then an empty result leave the list empty and
        // show the empty-state layout.
        data.clear();
        if(unConfirmEsignPageResult != null && unConfirmEsignPageResult.getObjects() != null && unConfirmEsignPageResult.getObjects().size() > 0){
            data.addAll(unConfirmEsignPageResult.getObjects());
        }
        // Called on every result, including empty ones, so the list view never shows stale rows
        // after a refresh.
        wqrOrdersListAdapter.notifyDataSetChanged();
        if(data.size() >0){
            no_data_ll.setVisibility(View.GONE);
        }else{
            no_data_ll.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Shows the immune records of one batch in a ListView. Here loading starts in getImmuneListData
 * rather than in a lifecycle method. Its first call stores the batch, asks ImmuneListPresenter for
 * page 1 of up to 1000 records and builds the list, the adapter and the empty view; the page then
 * arrives through setData. By that call the listView field must already be bound and mContext set
 * by onAttach. The host activity must implement OnFragmentInteractionListener.
 */
package com.brireno.pig.manage.biz.historyFeed.immune;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.HistoryImmuneInfoAdapter;
import com.brireno.pig.manage.base.AppBaseFragment;
import com.brireno.pig.manage.data.modelv1.ImmuneListInfoModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.event.QueryCheckDetailRequest;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link ImmuneListFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link ImmuneListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ImmuneListFragment extends AppBaseFragment<IImmuneListPresenter> implements IImmuneListView {
    /**
     * 是否已经获取过来数据
     */
    private int isGetData = 0;

    ListView listView;

    /**
     * 列表数据的集合
     */
    private List<ImmuneListInfoModel> infoModelList;
    private HistoryImmuneInfoAdapter adapter;
    /**
     * Set only by the first getImmuneListData call.
     */
    String batchId;

    private Context mContext;
    /**
     * 获取数据
     */
    public void getImmuneListData(String batchId, ContractsModel contracts, FarmerInfoExData farmer) {
        // Later calls are ignored, even with a different batch, so the fragment shows only the
        // first batch it was given.
        if (isGetData == 0) {
            this.batchId = batchId;
            QueryCheckDetailRequest request = new QueryCheckDetailRequest();
            request.setPageIndex(1);
            request.setPageSize(1000);
            request.setBatchId(batchId);
            getPresenter().loadImmuneDetailData(request);
            infoModelList = new ArrayList<>();
            adapter = new HistoryImmuneInfoAdapter(mContext, infoModelList);
            listView.setAdapter(adapter);
            Tools.setEmptyView(listView, new EmptyView(mContext).contentView);
            isGetData++;
        }
    }

    @Override
    public void setData(PageResult<ImmuneListInfoModel> result) {
        // Appends to the current records rather than replacing them.
        infoModelList.addAll(result.getObjects());
        adapter.notifyDataSetChanged();
        showLoadingView(false);
    }

    @Override
    public void showErrorMsg(int errorCode, String message) {
        // The base class handles the message first; then the list is emptied and the loading view
        // hidden.
        super.showErrorMsg(errorCode, message);
        infoModelList.clear();
        adapter.notifyDataSetChanged();
        showLoadingView(false);
    }

    public ImmuneListFragment() {
        // Required empty public constructor
    }

    /**
     * @return A new instance of fragment ImmuneListFragment.
     */
    public static ImmuneListFragment newInstance() {
        ImmuneListFragment fragment = new ImmuneListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected IImmuneListPresenter initPresenter() {
        return new ImmuneListPresenter();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; nothing here looks up listView, which
        // ImmuneListFragment$$ViewBinder sets from R.id.list_immune.
        View view = inflater.inflate(R.layout.historyfeed_immune, container,false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i("msg", "ImmuneListFragment");
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // A host that does not implement the listener makes attach throw a RuntimeException; the
        // host itself is not kept.
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the context is not held after detach; getImmuneListData reads it when
        // building the adapter and the empty view.
        mContext = null;
    }
}

/*
 * Shows the drug records of one batch in a ListView and lets the user edit or delete each record.
 * The host first hands in the batch, contract and farmer through getDrugListData.
 * onActivityCreated then builds the list and adapter once and asks DrugListPresenter for page 1 of
 * up to 1000 records, which come back through setData. Deleting goes through a confirmation dialog
 * to deleteDrugEvent, whose result returns through showMsg, and showMsg reloads the batch. Editing
 * opens DrugActivity with request code 101, and a RESULT_OK return also reloads. The host activity
 * must implement OnFragmentInteractionListener.
 */
package com.brireno.pig.manage.biz.historyFeed.drug;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.HistoryDrugInfoAdapter;
import com.brireno.pig.manage.base.AppBaseFragment;
import com.brireno.pig.manage.biz.parter.data.drug.DrugActivity;
import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.brireno.pig.manage.data.modelv1.Drug.FarmerEventMedRecordsExModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.event.QueryCheckDetailRequest;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.Tools;
import com.torradex.app.basic.androidboot.utils.AlertMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link DrugListFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link DrugListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class DrugListFragment extends AppBaseFragment<IDrugListPresenter> implements IDrugListView {

    /**
     * 是否已经获取过来数据
     */
    private int isGetData = 0;
    /**
     * Found in initView from R.id.list_drug, so it is replaced each time the view is rebuilt.
     */
    ListView listView;
    /**
     * 列表数据的集合
     */
    List<FarmerEventMedRecordsExModel> infoModelList;

    /**
     * batchId
     */
    String batchId;

    /**
     * Created once in onActivityCreated over infoModelList; setData and showErrorMsg change that
     * same list and then notify this adapter.
     */
    HistoryDrugInfoAdapter adapter;
    /**
     * Event type sent with each delete request built in this fragment.
     */
    private static final Integer EVENT_DRUG_ID = 6;

    /**
     * Set in onAttach and cleared in onDetach; the adapter, the empty view and the edit intent all
     * read it.
     */
    private Context mContext;

    FarmerInfoExData farmer;   //养殖户数据
    ContractsModel contracts;  //场次合约数据
    /**
     * 获取数据
     */
    public void getDrugListData(String batchId, ContractsModel contracts, FarmerInfoExData farmer) {
        // Only stores the values and starts no load. It must run before the first load in
        // onActivityCreated, or that request carries a null batchId, and before any edit, which
        // reads farmer.
        this.batchId = batchId;
        this.contracts = contracts;
        this.farmer = farmer;
    }

    @Override
    public void setData(PageResult<FarmerEventMedRecordsExModel> result) {
        // Replaces rather than appends, so after each reload the list holds exactly the result's
        // objects.
        infoModelList.clear();
        infoModelList.addAll(result.getObjects());
        adapter.notifyDataSetChanged();
        showLoadingView(false);
    }

    @Override
    public void showMsg(String message) {
        super.showMsg(message);
        // Every message, including the success or failure text DrugListPresenter sends after a
        // delete, triggers a fresh query for page 1 with up to 1000 records of the batch.
        QueryCheckDetailRequest request = new QueryCheckDetailRequest();
        request.setPageIndex(1);
        request.setPageSize(1000);
        request.setBatchId(batchId);
        getPresenter().loadDrugDetailData(request);
    }

    @Override
    public void showErrorMsg(int errorCode, String message) {
        // Empties the list and redraws it; no message is shown from here.
        infoModelList.clear();
        adapter.notifyDataSetChanged();
    }

    public DrugListFragment() {
        // Required empty public constructor
    }

    public static DrugListFragment newInstance() {
        DrugListFragment fragment = new DrugListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code passed in onUpdate, so only an edit in DrugActivity that
        // returned RESULT_OK reloads the batch.
        if(resultCode==Activity.RESULT_OK&&requestCode==101){
            QueryCheckDetailRequest request = new QueryCheckDetailRequest();
            request.setPageIndex(1);
            request.setPageSize(1000);
            request.setBatchId(batchId);
            getPresenter().loadDrugDetailData(request);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected IDrugListPresenter initPresenter() {
        return new DrugListPresenter();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.historyfeed_drug, container, false);
        listView = (ListView) view.findViewById(R.id.list_drug);
        // mContext is already set here because onAttach runs before the view is created.
        Tools.setEmptyView(listView, new EmptyView(mContext).contentView);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list, the adapter and the first load are made only on the first call. If the view is
        // rebuilt later, the existing list and adapter are kept and only reattached below.
        if (isGetData == 0) {
            infoModelList = new ArrayList<>();
            adapter = new HistoryDrugInfoAdapter(mContext, infoModelList);
            adapter.isShowImgView = true;
            adapter.setOnDrugClickListener(new HistoryDrugInfoAdapter.OnDrugClickListener() {
                @Override
                public void onDelete(final int pos) {
                    AlertMsg msg = new AlertMsg();
                    msg.setContent("确定删除该记录？");
                    msg.setTitle("系统提示");
                    msg.setOnNegativeClick(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    msg.setOnPositiveClick(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DeleteEevntDto dto = new DeleteEevntDto();
                            dto.setBatchId(batchId);
                            dto.setEventType(EVENT_DRUG_ID);
                            // pos indexes infoModelList at the moment the user confirms, and that
                            // record's uid is sent as the event id together with the batch and the
                            // drug event type.
                            dto.setEventId(infoModelList.get(pos).getUid());
                            getPresenter().deleteDrugEvent(dto);
                        }
                    });
                    showAlertMsg(msg);
                }

                @Override
                public void onUpdate(int pos) {
                    Intent intent = new Intent(mContext, DrugActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // farmer comes from getDrugListData; only its uid is passed on.
                    intent.putExtra("farmer", farmer.getUid());  //农户id
                    intent.putExtra(ASX, batchId);   //场次Id
                    // The record's use date is formatted by Tools.getDateString before being
                    // passed.
                    intent.putExtra(DATE, Tools.getDateString(infoModelList.get(pos).getUsed()));  //投药日期
                    startActivityForResult(intent,101);
                }
            });
            QueryCheckDetailRequest request = new QueryCheckDetailRequest();
            request.setPageIndex(1);
            request.setPageSize(1000);
            request.setBatchId(batchId);
            getPresenter().loadDrugDetailData(request);
            isGetData++;
        }
        // Runs on every call, since initView has made a new ListView that needs the kept adapter.
        listView.setAdapter(adapter);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // A host that does not implement the listener makes attach throw a RuntimeException.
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

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    private OnFragmentInteractionListener mListener;
    /**
     * Extra keys under which onUpdate passes the batch id and the date to DrugActivity.
     */
    public static final String ASX = "BatchInfos";
    public static final String DATE = "date";
}

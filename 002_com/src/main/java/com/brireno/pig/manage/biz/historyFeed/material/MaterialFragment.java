/*
 * Fragment that shows feed-material history: a batch spinner, a usage graph and a statistics list.
 * getMaterialViewData must run before anything else: it builds the list, builds the spinner with a
 * placeholder entry and, given a contract, asks the presenter for that contract's batches.
 * setData(List) fills the spinner and selects the current batch. Picking an entry that has a batch
 * id makes the presenter load that batch's history, which comes back through
 * setData(MaterialHistoryData). mList and batchInfos are created only in getMaterialViewData, so
 * both setData methods rely on it having run.
 */
package com.brireno.pig.manage.biz.historyFeed.material;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.MaterialUsedListAdapter;
import com.brireno.pig.manage.base.AppBaseFragment;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.event.BatchInfo;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.material.MaterialHistoryData;
import com.brireno.pig.manage.data.modelv1.material.MaterialStatisticData;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.MaterialUseView;

import java.util.ArrayList;
import java.util.List;

public class MaterialFragment extends AppBaseFragment<IMaterialPresenter> implements IMaterialView {

    /**
     * These view fields are package-private so the generated binder in the same package can assign
     * and clear them.
     */
    MaterialUseView mMaterialUsedView;
    ListView material_list;
    Spinner spinner;
    ScrollView material_scroll;
    private OnFragmentInteractionListener mListener;
    ArrayAdapter<BatchInfo> batchInfoAdapter;
    private MaterialUsedListAdapter listAdapter;
    private Context mContext;
    private String batchId;
    private List<BatchInfo> batchInfos;
    private List<MaterialStatisticData> mList;
    /**
     * Counts setup runs; only 0 lets getMaterialViewData build the adapters and spinner, so setup
     * happens once per instance.
     */
    private int isGetData = 0;
    public static final String INTENT_BATCH_ID = "batchId";
    public static final String INTENT_FEED_DAY="feedday";
    /**
     * Feed day that overrides the day in incoming history data; 0 means keep the data's own day.
     */
    private int tempFeedDay=0;
    public MaterialFragment() {
        // Required empty public constructor
    }

    @Override
    public void getMaterialViewData(String batchId, ContractsModel contractsModel,int feedday) {
        this.batchId = batchId;
        this.tempFeedDay = feedday;
        // Later calls skip this block and only update batchId and tempFeedDay. For example, a
        // second call with feed day 30 makes the next history data show day 30.
        if (isGetData == 0) {
            mList = new ArrayList<>();
            listAdapter = new MaterialUsedListAdapter(mContext, mList);
            material_list.setEnabled(false);
            material_list.setAdapter(listAdapter);
            material_list.setEmptyView(new EmptyView(getContext()).contentView);
            // With no contract no batch request is sent, so the spinner keeps only its placeholder
            // and no loading view is shown.
            if (contractsModel != null) {
                BatchRequest request = new BatchRequest();
                request.setFarmId(contractsModel.getFarmerId());
                request.setContractId(contractsModel.getUid());
                getPresenter().loadFeedData(request);
                showLoadingView(true);
            }
            // The placeholder entry has a code but no batch id, so selecting it loads nothing in
            // the listener below.
            batchInfos = new ArrayList<>();
            BatchInfo batchInfo = new BatchInfo();
            batchInfo.setBatchCode("请选择批次");
            batchInfos.add(batchInfo);
            batchInfoAdapter = new ArrayAdapter<BatchInfo>(mContext, R.layout.item_spinner, batchInfos);
            spinner.setAdapter(batchInfoAdapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    BatchInfo batchInfo = (BatchInfo) parent.getAdapter().getItem(position);
                    // Only real batches carry an id, so this check filters out the placeholder.
                    if (batchInfo.getBatchId() != null) {
                        getPresenter().loadUserFeedsDetailData(batchInfo.getBatchId());
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            isGetData++;
        }
    }

    @Override
    public void showErrorMsg(int msgId, String msg) {
        super.showErrorMsg(msgId, msg);
        showLoadingView(false);
    }

    /**
     * Hides the loading view, applies the feed-day override, and hands the data to the graph. It
     * replaces the list contents only when statistic data is present, then resets the scroll to
     * the top. Null data only hides the loading view.
     */
    @Override
    public void setData(MaterialHistoryData databeans) {
        showLoadingView(false);

        if(databeans!= null ){
            if(tempFeedDay != 0){
                databeans.setDay(tempFeedDay);
            }
            mMaterialUsedView.setData(databeans);
            if(databeans.getStatisticData()!=null) {
                // mList must already exist from getMaterialViewData, otherwise this throws.
                mList.clear();
                mList.addAll(databeans.getStatisticData());
                listAdapter = new MaterialUsedListAdapter(mContext, mList);
                material_list.setAdapter(listAdapter);
            }
            // Runs whether or not the statistics were replaced, after the new adapter is set.
            Tools.setListViewHeight(mContext,material_list);
            material_scroll.scrollTo(0,0);
        }
    }

    /**
     * Replaces the placeholder with one entry per batch profile, using its code as the label and
     * its uid as the batch id. It then selects the entry whose id equals the current batchId. An
     * empty or null list returns early and leaves the placeholder in place.
     */
    @Override
    public void setData(List<PorkerBatchProfilesModel> databeans) {
        showLoadingView(false);

        if (databeans == null || databeans.size() == 0) {
            return;
        }
        batchInfos.clear();
        for (int i = 0; i < databeans.size(); i++) {
            BatchInfo model = new BatchInfo();
            model.setBatchCode(databeans.get(i).getBatchCode());
            model.setBatchId(databeans.get(i).getUid());
            batchInfos.add(model);
        }
        // The adapter is reattached because batchInfos, its backing list, was changed in place.
        spinner.setAdapter(batchInfoAdapter);

        // When several entries match, the last one ends up selected. A selection change fires the
        // listener set in getMaterialViewData, which loads that batch's history.
        for (int i = 0; i < batchInfos.size(); i++) {
            if (batchId.equals(batchInfos.get(i).getBatchId())) {
                spinner.setSelection(i);
            }
        }
    }

    /**
     * Arguments are an empty Bundle; batch and contract reach the fragment later through
     * getMaterialViewData.
     */
    public static MaterialFragment newInstance() {
        MaterialFragment fragment = new MaterialFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i("msg", "MaterialFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected IMaterialPresenter initPresenter() {
        return new MaterialPresenter();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.historyfeed_expend, container, false);
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept for building adapters and is cleared in onDetach.
        mContext = getContext();

        // The host must implement OnFragmentInteractionListener, otherwise attaching throws a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Drops the context and listener references held since onAttach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (mContext != null) {
            mContext = null;
        }
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}

/*
 * Shows the immune records of one contract, one batch at a time. onCreate requests the contract's
 * batches. setSpinnerData fills the spinner and selects the batch whose uid matches the batchId
 * extra. Each selection stores batch_position and asks the presenter for that batch's first page
 * of records, which setData puts into the list. When the underway extra is exactly "underway",
 * tapping a row opens the feeding screen, and a long press offers to delete the record.
 */
package com.brireno.pig.manage.biz.history.immuneinfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.HistoryImmuneInfoAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.parter.data.feeding.FeedActivity;
import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.brireno.pig.manage.data.modelv1.ImmuneListInfoModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.event.QueryCheckDetailRequest;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.torradex.app.basic.androidboot.utils.AlertMsg;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史免疫信息
 */
public class HistoryImmuneInfoActivity extends AppBaseActivity<IHistoryImmuneInfoPresenter> implements IHistoryImmuneInfoView {

    private static final String TAG = HistoryImmuneInfoActivity.class.getSimpleName();
    Toolbar toolbar;
    Spinner spinner;

    private String state;
    private HistoryImmuneInfoAdapter adapter;
    private ListView listView;
    /**
     * Backing list held by the adapter. setData and showErrorMsg clear and refill this same
     * instance, so it must not be replaced once the adapter holds it.
     */
    private List<ImmuneListInfoModel> infoModelList;
    //传入的批次id，用于默认选中对应批次
    private String batchId = "";
    /**
     * Filled only from non-empty batch lists. The row handlers read it at batch_position, so its
     * order has to match the spinner's items.
     */
    private List<PorkerBatchProfilesModel> spinnerData;
    public static final int EVENT_IMMUNE_ID = 2;

    TextView tvAdd;
    LinearLayout llAdd;

    private ContractsModel contracts;
    private FarmerInfoExData farmer;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_history_immune_info);
        batchId = getIntent().getStringExtra("batchId");
        contracts = getIntent().getParcelableExtra("pactInfo");
        listView = (ListView) findViewById(R.id.list_immune);
        state = getIntent().getStringExtra("underway");
        farmer = getIntent().getParcelableExtra("farmer");

        /**
         * 判断是否进行中
         */
        if ("underway".equals(state)) {
            // Both branches hide the add row, so the progress flag only decides whether rows
            // respond to clicks and long presses.
            llAdd.setVisibility(View.GONE);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(HistoryImmuneInfoActivity.this, FeedActivity.class);
                    // With CLEAR_TOP, an existing feeding screen in the task is brought forward
                    // and the activities above it are finished, instead of another copy being
                    // stacked.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // The batch comes from the spinner's current selection and the date from the
                    // tapped row.
                    intent.putExtra("PorkerBatchProfilesModel",spinnerData.get(batch_position));
                    intent.putExtra("date",infoModelList.get(position).getActualDate());
                    intent.putExtra("pactInfo",contracts);
                    intent.putExtra("farmer", farmer);
                    startActivity(intent);
                }
            });


            listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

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
                            // Identifies the record by the selected batch's uid, the immune event
                            // type and the tapped row's immune id. The rows on screen stay as they
                            // are, because the presenter only shows a message afterwards.
                            dto.setBatchId(spinnerData.get(batch_position).getUid());
                            dto.setEventType(EVENT_IMMUNE_ID);
                            dto.setEventId(infoModelList.get(position).getImmuneId());
                            getPresenter().deleteImmuneEvent(dto);
                        }
                    });
                    showAlertMsg(msg);
                    // Returning true consumes the long press, so the item click listener does not
                    // also fire and open the feeding screen.
                    return true;
                }
            });

        } else {
            llAdd.setVisibility(View.GONE);
        }
        infoModelList = new ArrayList<>();
        adapter = new HistoryImmuneInfoAdapter(this, infoModelList);
        listView.setAdapter(adapter);

        spinnerData = new ArrayList<>();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PorkerBatchProfilesModel model = (PorkerBatchProfilesModel) parent.getAdapter().getItem(position);
                // Recorded so the row handlers know which batch is selected. Spinner also reports
                // its initial selection, so position 0 loads as soon as an adapter is set.
                batch_position = position;
                if (model != null) {
                    QueryCheckDetailRequest request = new QueryCheckDetailRequest();
                    // Only the first page of up to 50 records is requested; later records of a
                    // larger batch are not fetched here.
                    request.setPageIndex(1);
                    request.setPageSize(50);
                    request.setBatchId(model.getUid());
                    getPresenter().loadImmuneDetailData(request);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //toolbar的标题
        if (contracts != null) {
            toolbar.setTitle(contracts.getContractBatchCode() + "的免疫详情");
        } else {
            toolbar.setTitle("免疫详情");
        }
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // The up arrow enabled here is handled in onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The batch request uses the contract stored by initView. The loading view shown here is
        // hidden in setData and showErrorMsg.
        QueryBatchsRequest request = new QueryBatchsRequest();
        request.setContractID(contracts.getUid());
        showLoadingView(true);
        getPresenter().loadPactListData(request);
    }

    @Override
    public void setData(PageResult<ImmuneListInfoModel> data) {
        infoModelList.clear();
        if (data != null && data.getObjects() != null) {
            infoModelList.addAll(data.getObjects());
        }
        adapter.notifyDataSetChanged();
        showLoadingView(false);
        // Example: a page with zero records empties the list, hides the loading view and then
        // shows the error view. Null data or a null object list takes the same path.
        if (data == null || data.getObjects() == null || !(data.getObjects().size() > 0)) {

            showErrorView(true);
        }


    }

    @Override
    public void showErrorMsg(int code, String msg) {
        super.showErrorMsg(code, msg);
        // A failed load also empties the list, so rows of an earlier batch do not stay visible.
        infoModelList.clear();
        adapter.notifyDataSetChanged();
        showLoadingView(false);
    }


    /**
     * Index of the selected spinner item, starting at 0; the row handlers use it to index
     * spinnerData.
     */
    public int batch_position = 0;

    /**
     * 给弹出框设置内容
     *
     * @param list
     */
    @Override
    public void setSpinnerData(List<PorkerBatchProfilesModel> list) {

        if (list != null && list.size() > 0) {

            spinnerData.addAll(list);
            //给spinner设置adapter
            spinner.setAdapter(new ArrayAdapter(this, R.layout.item_spinner, list));
            for (int i = 0; i < list.size(); i++) {
                // If several uids match, the last match is selected. With no match or a null
                // batchId, the spinner keeps its first item.
                if (batchId != null && batchId.equals(list.get(i).getUid())) {
                    spinner.setSelection(i);
                }
            }
        } else {
            // An empty or null result still gets an adapter, holding one placeholder item that
            // asks the user to choose a batch. This placeholder is not added to spinnerData.
            if (list == null) {
                list = new ArrayList<>();
            }
            PorkerBatchProfilesModel data = new PorkerBatchProfilesModel();
            data.setBatchCode("请选择批次号");
            list.add(data);
            spinner.setAdapter(new ArrayAdapter(this, R.layout.item_spinner, list));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

    }

    @Override
    protected IHistoryImmuneInfoPresenter initPresenter() {
        return new HistoryImmuneInfoPresenter();
    }
}

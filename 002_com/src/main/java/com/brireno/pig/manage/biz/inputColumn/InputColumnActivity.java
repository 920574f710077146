/*
 * Shows a paged list of pen-transfer records for one batch and lets the user pick the batch, add a
 * transfer, view a record's totals or delete a record. onCreate takes one of two paths from the
 * intent: a warning entry with a fixed batch, which loads page one at once and disables the
 * spinner, or a contract entry that asks the presenter for the contract's batches and loads
 * records when a real batch is picked. Every load goes through loadData to the presenter, which
 * answers through setColumnList, setPiciDetail, showDeleteMsg or showErrorMsg. pageIndex and
 * pageCount are shared by the spinner, the refresh listener, the result handler and those
 * callbacks to drive paging.
 */
package com.brireno.pig.manage.biz.inputColumn;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.brireno.pig.manage.Common;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.InputColumnListAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.inputColumn.addInputColumn.AddInputColumnActivity;
import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.brireno.pig.manage.data.modelv1.FarmerEventTransferDetailsExModel;
import com.brireno.pig.manage.data.modelv1.FarmerEventTransferExModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.request.QueryEventTransferDto;
import com.brireno.pig.manage.utils.DoDate;
import com.brireno.pig.manage.view.PullToRefreshLayout;
import com.brireno.pig.manage.view.PullableRecyclerView;
import com.brireno.pig.manage.view.ShowInfoPopWindow;
import com.torradex.app.basic.androidboot.utils.AlertMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InputColumnActivity extends AppBaseActivity<IInputColumnPresenter> implements IInputColumnView {
    /**
     * Spinner index of the last selection, forwarded as batchPosition when the add screen is
     * opened.
     */
    private int spPosition = 0;
    private ContractsModel contracts;
    private FarmerInfoExData farmer;
    private static final String TAG = "InputColumnActivity";

    Toolbar toolbarColumnDetail;
    PullableRecyclerView rvColumnDetail;
    PullToRefreshLayout refreshView;
    RelativeLayout llAddColumn;
    Spinner spinner;

    private String batchId; //选中批次的批次id
    private String batchId1; //上个界面传过来的批次id
    private String batchCode; //用于保存选中批次的批次编号
    /**
     * 1-based page currently loaded. It is reset to 1 before any full reload so that setColumnList
     * clears the list instead of appending to it.
     */
    private int pageIndex = 1;
    /**
     * Total pages from the last non-empty result. onLoadMore compares pageIndex against it and
     * stops at the last page.
     */
    private int pageCount;
    /**
     * Backing list shared with the recycler adapter. setColumnList appends to it, and the delete
     * action looks records up in it by adapter position.
     */
    private ArrayList<FarmerEventTransferExModel> columnDetailDatas;
    /**
     * Spinner items. The list starts with one entry and is refilled in place, so spinnerAdapter,
     * which wraps this same list, sees the new contents.
     */
    private ArrayList<PorkerBatchProfilesModel> batchInfos;
    private ArrayAdapter<PorkerBatchProfilesModel> spinnerAdapter;
    private String intentBatchId;


    public InputColumnActivity() {
        // The lists are created here so that onCreate can add the first spinner entry before any
        // data arrives.
        batchInfos = new ArrayList<>();
        columnDetailDatas = new ArrayList<>();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_input_column);
        //头部导航条
        if (contracts != null) {
            toolbarColumnDetail.setTitle(String.format("%1$s的调栏详情", contracts.getContractBatchCode()));
        } else {
            toolbarColumnDetail.setTitle("调栏详情");
        }
        toolbarColumnDetail.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbarColumnDetail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected IInputColumnPresenter initPresenter() {
        return new InputColumnPresenter();
    }

    public void toColumn() {
        // Passes the farmer, contract, batch list and selected index to the add screen. Request
        // code 99 is the value onActivityResult checks before reloading.
        Intent intent = new Intent(mContext, AddInputColumnActivity.class);
        intent.putExtra("farmer", farmer);
        intent.putExtra("pactInfo", contracts);
        intent.putParcelableArrayListExtra("batchInfoList", batchInfos);
        intent.putExtra("batchPosition", spPosition);
        startActivityForResult(intent, 99);
    }

    @Override
    public void showErrorMsg(int type, String msg) {
        super.showErrorMsg(type, msg);
        // Messages containing SYS_BUSINESS_ERROR keep the current list on screen. Other errors
        // show the error view, but only when the first page failed, so pages already loaded stay
        // visible. Both refresh indicators are finished with 1, where the success path passes 0.
        if (!msg.contains("SYS_BUSINESS_ERROR")) {
            if (pageIndex == 1) {
                showErrorView(true);
            }
        }
        showLoadingView(false);
        refreshView.refreshFinish(1);
        refreshView.loadmoreFinish(1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Warning entry: the batch is fixed by the intent, so a single entry holding only its code
        // fills the spinner. Selection and adding are disabled, and page one is loaded at once
        // without asking for a batch list.
        if (getIntent().getStringExtra("isFrom") != null && "fromWarning".equals(getIntent().getStringExtra("isFrom"))) {
            batchId = getIntent().getStringExtra("batchId");
            batchCode = getIntent().getStringExtra("batchCode");
            PorkerBatchProfilesModel model = new PorkerBatchProfilesModel();
            model.setBatchCode(batchCode);
            batchInfos.add(model);
            //给下拉控件设置adapter
            spinnerAdapter = new ArrayAdapter<PorkerBatchProfilesModel>(this, R.layout.item_spinner, batchInfos);
            spinner.setAdapter(spinnerAdapter);
            spinner.setEnabled(false);
            llAddColumn.setVisibility(View.GONE);
            loadData(pageIndex);
        } else {
            // Contract entry: batchId1 is used only to preselect that batch once the batch list
            // arrives.
            batchId1 = getIntent().getStringExtra("batchId");
            contracts = getIntent().getParcelableExtra("pactInfo");
            if (contracts != null) {
                getSupportActionBar().setTitle(String.format("%1$s的调栏详情", contracts.getContractBatchCode()));
            }
            farmer = getIntent().getParcelableExtra("farmer");
            String history = getIntent().getStringExtra("history");
            // The query falls back to the fixed id "000" when the contract has no uid.
            String pactId = "000";
            if (contracts.getUid() == null) {
                pactId = "000";
            } else {
                pactId = contracts.getUid();
            }
            if ("history".equals(history)) {
                llAddColumn.setVisibility(View.GONE);
            }
            //根据合同id去调接口获取所有批次
            showLoadingView(true, "正在获取调栏信息");
            getPresenter().getPiciDetail(pactId);
            // This entry is shown until setPiciDetail replaces the list. Its null uid keeps
            // onItemSelected from loading anything.
            PorkerBatchProfilesModel model = new PorkerBatchProfilesModel();
            model.setBatchCode("请选择批次");
            batchInfos.add(model);
            spinnerAdapter = new ArrayAdapter<PorkerBatchProfilesModel>(this, R.layout.item_spinner, batchInfos);
            spinner.setAdapter(spinnerAdapter);
            // Selecting a batch with a uid resets paging and loads its first page. spPosition is
            // updated on every selection, including the entry without a uid.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    spPosition = position;
                    PorkerBatchProfilesModel item = (PorkerBatchProfilesModel) parent.getAdapter().getItem(position);
                    //占位项没有uid，不加载
                    if (item.getUid() != null) {
                        batchId = item.getUid();
                        intentBatchId = batchId;
                        pageIndex = 1;
                        loadData(pageIndex);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        // Pull-to-refresh and load-more are wired on both entry paths.
        refreshView.setOnRefreshListener(new MyListener());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen, and the event is still passed on to the base class.
        if (item.getItemId() == android.R.id.home) {
            closed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setColumnList(PageResult<FarmerEventTransferExModel> list) {
        // Stops the loading view and both indicators, then merges the page: page 1 replaces the
        // list and later pages append to it. A null or empty page leaves both the list and
        // pageCount unchanged, and the error view shows whenever the merged list is empty.
        showLoadingView(false);
        refreshView.refreshFinish(0);
        refreshView.loadmoreFinish(0);
        if (pageIndex == 1) {
            columnDetailDatas.clear();
        }
        if (list != null && list.getObjects() != null && list.getObjects().size() > 0) {
            this.pageCount = list.getTotalPages();
            columnDetailDatas.addAll(list.getObjects());
        }
        if (columnDetailDatas == null || columnDetailDatas.size() == 0) {
            showErrorView(true);
        } else {
            showErrorView(false);
        }
        // For later pages the existing adapter already wraps columnDetailDatas, so a notify is
        // enough. Page 1 rebuilds the layout manager and the adapter.
        if (pageIndex > 1 && rvColumnDetail.getAdapter() != null) {
            rvColumnDetail.getAdapter().notifyDataSetChanged();
            return;
        }
        rvColumnDetail.setLayoutManager(new LinearLayoutManager(mContext));
        InputColumnListAdapter adapter = new InputColumnListAdapter(columnDetailDatas, mContext);
        adapter.setOnImgEditClickListener(new InputColumnListAdapter.OnInputEditClickListener() {
            @Override
            public void onClick(int position, FarmerEventTransferExModel farmerEventTransferExModel) {

                // Builds the popup text by summing quantities per source key building_field and
                // per destination key. For example, rows from A/1 with 3 and 2 head, both going to
                // B/2, give A_1 out 5 and B_2 in 5.
                String date = DoDate.getFormatDateNYR2(farmerEventTransferExModel.getTransferDate());
                String count = farmerEventTransferExModel.getTotalQuantity().toString() + "头";

                ArrayList<FarmerEventTransferDetailsExModel> detailsModels = farmerEventTransferExModel.getDetailsModels();

                Map<String, Integer> map1 = new HashMap<String, Integer>();
                Map<String, Integer> map2 = new HashMap<String, Integer>();

                for (int i = 0; i < detailsModels.size(); i++) {

                    String buildingFieldName1 = detailsModels.get(i).getBuildingName() + "_" + detailsModels.get(i).getBuildingFieldName();
                    if (map1.containsKey(buildingFieldName1)) {
                        //如果有相同的键，则修改键所对应的值
                        map1.put(buildingFieldName1, map1.get(buildingFieldName1)+detailsModels.get(i).getQuantity());
                    } else {
                        map1.put(buildingFieldName1, detailsModels.get(i).getQuantity());
                    }

                    String buildingFieldName2 = detailsModels.get(i).getToBuildingName() + "_" + detailsModels.get(i).getToBuildingFieldName();
                    if (map2.containsKey(buildingFieldName2)) {
                        //如果有相同的键，则修改键所对应的值
                        map2.put(buildingFieldName2, map2.get(buildingFieldName2)+detailsModels.get(i).getQuantity());
                    } else {
                        map2.put(buildingFieldName2, detailsModels.get(i).getQuantity());
                    }
                }
                // HashMap iteration order is unspecified, so the lines may appear in any order.
                StringBuffer sb1 = new StringBuffer();
                //循环显示HashMap集合中的数据
                for (String key : map1.keySet()) {
                    sb1.append(key + "      转出头数" + map1.get(key)+"\n");
                }
                StringBuffer sb2 = new StringBuffer();
                //循环显示HashMap集合中的数据
                for (String key : map2.keySet()) {
                    sb2.append(key + "      转入头数" + map2.get(key)+"\n");
                }
                ShowInfoPopWindow infoPopWindow = new ShowInfoPopWindow(mContext, date, count, sb1.toString(), sb2.toString());
                infoPopWindow.showAtLocation(rvColumnDetail, Gravity.CENTER, 0, 0);
            }

            @Override
            public void onDeleteClick(final int position) {
                AlertMsg remindMsg = new AlertMsg();
                remindMsg.setContent("确定删除该记录？");
                remindMsg.setTitle("系统提示");
                remindMsg.setOnNegativeClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                remindMsg.setOnPositiveClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DeleteEevntDto deleteEevntDto = new DeleteEevntDto();
                        deleteEevntDto.setEventType(Common.EVENT_TYPE_INPUTCOLUMN);
                        deleteEevntDto.setEventId(columnDetailDatas.get(position).getUid());
                        getPresenter().deleteEvent(deleteEevntDto);
                    }
                });
                showAlertMsg(remindMsg);
            }
        });
        rvColumnDetail.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the add screen, started with code 99, reloads the list from
        // page one.
        if (requestCode == 99) {
            if (resultCode == RESULT_OK) {
                setUpdate(true);
                //加载调栏详情列表数据
                pageIndex = 1;
                loadData(pageIndex);
            }
        }
    }

    @Override
    public void setPiciDetail(List<PorkerBatchProfilesModel> list) {
        // A null or empty result keeps the current entry. Otherwise the list is replaced in place
        // and the adapter is set on the spinner again to redraw it. The entry whose uid matches
        // batchId1 is then selected, and loading is left to the spinner's listener.
        if (list != null && list.size() != 0) {
            this.batchInfos.clear();
            this.batchInfos.addAll(list);
            spinner.setAdapter(spinnerAdapter);
            for (int i = 0; i < batchInfos.size(); i++) {
                if (batchId1 != null && batchId1.equals(batchInfos.get(i).getUid())) {
                    spinner.setSelection(i);
                }
            }
        }
    }

    @Override
    public void showDeleteMsg() {
        // Reloads from page one so that the list reflects the removed record.
        showMsg("删除成功");
        setUpdate(true);
        pageIndex = 1;
        loadData(pageIndex);
    }


    /**
     * 加载调栏数据
     *
     * @param pageIndex
     */
    private void loadData(int pageIndex) {
        // Queries the selected batchId with 10 records per page. The result comes back through
        // setColumnList.
        QueryEventTransferDto dto = new QueryEventTransferDto();
        dto.setBatchId(batchId);
        dto.setPageIndex(pageIndex);
        dto.setPageSize(10);//每页10条数据
        getPresenter().getColumnDetail(dto);
    }

    //刷新监听器
    public class MyListener implements PullToRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            //下拉刷新
            pageIndex = 1;
            loadData(pageIndex);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            //加载更多
            if (pageIndex < pageCount) {
                loadData(++pageIndex);
            } else {
                showMsg("没有更多数据了");
                refreshView.loadmoreFinish(0);
            }
        }
    }
}

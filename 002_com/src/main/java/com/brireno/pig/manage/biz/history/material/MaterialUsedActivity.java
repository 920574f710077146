/*
 * Shows feed consumption history for the batches of one contract: a batch spinner, a trend chart
 * and a list of per-material totals. onCreate reads the contract, batch id and feed day from the
 * intent and asks the presenter for the contract's batches. When they arrive, setData(List) fills
 * the spinner and selects the batch passed in, and the spinner listener then asks for that batch's
 * consumption. setData(MaterialHistoryData) feeds the chart and rebuilds the list. The spinner
 * entries batchInfos and the list rows mList are shared by these callbacks and refilled in place.
 */
package com.brireno.pig.manage.biz.history.material;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Spinner;

import butterknife.Bind;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.MaterialUsedListAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.modelv1.BatchRequest;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.event.BatchInfo;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.material.MaterialDailyData;
import com.brireno.pig.manage.data.modelv1.material.MaterialHistoryData;
import com.brireno.pig.manage.data.modelv1.material.MaterialStatisticData;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.MaterialUseView;

import java.util.ArrayList;
import java.util.List;

public class MaterialUsedActivity extends AppBaseActivity<IMaterialUsedPresenter> implements IMaterialUsedView {
    private static final String TAG = "MaterialUsedActivity";
    @Bind(R.id.muv_material_statistic_graph)
    MaterialUseView mMaterialUsedView;//显示走势图
    @Bind(R.id.material_list)
    ListView material_list;

    private List<MaterialStatisticData> mList;//底部列表数据
    private MaterialUsedListAdapter listAdapter;//底部列表适配器

    @Bind(R.id.toolbar_material_used)
    Toolbar toolbar;

    public static final String INTENT_FEED_DAY = "feedday";
    /**
     * Feed day from the intent. 0, which is also the default when the extra is absent, means keep
     * the day sent with the data.
     */
    private int tempFeedDay=0;
    private ContractsModel contract;

    private String batchId;//批次id
    @Bind(R.id.sp_common_spinner)
    Spinner spinner;//批次选择
    ArrayAdapter<BatchInfo> batchInfoAdapter;
    /**
     * Backing list of batchInfoAdapter; setData(List) clears and refills this same list, so the
     * adapter stays attached to it.
     */
    private List<BatchInfo> batchInfos;
    public static final String INTENT_BATCH_ID = "batchId";
    @Bind(R.id.material_scroll)ScrollView material_scroll;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_material_used);

        //显示头部的批次选择框
        batchInfos = new ArrayList<>();
        // Placeholder entry with no batch id, shown until the real batches arrive; choosing it
        // loads nothing because of the null check in the listener.
        BatchInfo p = new BatchInfo();
        p.setBatchCode("请选择批次");

        batchInfos.add(p);
        batchInfoAdapter = new ArrayAdapter<>(this, R.layout.item_spinner, batchInfos);
        spinner.setAdapter(batchInfoAdapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                BatchInfo theInfo = (BatchInfo)parent.getAdapter().getItem(position);

                if(theInfo.getBatchId()!=null){
                    //当选择后，加载对应批次耗料
                    getPresenter().loadUserFeedsDetailData(theInfo.getBatchId());
                    // Title becomes the batch code followed by 的耗料, or plain 耗料 when the code is
                    // null; the %1$s format passes the text through unchanged.
                    toolbar.setTitle(String.format("%1$s", theInfo.getBatchCode() == null ? "耗料" : theInfo.getBatchCode() + "的耗料"));
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        //　显示标题栏
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The screen starts in the error state; onCreate switches to loading only when a contract
        // was passed in.
        showErrorView(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used only after the base onCreate has run.
        super.onCreate(savedInstanceState);

        //获取传参
        batchId = getIntent().getStringExtra(INTENT_BATCH_ID);//获取进来时传过来的id
        contract=getIntent().getParcelableExtra("pactInfo");
        tempFeedDay=getIntent().getIntExtra(INTENT_FEED_DAY,0);

        mList = new ArrayList<>();//初始为空

        listAdapter = new MaterialUsedListAdapter(this, mList);//列表数据添加到适配器

        // Disables the list so its rows do not react to touch.
        material_list.setEnabled(false);

        material_list.setAdapter(listAdapter);//将适配器添加到列表

        material_list.setEmptyView(new EmptyView(getContext()).contentView);

        // Without a contract no batch list is requested and nothing loads, so the initial error
        // view stays.
        if(contract!=null) {

            BatchRequest batchRequest = new BatchRequest();
            batchRequest.setFarmId(contract.getFarmerId());
            batchRequest.setContractId(contract.getUid());

            getPresenter().loadFeedData(batchRequest);//获取表头批次下拉框

            showLoadingView(true);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow enabled in initView closes the screen; the event still goes on to the
            // base class.
            closed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected IMaterialUsedPresenter initPresenter() {
        return new MaterialUsedPresenter();
    }

    public MaterialHistoryData getData() {

        MaterialHistoryData data = new MaterialHistoryData();

        List<MaterialDailyData> dailyData = new ArrayList<>();

        for (int i = 0; i < 175; i++) {

            MaterialDailyData daily = new MaterialDailyData();

            daily.setDay(i);
            daily.setPigHerds(1000 - i);
            daily.setMaterialUser(10f + 2 * i);
            daily.setMaterialRecieve(3 * i - 7);
            daily.setMaterialTotal(15 + 4 * i);
            dailyData.add(daily);
        }

        data.setDailyData(dailyData);

        List<MaterialStatisticData> statisticData = new ArrayList<>();

        for (int i = 0; i < 5; i++) {
            MaterialStatisticData statistic = new MaterialStatisticData();

            statistic.setMaterialName("教槽料");
            statistic.setMaterialPlan(0.8f + i);
            statistic.setMaterialReal(0.7f + i);
            statisticData.add(statistic);
        }

        data.setStatisticData(statisticData);
        return data;
    }

    @Override
    public void showErrorMsg(int code, String msg) {
        super.showErrorMsg(code, msg);
        // After a failed request the error view replaces the loading view.
        showErrorView(true);
        showLoadingView(false);
    }

    @Override
    public void setData(MaterialHistoryData data) {

        showLoadingView(false);

        if(data!=null){

            // Example: opened with feed day 30, the chart gets day 30 whatever day the data
            // carried.
            if(tempFeedDay!=0){
                data.setDay(tempFeedDay);
            }

            mMaterialUsedView.setData(data);


            // The chart is updated even when the statistics are null; only the list is skipped
            // then.
            if(data.getStatisticData()!=null) {
            //获取列表数据并显示到屏幕
            mList.clear();
            mList.addAll(data.getStatisticData());//加载底部列表数据

            // Drops materials with zero pig herds and a zero received amount, read through
            // Tools.bigIsNull. After a removal, i is stepped back so the element that shifted into
            // slot i is tested too. Example: with rows A and B where A matches, A is removed at
            // i=0, i becomes -1 and then 0, and B is checked.
            for (int i = 0; i < mList.size(); i++) {
                if ((mList.get(i).getPigHerds() == 0) && (Tools.bigIsNull(mList.get(i).getMaterialRevice()).doubleValue() == 0)) {
                    mList.remove(i);
                    i--;
                }
            }

            // A new adapter over the filtered mList replaces the old one on the list view.
            listAdapter = new MaterialUsedListAdapter(this, mList);//列表数据添加到适配器

            material_list.setAdapter(listAdapter);//将适配器添加到列表
        }

            // Runs after the new adapter is attached, so it works on the filtered rows.
            Tools.setListViewHeight(getContext(), material_list);

            // Returns the scroll view to the top for each newly loaded batch.
            material_scroll.scrollTo(0, 0);
        }

    }

    @Override
    public void setData(List<PorkerBatchProfilesModel> list) {
        showLoadingView(false);
        // An empty or missing batch list keeps the placeholder entry in the spinner.
        if (list == null || list.size() == 0) {
            return;
        }

        // Replaces the placeholder with one entry per batch, copying the batch code and using the
        // uid as the batch id.
        batchInfos.clear();
        for (int i = 0; i <list.size(); i++) {

            BatchInfo p1 = new BatchInfo();
            p1.setBatchCode(list.get(i).getBatchCode());
            p1.setBatchId(list.get(i).getUid());
            batchInfos.add(p1);
        }
        // Setting the same adapter again makes the spinner redraw from the refilled list.
        spinner.setAdapter(batchInfoAdapter);
        //选中传入的批次
        for (int i = 0; i < batchInfos.size(); i++) {
            if (batchId.equals(batchInfos.get(i).getBatchId())){
                spinner.setSelection(i);
            }
        }
    }
}

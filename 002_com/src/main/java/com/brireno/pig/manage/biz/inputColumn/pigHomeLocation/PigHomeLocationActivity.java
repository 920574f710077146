/*
 * Lets the user pick a pigpen and pen, then returns the choice to the caller as result extras.
 * onCreate reads the batch, farmer and date extras, attaches the search listener and adapter, and
 * fires up to two presenter lookups; each answer arrives in setPigpenListData, which flattens
 * buildings into one row per normal-status pen and rebuilds both lists. resultUser keeps every row
 * while resultUserShow is what the adapter draws, so searches filter the first into the second. A
 * tap on a row goes through intoPage to goBack, which reads the row from the shown list and
 * finishes with RESULT_OK.
 */
package com.brireno.pig.manage.biz.inputColumn.pigHomeLocation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.SearchPigHomeAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenFieldListData;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenListData;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenListDataShow;
import com.brireno.pig.manage.data.request.QueryPigpenQuantityByFarmerBatchRequestDto;
import com.brireno.pig.manage.utils.DoDate;
import com.brireno.pig.manage.view.AutoEndEditText2;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择入住猪舍与栏位
 *
 */

public class PigHomeLocationActivity extends AppBaseActivity<IPigHomeLocationPresenter> implements IPigHomeLocationView, SearchPigHomeAdapter.OnItemClickListen {

    private static final String TAG = "PigHomeLocationActivity";
    ImageView mIvBack;
    TextView mTvCancel;
    TextView mTvTips;
    AutoEndEditText2 mEtSearch;
    PullToRefreshListView mLvData;

    private SearchPigHomeAdapter mAdapter;

    private String batchId;
    private String farmerId;
    private String transferDate;
    /**
     * Every selectable pen row from the last load; only setPigpenListData writes it, and it is the
     * source for search filtering.
     */
    private List<FarmerPigpenListDataShow> resultUser = new ArrayList<>();
    /**
     * Rows the adapter draws; the adapter holds this same list object, so it is only cleared and
     * refilled, never reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<FarmerPigpenListDataShow> resultUserShow = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pig_home_location);
    }

    @Override
    protected IPigHomeLocationPresenter initPresenter() {
        return new PigHomeLocationPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras come from the launching screen: batchId and transferDate drive the quantity
        // lookup, farmerId the plain pigpen lookup. The views must already be bound here, since
        // mTvTips is used right away.
        if (getIntent() != null) {
            String editHint = getIntent().getStringExtra("editHint");
            batchId = getIntent().getStringExtra("batchId");
            farmerId = getIntent().getStringExtra("farmerId");
            transferDate = getIntent().getStringExtra("transferDate");
            mTvTips.setText(TextUtils.isEmpty(editHint) ? "" : editHint);

            setListeners();
            initData();
        }
    }

    private void initData() {
        // Shown by the list whenever resultUserShow is empty, including after a failed load.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_record_nodata, null);
        mLvData.setEmptyView(emptyView);

        // The adapter is built before any lookup starts because setPigpenListData calls
        // notifyDataSetChanged on it.
        mAdapter = new SearchPigHomeAdapter(mContext, resultUserShow);
        mAdapter.setOnItemClickListen(this);
        mLvData.setAdapter(mAdapter);

        queryPigHomeLocationlist();
    }

    private void setListeners() {
        mEtSearch.setOnEditChangeToQuery(new AutoEndEditText2.OnEditChangeToQuery() {
            @Override
            public void doQuery(String keyword) {
                // Non-empty keywords are filtered locally from resultUser; no new request is sent.
                if (!TextUtils.isEmpty(keyword)) {
                    if (getPresenter() != null) {
                        queryResultByKeyword();
                    }
                } else {
                    // An emptied search box restores the full list.
                    resultUserShow.clear();
                    if (resultUser != null && resultUser.size() > 0) {
                        resultUserShow.addAll(resultUser);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 查询养殖户选择入住猪舍
     */
    private void queryPigHomeLocationlist() {
        // The two lookups are independent: the quantity lookup runs only when both batchId and
        // transferDate are present, the pigpen lookup only when farmerId is present, and with none
        // of them the list stays empty. Both answers land in setPigpenListData, which replaces the
        // rows, so when both run the one that returns last is what remains.
        if (!TextUtils.isEmpty(batchId) && !TextUtils.isEmpty(transferDate)) {
            QueryPigpenQuantityByFarmerBatchRequestDto dto = new QueryPigpenQuantityByFarmerBatchRequestDto();
            dto.setBatchId(batchId);
            // transferDate arrives as a string and is converted with DoDate before it goes into
            // the request.
            dto.setTransferDate(DoDate.getStringToDate(transferDate));
            getPresenter().LoadPigpenQuantityLoader(dto);
        }

        if (!TextUtils.isEmpty(farmerId)) {
            getPresenter().loadPigpenListData(farmerId);
        }
    }

    /**
     * 根据关键字查询结果
     */
    private void queryResultByKeyword() {
        // The keyword is reread from the field and trimmed, so a query of only spaces changes
        // nothing.
        String keyword = mEtSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            if (resultUser != null && resultUser.size() > 0) {
                resultUserShow.clear();
                for (int i = 0; i < resultUser.size(); i++) {
                    // Matching is a case-sensitive substring test on allName, building and pen
                    // joined by a slash; for example the row "East/3" matches "East", "t/3" or "3"
                    // but not "east". When resultUser is empty the shown list is left as it was.
                    if (resultUser.get(i).getAllName().contains(keyword)) {
                        resultUserShow.add(resultUser.get(i));
                    }
                }

                mAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void setPigpenListData(List<FarmerPigpenListData> rlt) {
        // Each response replaces the previous rows; null, as after a load error, or an empty list
        // leaves both lists empty.
        if (resultUser != null) {
            resultUser.clear();
        }
        resultUserShow.clear();
        if (rlt != null && rlt != null && rlt.size() > 0) {
            for (int i = 0; i < rlt.size(); i++) {
                FarmerPigpenListData farmerPigpenField = rlt.get(i);
                // Buildings and their pens are each kept only when dataStatus equals "normal"; any
                // other value, null included, drops them. A normal building with two normal pens
                // and one other pen yields two rows.
                if ("normal".equals(farmerPigpenField.getDataStatus())) {
                    List<FarmerPigpenFieldListData> pigpenFieldList = rlt.get(i).getList();
                    for (int j = 0; j < pigpenFieldList.size(); j++) {
                        FarmerPigpenFieldListData farmerPigpenFieldData = pigpenFieldList.get(j);
                        if ("normal".equals(farmerPigpenFieldData.getDataStatus())) {
                            FarmerPigpenListDataShow farmerPigpenListDataShow = new FarmerPigpenListDataShow();
                            farmerPigpenListDataShow.setBuildingId(farmerPigpenField.getUid()); //猪舍ID
                            farmerPigpenListDataShow.setBuildingName(farmerPigpenField.getBuildingName()); //猪舍名称
                            farmerPigpenListDataShow.setCode(farmerPigpenField.getCode());//猪舍编码

                            farmerPigpenListDataShow.setFieldId(farmerPigpenFieldData.getUid()); //栏位ID
                            farmerPigpenListDataShow.setFieldName(farmerPigpenFieldData.getFieldName()); //栏位名称

                            farmerPigpenListDataShow.setQuantity(farmerPigpenFieldData.getQuantity()); //当前猪只数量
                            // allName is the text searched by queryResultByKeyword.
                            farmerPigpenListDataShow.setAllName(farmerPigpenField.getBuildingName() + "/" + farmerPigpenFieldData.getFieldName());

                            resultUser.add(farmerPigpenListDataShow);
                            // Each row goes into both lists, so after a load the shown list equals
                            // the full list until the next search runs.
                            resultUserShow.add(farmerPigpenListDataShow);
                        }
                    }
                }
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    public void onViewClick(View v) {
        // Back and cancel both end in closed(); only goBack sets RESULT_OK.
        switch (v.getId()) {
            case R.id.iv_back:
                closed();
                break;
            case R.id.tv_cancel:
                closed();
                break;
        }
    }

    @Override
    protected void onPause() {
        //取消搜索任务
        if (mEtSearch.getHandler() != null && mEtSearch.getDelayRun() != null) {
            mEtSearch.getHandler().removeCallbacks(mEtSearch.getDelayRun());
        }
        super.onPause();
    }

    @Override
    public void intoPage(int position) {
        //回调选择的猪舍
        goBack(position);
    }

    /**
     * 返回选择的猪舍与栏位
     *
     * @param position 列表位置
     */
    private void goBack(int position) {
        // position indexes resultUserShow, the filtered list the adapter shows, not resultUser.
        if (resultUserShow != null && resultUserShow.get(position) != null) {

            Intent intent = new Intent();
            // The caller must read the choice back under these same extra keys.
            intent.putExtra("pigpenId", resultUserShow.get(position).getPigpenId());
            intent.putExtra("buildingName", resultUserShow.get(position).getBuildingName());
            intent.putExtra("code", resultUserShow.get(position).getCode());
            intent.putExtra("buildingId", resultUserShow.get(position).getBuildingId());
            intent.putExtra("buildingFieldId", resultUserShow.get(position).getFieldId());
            intent.putExtra("buildingFieldName", resultUserShow.get(position).getFieldName());
            intent.putExtra("quantity", resultUserShow.get(position).getQuantity());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}

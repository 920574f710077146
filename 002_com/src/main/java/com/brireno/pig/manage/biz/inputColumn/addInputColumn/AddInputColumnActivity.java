/*
 * Records a transfer of animals between building fields within one batch. The user picks a batch
 * from the spinner and a date, types outgoing quantities on rows built from the field counts the
 * presenter returns, adds incoming rows with a chosen destination, and submits. Whenever the batch
 * or date changes, loadInfo asks the presenter for the field list, and setPigpenListData rebuilds
 * userReadyChu from it. The activity edits userReadyChu and userReadyRu directly and then notifies
 * their adapters. doSubmit checks totals and fields locally before sending one request, and the
 * presenter's success callback closes the screen.
 */
package com.brireno.pig.manage.biz.inputColumn.addInputColumn;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.InputColumnSub1Adapter;
import com.brireno.pig.manage.adapter.InputColumnSub2Adapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.inputColumn.pigHomeLocation.PigHomeLocationActivity;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenFieldListData;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenListData;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.request.FarmerEventTransferDetailInRequestDto;
import com.brireno.pig.manage.data.request.FarmerEventTransferDetailOutRequestDto;
import com.brireno.pig.manage.data.request.FarmerEventTransferRequestDto;
import com.brireno.pig.manage.data.request.QueryPigpenQuantityByFarmerBatchRequestDto;
import com.brireno.pig.manage.utils.DoDate;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.NoScrollListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 调栏创建
 */
public class AddInputColumnActivity extends AppBaseActivity<IAddInputColumnPresenter> implements IAddInputColumnView {
    private static final String TAG = "AddInputColumnActivity";
    @Bind(R.id.toolbar_column_detail)
    Toolbar toolbarColumnDetail;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_title2)
    TextView mTvTitle2;
    @Bind(R.id.sp_common_spinner)
    Spinner mSpCommonSpinner;
    @Bind(R.id.txt_doDate)
    TextView txtDoDate;
    @Bind(R.id.sv_zhuanchu)
    NoScrollListView mSvZhuanchu;
    @Bind(R.id.sv_zhuanru)
    NoScrollListView mSvZhuanru;
    @Bind(R.id.tv_chu_show)
    TextView tvChuShow;
    @Bind(R.id.tv_ru_show)
    TextView tvRuShow;
    /**
     * Batches copied in from the batchInfoList extra; spPosition indexes this list for the spinner
     * selection and for the batch id sent in both loads and submits.
     */
    private ArrayList<PorkerBatchProfilesModel> batchInfos = new ArrayList<>();
    private ContractsModel contracts;
    private FarmerInfoExData farmer;
    /**
     * Starts from the batchPosition extra and is replaced whenever the spinner reports a
     * selection.
     */
    private int spPosition = 0;
    private InputColumnSub1Adapter inputColumnSub1Adapter;
    private InputColumnSub2Adapter inputColumnSub2Adapter;
    /**
     * Row lists handed to the two adapters at construction: one outgoing row per building field,
     * and the incoming rows the user adds.
     */
    private ArrayList<FarmerEventTransferDetailOutRequestDto> userReadyChu = new ArrayList<>();
    private ArrayList<FarmerEventTransferDetailInRequestDto> userReadyRu = new ArrayList<>();
    /**
     * Index of the incoming row whose location picker is open, so onActivityResult knows which row
     * to fill.
     */
    private int position_ru = 0;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_input_column);

        // The extra is read only if contracts is still unset; with no contract the toolbar falls
        // back to a generic title.
        if (null == contracts && null != getIntent()) {
            contracts = getIntent().getParcelableExtra("pactInfo");
        }
        if (null != contracts) {
            toolbarColumnDetail.setTitle(String.format("%1$s的调栏", contracts.getContractBatchCode()));
        } else {
            toolbarColumnDetail.setTitle("调栏");
        }
        toolbarColumnDetail.setTitleTextColor(Color.WHITE);

        setSupportActionBar(toolbarColumnDetail);
        // getSupportActionBar is non-null here because the toolbar was just installed; the home
        // arrow is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTvTitle.setText("批次号:");
        mTvTitle2.setText("调栏日期:");
    }


    @Override
    protected IAddInputColumnPresenter initPresenter() {
        return new AddInputColumnPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // closed comes from the base activity; the event still goes on to the superclass
            // afterwards.
            closed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            contracts = intent.getParcelableExtra("pactInfo");
            farmer = intent.getParcelableExtra("farmer");
        }
        spPosition = intent.getIntExtra("batchPosition", 0);
        // Models are added into the existing batchInfos list rather than replacing it, so the list
        // reference given to the spinner adapter later stays the same.
        if (intent.getParcelableArrayListExtra("batchInfoList") != null) {
            ArrayList<PorkerBatchProfilesModel> models = intent.getParcelableArrayListExtra("batchInfoList");
            batchInfos.addAll(models);
        }
        // Both adapters must exist before initData runs, because initData ends in initZhuanru,
        // which notifies inputColumnSub2Adapter.
        inputColumnSub1Adapter = new InputColumnSub1Adapter(mContext, userReadyChu);
        inputColumnSub2Adapter = new InputColumnSub2Adapter(mContext, userReadyRu);
        inputColumnSub1Adapter.setmOnUpdateCount(new InputColumnSub1Adapter.onUpdateCount() {
            @Override
            public void doCount() {
                // The label is recomputed from scratch on each update: rows with 3, 0 and 2 show a
                // count of 5.
                int count = 0;
                for (FarmerEventTransferDetailOutRequestDto dto : inputColumnSub1Adapter.getData()) {
                    count += dto.getOutQuantity();
                }
                tvChuShow.setText("待转出猪只头数 " + count);
            }
        });
        inputColumnSub2Adapter.setmOnSelectClick(new InputColumnSub2Adapter.onSelectClick() {
            @Override
            public void doSelect(int position) {
                // The row is remembered before starting the picker; 99 is the request code
                // onActivityResult checks for.
                position_ru = position;
                Intent locationInten = new Intent(mContext, PigHomeLocationActivity.class);
                locationInten.putExtra("editHint", "调栏位置");
                // An empty farmer id is sent when no farmer extra was passed.
                locationInten.putExtra("farmerId", farmer != null ? farmer.getUid() : "");
                startActivityForResult(locationInten, 99);

            }
        });
        inputColumnSub2Adapter.setmOnDeleteClick(new InputColumnSub2Adapter.onDeleteClick() {
            @Override
            public void doDelete(int position) {
                // Only an empty list is guarded; position is used as the adapter gives it.
                if (null != userReadyRu) {
                    if (userReadyRu.size() > 0) {
                        userReadyRu.remove(position);
                        inputColumnSub2Adapter.notifyDataSetChanged();
                        // NoScrollListView is resized after each row change so every row stays
                        // visible; the incoming total is then recounted through the count callback
                        // set just below.
                        Tools.setListViewHeight(mContext, mSvZhuanru);
                        inputColumnSub2Adapter.getmOnUpdateCount().doCount();
                    }
                }
            }
        });
        inputColumnSub2Adapter.setmOnUpdateCount(new InputColumnSub2Adapter.onUpdateCount() {
            @Override
            public void doCount() {
                int count = 0;
                for (FarmerEventTransferDetailInRequestDto dto : inputColumnSub2Adapter.getData()) {
                    count += dto.getInQuantity();
                }
                tvRuShow.setText("待转入猪只头数 " + count);
            }
        });
        mSvZhuanchu.setAdapter(inputColumnSub1Adapter);
        mSvZhuanru.setAdapter(inputColumnSub2Adapter);
        initData();
    }

    //选择日期
    @OnClick(R.id.txt_doDate)
    public void setTime(View v) {
        final View parent = LayoutInflater.from(getContext()).inflate(R.layout.data_time, null);
        final DatePicker datePicker = (DatePicker) parent.findViewById(R.id.date_time);
        // Caps the picker at today, so no future transfer date can be chosen.
        datePicker.setMaxDate(System.currentTimeMillis());
        datePicker.setCalendarViewShown(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), -2);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int year = datePicker.getYear();
                // DatePicker months are zero-based like GregorianCalendar's, so they pass straight
                // through: the third month arrives as 2 and is formatted as 03.
                int month = datePicker.getMonth();
                int day = datePicker.getDayOfMonth();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Calendar calendar = new GregorianCalendar(year, month, day);
                Date d = calendar.getTime();
                String date = formatter.format(d);
                txtDoDate.setText(date);
                // Changing the date reloads the field counts; once the reply arrives, the outgoing
                // rows are rebuilt with quantity 0, discarding anything already typed.
                loadInfo();
            }
        });
        AlertDialog dataPicker = builder.create();
        dataPicker.setView(parent);
        dataPicker.show();
    }

    //添加转入栏舍
    @OnClick(R.id.tv_add)
    public void addItem(View v) {
        FarmerEventTransferDetailInRequestDto dto = new FarmerEventTransferDetailInRequestDto();
        // Rows added here get setDoDelete(true), unlike the first row made in initZhuanru.
        dto.setDoDelete(true);
        userReadyRu.add(dto);
        inputColumnSub2Adapter.notifyDataSetChanged();
        Tools.setListViewHeight(mContext, mSvZhuanru);
    }

    //提交
    @OnClick(R.id.tv_submit)
    public void doSubmit(View v) {
        List<FarmerEventTransferDetailOutRequestDto> out = inputColumnSub1Adapter.getData();
        List<FarmerEventTransferDetailInRequestDto> in = inputColumnSub2Adapter.getData();
        // The checks run in order: empty lists, then per-row checks, then totals, then shared
        // fields. The first failure shows its message and returns without sending anything.
        if (out == null || out.size() == 0) {
            showMsg("没数转出数据,无法添加记录.");
            return;
        }
        if (in == null || in.size() == 0) {
            showMsg("没数转入数据,无法添加记录.");
            return;
        }
        List<FarmerEventTransferDetailOutRequestDto> outList = new ArrayList<>();
        List<FarmerEventTransferDetailInRequestDto> inList = new ArrayList<>();
        int outAll = 0;
        int inAll = 0;
        // Zero-quantity rows add nothing and are left out of the request: outgoing 3, 0, 2 gives
        // outAll 5 and two rows in outList.
        for (FarmerEventTransferDetailOutRequestDto dto : out) {
            outAll += dto.getOutQuantity();
            if (dto.getOutQuantity() > 0) {
                outList.add(dto);
            }
        }
        for (FarmerEventTransferDetailInRequestDto dto : in) {
            inAll += dto.getInQuantity();
            if (dto.getInQuantity() > 0) {
                // A destination is required only for incoming rows with a positive quantity; an
                // empty incoming row without a location is simply dropped.
                if (dto.getToBuildingFieldId() == null) {
                    showMsg("请选择转入栏舍,否则无法添加记录.");
                    return;
                }
                inList.add(dto);
            }
        }
        if (outAll == 0) {
            showMsg("转出猪只头数为0,无法添加记录.");
            return;
        }
        if (inAll == 0) {
            showMsg("转入猪只头数为0,无法添加记录.");
            return;
        }
        // Totals must match exactly: outgoing 5 against incoming 3 and 2 passes, while against
        // incoming 4 it fails.
        if (outAll != inAll) {
            showMsg("转出和转入猪只头数必须一致,否则无法添加记录.");
            return;
        }
        boolean noSame = true;
        // The break leaves only the inner loop, but noSame never becomes true again, so one field
        // id shared by a kept outgoing and incoming row is enough to reject.
        for (FarmerEventTransferDetailOutRequestDto oDto : outList) {
            for (FarmerEventTransferDetailInRequestDto iDto : inList) {
                if (oDto.getBuildingFieldId().equals(iDto.getToBuildingFieldId())) {
                    noSame = false;
                    break;
                }
            }
        }
        if (!noSame) {
            showMsg("转出和转入不能在同一栏舍,否则无法添加记录.");
            return;
        }
        // The presenter hides this loading view in both its success and error callbacks.
        showLoadingView(true, "正在保存调栏信息");
        FarmerEventTransferRequestDto dto = new FarmerEventTransferRequestDto();
        dto.setBatchId(batchInfos != null ? batchInfos.get(spPosition).getUid() : "");
        dto.setFarmerId(farmer != null ? farmer.getUid() : "");
        // The date is parsed from the displayed yyyy-MM-dd text, so txtDoDate is the source of
        // truth, not the picker.
        dto.setTransferDate(DoDate.getStringToDate(txtDoDate.getText().toString()));
        dto.setOutDetails(outList);
        dto.setInDetails(inList);
        // outAll equals inAll at this point, so the total is the same either way.
        dto.setTotalQuantity(outAll);
        getPresenter().SaveInputColumnLoader(dto);
    }

    private void initData() {
        // ArrayAdapter shows each PorkerBatchProfilesModel using the item's toString as its row
        // text.
        ArrayAdapter<PorkerBatchProfilesModel> batchNoAdapter = new ArrayAdapter<PorkerBatchProfilesModel>(getContext(), R.layout.item_spinner_test, batchInfos);
        //加载适配器
        mSpCommonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection reloads field counts for the newly selected batch.
                spPosition = position;
                loadInfo();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mSpCommonSpinner.setAdapter(batchNoAdapter);
        // The listener is attached before setSelection, so the spinner's own selection callback
        // can call loadInfo as well as the explicit call below.
        mSpCommonSpinner.setSelection(spPosition);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date d = new Date();
        String time = formatter.format(d);
        // The date defaults to today and must be set before loadInfo, which reads it from this
        // view.
        txtDoDate.setText(time);

        loadInfo();
        initZhuanru();
    }

    private void loadInfo() {
        // With no batches no query is made, so the outgoing list stays empty and doSubmit refuses
        // to submit.
        if (null != batchInfos && batchInfos.size() > 0) {
            QueryPigpenQuantityByFarmerBatchRequestDto dto = new QueryPigpenQuantityByFarmerBatchRequestDto();
            dto.setBatchId(batchInfos.get(spPosition).getUid());
            dto.setTransferDate(DoDate.getStringToDate(txtDoDate.getText().toString()));
            getPresenter().LoadPigpenQuantityLoader(dto);
        }
    }

    /**
     * Seeds one incoming row, flagged setDoDelete(false), so the incoming list is not empty when
     * first shown.
     */
    private void initZhuanru() {
        FarmerEventTransferDetailInRequestDto dto = new FarmerEventTransferDetailInRequestDto();
        dto.setDoDelete(false);
        userReadyRu.add(dto);
        inputColumnSub2Adapter.notifyDataSetChanged();
        Tools.setListViewHeight(mContext, mSvZhuanru);
    }

    @Override
    public void setPigpenListData(List<FarmerPigpenListData> data) {

        // Clearing first makes a reply for a new batch or date replace the rows rather than append
        // to them; a null reply from the presenter's error path leaves the list empty.
        if (null != userReadyChu) {
            userReadyChu.clear();
        }
        if (null != data) {
            if (null != data && data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    FarmerPigpenListData data1 = data.get(i);
                    List<FarmerPigpenFieldListData> fields = data.get(i).getList();
                    // Builds one outgoing row per field of each building: two buildings with 2 and
                    // 3 fields yield 5 rows. Quantity starts at 0, and the field's current count
                    // is parsed with Integer.parseInt as the shown value, so a non-numeric count
                    // throws here.
                    for (int j = 0; j < fields.size(); j++) {
                        FarmerPigpenFieldListData field = fields.get(j);
                        FarmerEventTransferDetailOutRequestDto dto = new FarmerEventTransferDetailOutRequestDto();
                        dto.setBuildingId(data1.getUid());
                        dto.setBuildingFieldId(field.getUid());
                        dto.setBuildingName(data1.getBuildingName());
                        dto.setBuildingFieldName(field.getFieldName());
                        dto.setOutQuantity(0);
                        dto.setOutQuantityShow(Integer.parseInt(field.getQuantity()));
                        userReadyChu.add(dto);
                    }
                }
            }

        }
        // The height is recomputed because the no-scroll list would otherwise keep its previous
        // size.
        inputColumnSub1Adapter.notifyDataSetChanged();
        Tools.setListViewHeight(mContext, mSvZhuanchu);
    }

    @Override
    public void showRlt(String msg) {
        // Marks data as updated through setUpdate, then closes the screen; the message argument is
        // not used.
        setUpdate(true);
        closed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the request code and a non-null result are checked; the chosen location is copied
        // into the row stored in position_ru.
        if (requestCode == 99 && data != null) {
            String buildingId = data.getStringExtra("buildingId");
            String buildingName = data.getStringExtra("buildingName");
            String buildingFieldId = data.getStringExtra("buildingFieldId");
            String buildingFieldName = data.getStringExtra("buildingFieldName");
            inputColumnSub2Adapter.getData().get(position_ru).setToBuildingId(buildingId);
            inputColumnSub2Adapter.getData().get(position_ru).setBuildingName(buildingName);
            inputColumnSub2Adapter.getData().get(position_ru).setToBuildingFieldId(buildingFieldId);
            inputColumnSub2Adapter.getData().get(position_ru).setBuildingFieldName(buildingFieldName);
            inputColumnSub2Adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Lets the user pick drugs used on a batch and record them. onCreate reads the batch id, date and
 * farmer id from the intent and asks the presenter for that batch's drug records with paramType
 * "1". setData fills the full list and the displayed list, and preselects entries that already
 * have a primary quantity. Tapping a group toggles selection on the full list and adds or removes
 * a label in the flow layout, while the search box narrows the displayed list by name. submit
 * checks the selected entries and saves them with paramType "2"; the submit flag blocks repeat
 * saves until setError clears it.
 */
package com.brireno.pig.manage.biz.parter.data.drug;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.DrugExListAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.modelv1.Drug.FarmerEventMedRecordsDTo;
import com.brireno.pig.manage.data.modelv1.Drug.FarmerEventMedRecordsExModel;
import com.brireno.pig.manage.data.modelv1.Drug.FarmerEventMedRecordsModel;
import com.brireno.pig.manage.utils.DensityUtil;
import com.brireno.pig.manage.utils.Tools;
import com.brireno.pig.manage.view.FlowLayout;
import com.torradex.app.basic.androidboot.utils.AlertMsg;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DrugActivity extends AppBaseActivity<IDrugPresenter> implements IDrugView {


    public static final String ASX = "BatchInfos";
    public static final String DATE = "date";
    ExpandableListView expandableList;
    /**
     * Full list of loaded records; its isEx flags are the selection state that submit reads.
     */
    private List<FarmerEventMedRecordsExModel> mList = new ArrayList<FarmerEventMedRecordsExModel>();
    /**
     * List the adapter displays, holding the same record objects as mList, either all of them or
     * the ones matching the search text.
     */
    private List<FarmerEventMedRecordsExModel> secondList = new ArrayList<FarmerEventMedRecordsExModel>();
    Toolbar toolbar;
    FlowLayout flowLayout;
    EditText mSearchName;
    private DrugExListAdapter adapter;
    /**
     * Label views keyed by index in mList, one per record, created in setData and reused whenever
     * that record is toggled.
     */
    private Map<Integer, TextView> mView = new HashMap<>();
    private String batchInfo;
    private String date;
    private String farmerId;
    /**
     * Count of selected records; the label that raises it to 1 gets the heading prefix.
     */
    private int state = 0;
    private static final String TAG = "DrugActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initToolbar and the listeners below use the bound toolbar and list fields, so views must
        // be bound by the time super.onCreate returns.
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        batchInfo = intent.getStringExtra(ASX);
        date = intent.getStringExtra(DATE);
        farmerId = intent.getStringExtra("farmer");
        initToolbar();
        // The adapter keeps this list reference, so clearing and refilling secondList and then
        // notifying is enough to refresh the rows.
        adapter = new DrugExListAdapter(this, secondList);
        final FarmerEventMedRecordsDTo farmerEventMedRecordsDTo = new FarmerEventMedRecordsDTo();
        // Without a batch id no load request is sent, so the list stays empty and submit refuses
        // to run.
        if (batchInfo != null) {
            farmerEventMedRecordsDTo.setBatchId(batchInfo);
            farmerEventMedRecordsDTo.setDate(Tools.getStringDate(date));
            farmerEventMedRecordsDTo.setParamType("1");
            getPresenter().getDrugInfoData(farmerEventMedRecordsDTo);
        } else {
            showMsg("没有获取到批次号~");
        }

        adapter.setOnExpandableListSwitchListener(new DrugExListAdapter.OnExpandableListSwitchListener() {
            @Override
            public void openExpandableList(int groupId) {
                expandableList.expandGroup(groupId);
            }

            @Override
            public void closeExpandableList(int groupId) {
                expandableList.collapseGroup(groupId);
            }
        });

        // Removes the default expand arrow; expansion is driven through the adapter's switch
        // listener instead.
        expandableList.setGroupIndicator(null);
        expandableList.setAdapter(adapter);

        expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                int posi = groupPosition;
                // when the list is filtered, map the clicked position back to its index in the full list
                if (secondList.size() < mList.size()) {
                    // Names are compared for equality, so with duplicate names the first match in
                    // mList wins. Example: mList [A, B, C] filtered to [C]; a click on position 0
                    // maps to index 2.
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).getMaterielName().equals(secondList.get(posi).getMaterielName())) {
                            posi = i;
                            break;
                        }
                    }
                }

                if (mList.get(posi).isEx()) {
                    // Deselecting removes the record's label from the flow layout and lowers the
                    // count.
                    flowLayout.removeView(mView.get(posi));
                    mList.get(posi).setEx(false);
                    state--;
                } else {
                    mList.get(posi).setEx(true);
                    state++;
                    if (state == 1) {
                        mView.get(posi).setText("已选择药品：" + mList.get(posi).getMaterielName() + ";");
                    } else {
                        mView.get(posi).setText(mList.get(posi).getMaterielName() + ";");
                    }
                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams
                            (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Margins and padding are given in dp and converted to pixels: 10dp below each
                    // label and 5dp on every side.
                    layoutParams.bottomMargin = DensityUtil.dip2px(DrugActivity.this, 10);
                    mView.get(posi).setPadding(DensityUtil.dip2px(DrugActivity.this, 5), DensityUtil.dip2px
                            (DrugActivity.this, 5), DensityUtil.dip2px(DrugActivity.this, 5), DensityUtil.dip2px
                            (DrugActivity.this, 5));
                    flowLayout.addView(mView.get(posi), layoutParams);
                }
                adapter.notifyDataSetChanged();
                // The list height is recomputed after every change because the number and size of
                // visible rows may have changed.
                Tools.setListViewHeight(DrugActivity.this, expandableList);
                // Returning true consumes the click, so the list's default group expand or
                // collapse does not run.
                return true;
            }
        });

        mSearchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The filter is rebuilt from mList on every edit, so deleting characters widens
                // the result again, and an empty box restores every record.
                secondList.clear();
                secondList.addAll(filterFarmers(s.toString(), mList));
                adapter.notifyDataSetChanged();
                Tools.setListViewHeight(DrugActivity.this, expandableList);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu items are inflated; returning true still shows the menu, and the up arrow is
        // handled below.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id comes from the up arrow enabled in initToolbar; it only closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    /**
     * Keeps records whose materiel name contains the text as a case-sensitive substring; for
     * example "moxi" matches "Amoxicillin" but "AMOXI" does not. Null or empty text returns the
     * raw list itself, not a copy.
     */
    private List<FarmerEventMedRecordsExModel> filterFarmers(String farmerName, List<FarmerEventMedRecordsExModel> raw){
        if (TextUtils.isEmpty(farmerName)) {
            return raw;
        }

        List<FarmerEventMedRecordsExModel> result = new ArrayList<>();
        for(int i = 0; i < raw.size(); i++) {
            if (raw.get(i).getMaterielName().contains(farmerName)) {
                result.add(raw.get(i));
            }
        }

        return result;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_drug);
    }

    private void initToolbar() {
        toolbar.setTitle("选择药品");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected IDrugPresenter initPresenter() {
        return new DrugPresenter();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setData(List<FarmerEventMedRecordsExModel> data) {
        // Both lists are replaced, not appended, and each mView index is overwritten with a new
        // label.
        secondList.clear();
        mList.clear();
        mList.addAll(data);
        secondList.addAll(data);
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // A label is made for every record, selected or not, so a later click can show it
                // without creating one.
                TextView tv = new TextView(DrugActivity.this);
                mView.put(i, tv);
                // secondList and mList hold the same objects here, so setting the flag through
                // either marks the shared record. A non-null primary quantity means the record is
                // preselected.
                if (mList.get(i).getPrimaryUnitQuantity() != null) {
                    secondList.get(i).setEx(true);
                } else {
                    secondList.get(i).setEx(false);
                }
                if (secondList.get(i).isEx()) {
                    state++;
                    if (state == 1) {
                        mView.get(i).setText("已选择药品：" + mList.get(i).getMaterielName() + ";");
                    } else {
                        mView.get(i).setText(mList.get(i).getMaterielName() + ";");
                    }
                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams
                            .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.bottomMargin = DensityUtil.dip2px(DrugActivity.this, 10);
                    mView.get(i).setPadding(DensityUtil.dip2px(DrugActivity.this, 5), DensityUtil.dip2px
                            (DrugActivity.this, 5), DensityUtil.dip2px(DrugActivity.this, 5), DensityUtil.dip2px
                            (DrugActivity.this, 5));
                    flowLayout.addView(mView.get(i), layoutParams);
                }
            }
            adapter.notifyDataSetChanged();
            Tools.setListViewHeight(DrugActivity.this, expandableList);
        }

    }


    @Override
    public void setError() {
        // Called after a failed save, this re-enables the submit flag so the user can try again.
        submit = true;
    }

    @Override
    public void saveDataSuccess() {
        showMsg("保存用药记录成功");
        // RESULT_OK tells the calling screen that the records were saved before this one closes.
        setResult(RESULT_OK);
        finish();
    }

    TextView txt_submit;

    /**
     * True while no save is in flight; it is cleared when a request is sent and set again only by
     * setError.
     */
    boolean submit = true;

    public void submit() {
        if (batchInfo == null) {
            showMsg("没有获取到批次号~");
            return;
        }
        // Counts selected records; with none, an empty record list is saved without a confirmation
        // dialog.
        int index = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).isEx()) {
                index++;
            }
        }

        if (index > 0) {
            AlertMsg am = new AlertMsg();
            am.setOk("确定");
            am.setCancel("修改");
            am.setContent("\t\t确定所选药品");
            am.setOnPositiveClick(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    FarmerEventMedRecordsDTo farmerEventMedRecordsDTo = new FarmerEventMedRecordsDTo();
                    farmerEventMedRecordsDTo.setBatchId(batchInfo);
                    farmerEventMedRecordsDTo.setDate(Tools.getStringDate(date));
                    farmerEventMedRecordsDTo.setParamType("2");
                    List<FarmerEventMedRecordsModel> list = new ArrayList<>();
                    for (int i = 0; i < mList.size(); i++) {
                        if (mList.get(i).isEx()) {
                            FarmerEventMedRecordsModel drug = new FarmerEventMedRecordsModel();
                            // Quantities are checked in the unit the user chose. For the primary
                            // unit: stock 3 plus adapter quantity 2 gives 5, which is below
                            // primary quantity 6, so the save stops. Otherwise stock is scaled by
                            // the unit factor first: stock 2 with factor 10 plus 1 gives 21, which
                            // is compared with the secondary quantity. The adapter's quantity list
                            // is read at the same index as mList.
                            if (mList.get(i).getSelectedUnit().equals(mList.get(i).getPrimaryUnitId())) {
                                if (Tools.bigIsNull(mList.get(i).getStockQuantity())
                                        .add(adapter.getQuantity().get(i)).floatValue() < Tools.bigIsNull(mList.get(i)
                                        .getPrimaryUnitQuantity()).floatValue()) {
                                    showMsg("使用量不能大于库存量~");
                                    // Returning leaves the dialog callback before anything is sent
                                    // and without touching the submit flag, so the user can
                                    // correct it and resubmit.
                                    return;
                                }
                            } else {
                                if (Tools.bigIsNull(mList.get(i).getStockQuantity()).multiply(mList.get(i)
                                        .getUnitFactor()).add(adapter.getQuantity().get(i))
                                        .floatValue() < Tools.bigIsNull(mList.get(i).getSecondaryUnitQuantity()).floatValue()) {
                                    showMsg("使用量不能大于库存量~");
                                    return;
                                }
                            }


                            // This runs after the stock check, so a selected record with a zero or
                            // negative primary quantity is rejected only once its stock check
                            // passes.
                            if (Tools.bigIsNull(mList.get(i).getPrimaryUnitQuantity()).floatValue() <= 0) {
                                showMsg("已勾选药品使用量必须大于0~");
                                return;
                            }
                            drug.setBatchId(batchInfo);
                            drug.setSecondaryUnitQuantity(mList.get(i).getSecondaryUnitQuantity());
                            drug.setPrimaryUnitQuantity(mList.get(i).getPrimaryUnitQuantity());
                            drug.setCause(mList.get(i).getCause());
                            drug.setFarmerId(farmerId);
                            drug.setMaterielId(mList.get(i).getMaterielId());
                            drug.setSelectedUnit(mList.get(i).getSelectedUnit());
                            drug.setUid(mList.get(i).getUid());
                            // The used date is the same date the records were loaded for.
                            drug.setUsed(Tools.getStringDate(date));
                            list.add(drug);
                        }
                    }
                    // The records are still built when a save is already pending; the flag stops
                    // only the second request.
                    if (submit) {
                        submit = false;
                        // Logs a Umeng analytics event each time a save request is actually sent.
                        MobclickAgent.onEvent(DrugActivity.this, "drugInfo");
                        farmerEventMedRecordsDTo.setRecord(list);
                        getPresenter().saveDrugInfo(farmerEventMedRecordsDTo);
                    }
                }
            });
            showAlertMsg(am);
        } else {
            // With no selection this sends an empty record list under the same batch and date.
            FarmerEventMedRecordsDTo farmerEventMedRecordsDTo = new FarmerEventMedRecordsDTo();
            farmerEventMedRecordsDTo.setBatchId(batchInfo);
            farmerEventMedRecordsDTo.setDate(Tools.getStringDate(date));
            farmerEventMedRecordsDTo.setParamType("2");
            List<FarmerEventMedRecordsModel> list = new ArrayList<>();
            if (submit) {
                submit = false;
                MobclickAgent.onEvent(DrugActivity.this, "drugInfo");
                farmerEventMedRecordsDTo.setRecord(list);
                getPresenter().saveDrugInfo(farmerEventMedRecordsDTo);
            }
        }
    }

}

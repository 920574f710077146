/*
 * Shows one farmer's return-visit history as a list and lets the user delete entries. On creation
 * it reads the farmer id from the intent and asks the presenter for the first page. The presenter
 * answers through setRVisitFarmerHistory, which replaces the list contents. A delete runs from the
 * adapter's click through a confirmation dialog to the presenter's deleteRVisit, then back to this
 * class's deleteRVisit, which reloads the same page.
 */
package com.brireno.pig.manage.biz.rVisitFarmer.history;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.RVisitFarmerHistoryAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerHistoryReq;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.RVisitFarmerData;
import com.brireno.pig.manage.utils.IAppState;
import com.torradex.app.basic.androidboot.utils.AlertMsg;

import java.util.ArrayList;
import java.util.List;

public class RVisitFarmerHistoryActivity extends AppBaseActivity<IRVisitFarmerHistoryPresenter> implements IRVisitFarmerHistoryView {

    private static final String TAG = RVisitFarmerHistoryActivity.class.getSimpleName();

    Toolbar myToolbar;
    ListView listview;
    private RVisitFarmerHistoryAdapter adapter;

    /**
     * List handed to the adapter; setRVisitFarmerHistory refills this list and then notifies the
     * adapter.
     */
    private List<RVisitFarmerData> mList;
    /**
     * Farmer id from the launching intent, kept so deleteRVisit can repeat the same query.
     */
    private String farmerId;

    /**
     * Farm-state definitions from app state, handed to the adapter; the list stays empty when app
     * state returns null.
     */
    List<DataDefineData> dataDefineData = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_rvisit_farmer_history);
    }

    private void initToolbar() {
        myToolbar.setTitle("养户回访记录");
        myToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initToolbar arrives as android.R.id.home; any other item is
        // consumed without action.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected IRVisitFarmerHistoryPresenter initPresenter() {
        return new RVisitFarmerHistoryPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();

        farmerId = getIntent().getStringExtra("farmerId");
        IntentionFarmerHistoryReq reqData = new IntentionFarmerHistoryReq();
        reqData.setFarmerId(farmerId);
        // Page 1 with size 100 is the only page requested, so records beyond the first 100 are not
        // loaded on this screen.
        reqData.setPageIndex(1);
        reqData.setPageSize(100);

        getPresenter().loadRVisitFarmerHistory(reqData);

        if (IAppState.Factory.build().getFarmState() != null)
            dataDefineData.addAll(IAppState.Factory.build().getFarmState());

        mList = new ArrayList<>();
        adapter = new RVisitFarmerHistoryAdapter(this, mList, dataDefineData);
        // The listener receives the record id as s, and the delete request goes out only if the
        // user confirms the dialog.
        adapter.setOnDeleteClickListener(s -> {
            AlertMsg msg = new AlertMsg();
            msg.setContent("确定删除该记录？");
            msg.setOnNegativeClick((dialog, which) -> {
                dialog.dismiss();
            });
            msg.setOnPositiveClick((dialog, which) -> {
                getPresenter().deleteRVisit(s);
            });
            showAlertMsg(msg);
        });
        listview.setAdapter(adapter);

    }

    @Override
    public void setRVisitFarmerHistory(PageResult<RVisitFarmerData> resp) {
        // Clearing first means a null response or null objects, as sent after a load error, leaves
        // the list empty.
        mList.clear();
        if (resp != null && resp.getObjects() != null) {
            mList.addAll(resp.getObjects());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteRVisit(String s) {
        // The id passed in is not used; the screen refreshes by repeating the onCreate query for
        // the same farmer.
        IntentionFarmerHistoryReq reqData = new IntentionFarmerHistoryReq();
        reqData.setFarmerId(farmerId);
        reqData.setPageIndex(1);
        reqData.setPageSize(100);

        getPresenter().loadRVisitFarmerHistory(reqData);
    }
}

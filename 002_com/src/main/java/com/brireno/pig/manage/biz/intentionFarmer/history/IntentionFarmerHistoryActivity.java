/*
 * Screen that lists the follow-up history of one intention farmer. On creation it reads the farmer
 * id from the launching intent and asks the presenter for the first page. It then wires an adapter
 * over a list that it shares with that adapter. Each delivered page replaces that list's contents
 * and refreshes the adapter, and the toolbar's up button closes the screen.
 */
package com.brireno.pig.manage.biz.intentionFarmer.history;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.IntentionFarmerHistoryAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerHistoryDto;
import com.brireno.pig.manage.data.modelv1.IntentionFarmerHistoryReq;
import com.brireno.pig.manage.data.modelv1.PageResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 意向跟进记录
 */
public class IntentionFarmerHistoryActivity extends AppBaseActivity<IIntentionFarmerHistoryPresenter> implements IIntentionFarmerHistoryView{

    private static final String TAG = "IntentionFarmerHistoryActivity";

    /**
     * Both view fields are assigned by IntentionFarmerHistoryActivity$$ViewBinder.bind and set
     * back to null by its unbind.
     */
    Toolbar myToolbar;
    ListView listview;
    /**
     * Shared by reference with the adapter, so in-place changes here are what the adapter
     * displays.
     */
    private List<IntentionFarmerHistoryDto> mList;
    private IntentionFarmerHistoryAdapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_intention_farmer_history);
    }

    private void initToolbar() {
        myToolbar.setTitle("\u610f\u5411\u517b\u6237\u8ddf\u8fdb\u5386\u53f2");
        myToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Returns true without inflating anything, so the options menu stays empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Home finishes the activity, and every other item is also reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return true;
    }

    @Override
    protected IIntentionFarmerHistoryPresenter initPresenter() {
        return new IntentionFarmerHistoryPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initToolbar();

        // This is null if the intent has no farmerId extra, and it is passed into the request
        // unchanged.
        String farmerId = getIntent().getStringExtra("farmerId");

        IntentionFarmerHistoryReq req = new IntentionFarmerHistoryReq();
        req.setFarmerId(farmerId);
        // Only page 1, holding at most 100 entries, is ever requested by this screen.
        req.setPageIndex(1);
        req.setPageSize(100);
        getPresenter().loadIntentionFarmerHistory(req);

        mList = new ArrayList<>();
        adapter = new IntentionFarmerHistoryAdapter(this,mList);
        listview.setAdapter(adapter);
    }

    @Override
    public void setIntentionFarmerHistory(PageResult<IntentionFarmerHistoryDto> result) {
        // Clearing first means a null result or a null object list leaves the list empty, so a
        // later page of 3 after one of 5 shows exactly 3.
        mList.clear();
        if (result != null && result.getObjects() != null){
            mList.addAll(result.getObjects());
        }
        adapter.notifyDataSetChanged();
    }
}

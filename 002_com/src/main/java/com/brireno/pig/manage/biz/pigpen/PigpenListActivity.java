/*
 * Shows one farmer's pigpens as an expandable list whose group rows open pigpen details and whose
 * child rows open field details. The farmer comes from the "farmer" intent extra, and its uid
 * drives PigpenListPresenter, which calls back setPigpenListData. The result list is shared with
 * the adapter, so every update changes it in place. Every screen opened from here is launched
 * under REQUEST_UPDATE_LIST, and onActivityResult turns their RESULT_OK into a fresh load.
 */
package com.brireno.pig.manage.biz.pigpen;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.FarmerPigpenListExAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.pigpen.addPigpen.AddPigpenActivity;
import com.brireno.pig.manage.biz.pigpen.addPigpenField.AddPigpenFieldActivity;
import com.brireno.pig.manage.biz.pigpen.pigpenFieldInfo.PigpenFieldInfoActivity;
import com.brireno.pig.manage.biz.pigpen.pigpenInfo.PigpenInfoActivity;
import com.brireno.pig.manage.data.modelv1.FarmerPigpenListData;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;

import java.util.ArrayList;
import java.util.List;

public class PigpenListActivity extends AppBaseActivity<IPigpenListPresenter> implements IPigpenListView {
    private static final String TAG = "PigpenListActivity";

    /**
     * One request code is shared by every screen launched from here, so a RESULT_OK from any of
     * them triggers a reload.
     */
    public static final int REQUEST_UPDATE_LIST = 2;
    private FarmerInfoExData farmer;
    Toolbar mToolbar;
    ExpandableListView exlvPigpen;
    /**
     * Backing list held by exAdapter; it is only cleared and refilled, never replaced, so the
     * adapter always sees the same instance.
     */
    List<FarmerPigpenListData> result;
    FarmerPigpenListExAdapter exAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pigpen_list);
    }

    @Override
    protected IPigpenListPresenter initPresenter() {
        return new PigpenListPresenter();
    }

    private void initToolbar() {
        mToolbar.setTitle(farmer.getName() + "的栏舍");
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "farmer" extra is required, because initToolbar and the uid lookup below dereference
        // it. exlvPigpen and mToolbar are used after super.onCreate, so they must be bound by
        // then.
        farmer = getIntent().getParcelableExtra("farmer");
        result = new ArrayList<>();
        exAdapter = new FarmerPigpenListExAdapter(this, result);
        // Tapping the arrow is the only way to expand or collapse a group, because the group click
        // listener below consumes the row click.
        exAdapter.setOnClickImgArrowListener(groupPosition -> {
            if (exlvPigpen.isGroupExpanded(groupPosition)) {
                exlvPigpen.collapseGroup(groupPosition);
            } else {
                exlvPigpen.expandGroup(groupPosition);
            }
        });
        exlvPigpen.setAdapter(exAdapter);
        // Returning true marks the click as handled, so ExpandableListView does not toggle the
        // group and the row tap opens that pigpen's details instead.
        exlvPigpen.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            Intent intent = new Intent(this, PigpenInfoActivity.class);
            intent.putExtra("data", result.get(groupPosition));
            startActivityForResult(intent, REQUEST_UPDATE_LIST);
            return true;
        });
        // The child screen gets the whole parent group plus the child index as "pos". For example,
        // tapping the third field of pigpen 0 sends result.get(0) and pos 2.
        exlvPigpen.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            Intent intent = new Intent(this, PigpenFieldInfoActivity.class);
            intent.putExtra("data", result.get(groupPosition));
            intent.putExtra("pos", childPosition);
            startActivityForResult(intent, REQUEST_UPDATE_LIST);
            return true;
        });
        initToolbar();
        getPresenter().loadPigpenListData(farmer.getUid());
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_addPigpen:
                Intent intent = new Intent();
                intent.setClass(this, AddPigpenActivity.class);
                intent.putExtra("farmer", farmer);
                startActivityForResult(intent, REQUEST_UPDATE_LIST);
                break;
            case R.id.btn_addField:
                // Adding a field needs an existing pigpen, so an empty list stops here with a
                // message instead of opening the add screen.
                if (result.size() == 0) {
                    showMsg("请先新建一个猪舍...");
                    return;
                }
                Intent fieldIntent = new Intent();
                fieldIntent.setClass(this, AddPigpenFieldActivity.class);
                fieldIntent.putExtra("farmer", farmer);
                startActivityForResult(fieldIntent, REQUEST_UPDATE_LIST);
                break;
        }
    }

    @Override
    public void setPigpenListData(List<FarmerPigpenListData> fieldList) {
        // When the presenter's error path passes null, the list ends up empty instead of keeping
        // stale rows.
        result.clear();
        if (fieldList != null) {
            result.addAll(fieldList);
        }
        exAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens leave the list unchanged; only RESULT_OK for REQUEST_UPDATE_LIST
        // refetches, using the same farmer uid.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_UPDATE_LIST) {
                getPresenter().loadPigpenListData(farmer.getUid());
            }
        }
    }
}

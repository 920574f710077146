/*
 * Lets the user pick extra vaccines by type and sends the picks back to the caller. On create it
 * reads the full material list and farmer id from the intent, asks the presenter for the vaccine
 * types, and fills the header spinner when they arrive. Each spinner choice rebuilds the shown
 * materials and their request models from the full list. The adapter's select callback toggles
 * entries in requestList and selectFeedList, the remark text is copied into the requests' purpose,
 * and submit returns both selected lists only when a remark has been entered.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.immuneRequest.additionalImmune;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.RequestImmuneAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.materielRequest.BaseRequest;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsModel;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsRequestListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 追加疫苗页面
 */

public class AdditionalImmuneActivity extends AppBaseActivity<IAdditionalImmunePresenter> implements IAdditionalImmuneView {

    private static final String TAG = "AdditionalImmuneActivity";

    /**
     * 全部物料集合
     */
    private List<MaterielsModel> allFeedList = new ArrayList<>();

    /**
     * 当前类型的物料集合
     */
    private List<MaterielsModel> trueFeedList = new ArrayList<>();

    /**
     * 选中的物料集合
     */
    private List<MaterielsModel> selectFeedList = new ArrayList<>();

    /**
     * 当前类型的物料请求列表
     */
    private List<MaterielsRequestListModel> temporarRrequestList = new ArrayList<>();


    /**
     * Built once in onCreate over trueFeedList and temporarRrequestList, so those lists are
     * cleared and refilled in place and never reassigned.
     */
    private RequestImmuneAdapter requestImmuneAdapter;


    /**
     * Holds the header's remark field and type spinner; it is set in onCreate, so txtSubmit and
     * filterFarmers need onCreate to have run.
     */
    ViewHolder viewHolder;
    /**
     * 选中的物料请求实体集合
     */
    private List<MaterielsRequestListModel> requestList = new ArrayList<>();


    /**
     * Null until the type list arrives; the spinner listener reads the chosen item through it by
     * position.
     */
    private ArrayAdapter<DataDefineData> spinnerAdapter;

    /**
     * 农户ID
     */
    private String farmerId;

    static class ViewHolder {
        EditText editRemarks;
        Spinner spinnerType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    Toolbar toolbar;

    TextView txt_submit;

    /**
     * Submit needs a non-empty remark; with one, both selected lists go back under
     * "selectFeedList" and "requestList" and the activity closes with RESULT_OK, otherwise a
     * message is shown and the page stays open.
     */
    public void txtSubmit() {
        if (viewHolder.editRemarks.getText() != null && !TextUtils.isEmpty(viewHolder.editRemarks.getText().toString())) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The casts hold because both fields start as ArrayList and are never reassigned.
            bundle.putParcelableArrayList("selectFeedList", (ArrayList<? extends Parcelable>) selectFeedList);
            bundle.putParcelableArrayList("requestList", (ArrayList<? extends Parcelable>) requestList);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }else {
            showMsg("\u8bf7\u586b\u5199\u514d\u75ab\u539f\u56e0...");
        }

    }

    ExpandableListView listContract;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_additional_immune);
    }

    /**
     * Uses the toolbar field, so it runs after super.onCreate; home-as-up adds the back arrow that
     * onOptionsItemSelected handles as android.R.id.home.
     */
    private void initToolbar() {
        toolbar.setTitle("\u8ffd\u52a0\u75ab\u82d7");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        // The starting intent is expected to carry extras with the full material list under
        // "allMaterielsList" and the farmer id under "farmerId".
        Bundle bundle = getIntent().getExtras();
        allFeedList = bundle.getParcelableArrayList("allMaterielsList");
        farmerId = bundle.getString("farmerId");

        //网络请求  追加疫苗类型选择
        BaseRequest request = new BaseRequest();
        request.setFarmerId(farmerId);
        // The types come back later through setImmuneListTypeData; until then the spinner has no
        // adapter and the list stays empty.
        getPresenter().getImmuneTypeListRequest(request);

        View headerView = View.inflate(this, R.layout.hade_additional_immune, null);
        viewHolder = new ViewHolder(headerView);
        // The header is added before setAdapter below, an order older ListView versions require.
        listContract.addHeaderView(headerView);
        //原因监听
        viewHolder.editRemarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Empty text is skipped, so clearing the field keeps the last purpose: typing "ab"
                // and then deleting both letters leaves every purpose as "a".
                if(!TextUtils.isEmpty(editable)){
                    // Both the selected requests and the current type's requests get the text;
                    // filterFarmers also copies it into each request it builds.
                    for (int j = 0; j < requestList.size(); j++) {
                        requestList.get(j).setPurpose(editable.toString());
                    }
                    for (int j = 0; j < temporarRrequestList.size(); j++) {
                        temporarRrequestList.get(j).setPurpose(editable.toString());
                    }
                }
            }
        });


        requestImmuneAdapter = new RequestImmuneAdapter(this, trueFeedList, temporarRrequestList, true);

        requestImmuneAdapter.setOnSelectImmuneInterface(new RequestImmuneAdapter.setOnSelectImmuneInterface() {
            @Override
            public void select(MaterielsModel material, int groupPosition) {
                // The callback flips the material's current-phase flag; when the flag was set, the
                // first request with the same material id is removed along with the material.
                if (material.getCurrentFeedPhase()) {
                    requestImmuneAdapter.getChild(groupPosition, groupPosition).setCurrentFeedPhase(false);
                    for (int j = 0; j < requestList.size(); j++) {
                        if (requestList.get(j).getMaterialId().equals(material.getUid())) {
                            requestList.remove(j);
                            selectFeedList.remove(material);
                            break;
                        }
                    }
                } else {
                    requestImmuneAdapter.getChild(groupPosition, groupPosition).setCurrentFeedPhase(true);
                    for (int j = 0; j < requestList.size(); j++) {
                        if (!requestList.get(j).getMaterialId().equals(material.getUid())) {
                            requestList.add(requestImmuneAdapter.getRequestList().get(groupPosition));
                            selectFeedList.add(material);
                            break;
                        }
                    }
                    // With requestList empty the loop above does not run, so the first pick is
                    // added here.
                    if (requestList.size() == 0) {
                        requestList.add(requestImmuneAdapter.getRequestList().get(groupPosition));
                        selectFeedList.add(material);

                    }
                }
                requestImmuneAdapter.notifyDataSetChanged();
            }
        });
        listContract.setAdapter(requestImmuneAdapter);


        // Each chosen type rebuilds the shown list from allFeedList by that type's uid.
        viewHolder.spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DataDefineData dataDefineData = spinnerAdapter.getItem(position);
                filterFarmers(dataDefineData.getUid(), allFeedList);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Clears the two per-type lists, then keeps each material whose ddId contains uid and builds
     * one request model for it, so both lists stay in matching order; requestList and
     * selectFeedList keep their earlier picks across type changes.
     */
    private void filterFarmers(String uid, List<MaterielsModel> farmersList) {
        temporarRrequestList.clear();
        trueFeedList.clear();
        for (int i = 0; i < farmersList.size(); i++) {
            // The match is by substring: uid "B2" matches ddIds "B2" and "AB2".
            if (farmersList.get(i).getDdId().contains(uid)) {
                trueFeedList.add(farmersList.get(i));
                MaterielsRequestListModel requestListModel = new MaterielsRequestListModel();
                requestListModel.setMaterialId(farmersList.get(i).getUid());
                requestListModel.setCurrentUnit(farmersList.get(i).getUnit());
                requestListModel.setUnit(farmersList.get(i).getUnit());
                requestListModel.setSecondaryUnit(farmersList.get(i).getSecondaryUnit());
                requestListModel.setType(farmersList.get(i).getType());
                // Every model built here is marked as extra immune and starts with the current
                // remark text as its purpose.
                requestListModel.setExtraImmune(true);
                requestListModel.setPurpose(viewHolder.editRemarks.getText().toString());

                temporarRrequestList.add(requestListModel);
            }
        }
        requestImmuneAdapter.notifyDataSetChanged();

    }




    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // After finishing, the item is still passed on to super.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected IAdditionalImmunePresenter initPresenter() {
        return new AdditionalImmunePresenter();
    }

    @Override
    public void setImmuneListTypeData(List<DataDefineData> resultData) {
        // A null or empty result leaves the spinner without an adapter.
        if (resultData != null && resultData.size() > 0) {
            // With more than one type, an extra DataDefineData is inserted at index 0 of the
            // passed list, so three types give four entries and the first fetched type sits at
            // position 1; a single type is shown alone at position 0.
            if (resultData.size() > 1) {
                DataDefineData dataDefineData = new DataDefineData();
                dataDefineData.setDdName("\u8bf7\u9009\u62e9");
                dataDefineData.setUid("0000-0000-0000-0000");
                resultData.add(0, dataDefineData);
            }
            spinnerAdapter = new ArrayAdapter<DataDefineData>(this, R.layout.item_spinner, resultData);
            viewHolder.spinnerType.setAdapter(spinnerAdapter);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }


}

/*
 * Shows the drug-use records for the pig batches of one contract. On create it asks the presenter
 * for the contract's batch list. setSpinnerData fills the spinner and preselects the batch passed
 * in the intent, and each spinner selection requests that batch's records, which come back through
 * setData into the list the adapter shares. Errors clear the list, and showMsg, reached after a
 * delete, reloads the selected batch. toolbar, spinner, tvAdd and llAdd are package-visible so the
 * binder in this package can assign them.
 */
package com.brireno.pig.manage.biz.history.druginfo;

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
import com.brireno.pig.manage.adapter.HistoryDrugInfoAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.data.interactor.event.EventBaseInteractor;
import com.brireno.pig.manage.data.modelv1.Drug.FarmerEventMedRecordsExModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.event.QueryCheckDetailRequest;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;

import java.util.ArrayList;
import java.util.List;

public class HistoryDrugInfoActivity extends AppBaseActivity<IHistoryDrugInfoPresenter> implements IHistoryDrugInfoView{
    private static final String TAG = "HistoryDrugInfoActivity";


    Toolbar toolbar;
    Spinner spinner;

    HistoryDrugInfoAdapter adapter;
    /**
     * The adapter is given this list in initView, and the activity changes it in place and then
     * calls notifyDataSetChanged, so it must not be replaced.
     */
    List<FarmerEventMedRecordsExModel> infoModelList;


    private FarmerInfoExData farmer;
    private ContractsModel contracts;
    private String batchId1;
    private String state;
    private List<PorkerBatchProfilesModel> spinnerData;

    /**
     * The batch currently selected in the spinner; it is null until the first selection, and
     * showMsg reads its uid.
     */
    PorkerBatchProfilesModel model;
    private ListView listView;
    TextView tvAdd;
    LinearLayout llAdd;

    private static final Integer EVENT_DRUG_ID = 6;
    public int batch_position=0;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_history_drug_info);
        listView=(ListView)findViewById(R.id.list_drug);
        // batchId picks the initial batch, and pactInfo is the contract whose batches are listed
        // and whose code titles the toolbar.
        batchId1=getIntent().getStringExtra("batchId");
        contracts = getIntent().getParcelableExtra("pactInfo");
        farmer=getIntent().getParcelableExtra("farmer");
        state=getIntent().getStringExtra("underway");
        infoModelList = new ArrayList<>();
        adapter = new HistoryDrugInfoAdapter(this, infoModelList);
        adapter.isShowImgView=false;
        llAdd.setVisibility(View.GONE);

        listView.setAdapter(adapter);

        spinnerData = new ArrayList<>();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Runs both for user picks and for the setSelection call in setSpinnerData; the
                // item comes from whichever ArrayAdapter is current, so with the placeholder
                // adapter it is the placeholder model.
                model =(PorkerBatchProfilesModel)adapterView.getAdapter().getItem(i);
                batch_position=i;
                if (model!=null && model.getUid()!=null) {
                // Requests page 1, up to 50 records, of the chosen batch; the reply arrives in
                // setData.
                QueryCheckDetailRequest request = new QueryCheckDetailRequest();
                request.setPageIndex(1);
                request.setPageSize(50);
                    request.setBatchId(model.getUid());
                getPresenter().loadDrugDetailData(request);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        if (contracts!=null){
            // With a contract, the title is its batch code followed by the Chinese for "drug-use
            // details"; without one, it is only that phrase.
            toolbar.setTitle(contracts.getContractBatchCode() + "的用药详情");
        } else {
            toolbar.setTitle("用药详情");
        }
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void setData(PageResult<FarmerEventMedRecordsExModel> t) {
        // The page replaces the shown records; a null page or a null object list leaves the list
        // empty, but the adapter is still refreshed and the loading view hidden.
        infoModelList.clear();
        if (t != null && t.getObjects() != null) {
            infoModelList.addAll(t.getObjects());
        }
        adapter.notifyDataSetChanged();
        showLoadingView(false);
        // A missing page, or one with zero objects, switches on the error view as the empty state.
        if (t == null || t.getObjects() == null || t.getObjects().size() <= 0) {
            showErrorView(true);
        }
    }

    @Override
    public void showMsg(String msg) {
        // The presenter reaches this after a delete, with either a success or a failure text, and
        // either way it reloads page 1 with up to 50 records of the selected batch, so model must already
        // be set.
        super.showMsg(msg);
         setUpdate(true);
        QueryCheckDetailRequest request = new QueryCheckDetailRequest();
        request.setBatchId(model.getUid());
        request.setPageSize(50);
        request.setPageIndex(1);
        getPresenter().loadDrugDetailData(request);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QueryBatchsRequest request = new QueryBatchsRequest();
        // contracts must be non-null here or getUid throws; the requested batch list arrives in
        // setSpinnerData.
        request.setContractID(contracts.getUid());
        showLoadingView(true);
        getPresenter().loadPactListData(request);
    }

    @Override
    public void setSpinnerData(List<PorkerBatchProfilesModel> t) {
        if (t!=null&&t.size()>0) {
            // The batches are kept and shown, and the loop selects every uid match, so with
            // duplicates the last one wins: a batchId at positions 1 and 3 ends on 3, and that
            // selection loads its records.
            spinnerData.addAll(t);
            spinner.setAdapter(new ArrayAdapter(this,R.layout.item_spinner,t));
            for (int i=0;i<t.size();i++) {
                if (batchId1!=null&&batchId1.equals(t.get(i).getUid())) {
                    spinner.setSelection(i);
                }
            }
        } else {
            // An empty or null result still gets an adapter with one placeholder entry asking the
            // user to pick a batch number, so the spinner is never blank; that entry is not added
            // to spinnerData.
            if (t == null) {
                t = new ArrayList<>();
            }
            PorkerBatchProfilesModel model=new PorkerBatchProfilesModel();
            model.setBatchCode("请选择批次号");
            t.add(model);
            spinner.setAdapter(new ArrayAdapter(this,R.layout.item_spinner,t));
        }

    }

    @Override
    public void showErrorMsg(int id, String msg) {
        super.showErrorMsg(id, msg);
        // Any failure clears the shown records and hides the loading view, whichever request
        // failed.
        infoModelList.clear();
        adapter.notifyDataSetChanged();
        showLoadingView(false);

        // only a failure of the batch list load shows the error view
        int hashCode = EventBaseInteractor.pactListDataLoader.class.hashCode();
        // The id is compared with the hash code of the batch-list loader class, so any other id
        // leaves the error view as it is.
        if (id == hashCode) {
            showErrorView(true);
        }
    }

    @Override
    protected IHistoryDrugInfoPresenter initPresenter() {
        return new HistoryDrugInfoPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Shows the care-farmer alerts passed in through the intent, with an empty view when there are
 * none. Tapping an alert, when a jump target is set, records that alert's farmer and contract ids
 * and asks the presenter for the farmer's contracts. The presenter answers through
 * setContractsList, which reads the state saved at tap time (contractId, farmerInfoExData) and
 * opens either the contract entry page or the farmer main page, depending on jumpToPage. Because
 * that state is overwritten on each tap, a reply is always handled against the most recent tap.
 */
package com.brireno.pig.manage.biz.main.warnning.careFarmer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.Gallery2Adapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.farmer.farmermain.FarmerMainActivity;
import com.brireno.pig.manage.biz.parter.data.intopig.IntoPigDetail.IntoPigDetailActivity;
import com.brireno.pig.manage.data.modelv1.alertinfo.CareFarmerAlertInfo;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractListRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.IAppState;

import java.util.ArrayList;
import java.util.List;

public class ShowFarmerActivity extends AppBaseActivity<IShowFarmerPresenter> implements IShowFarmerView {
    private static final String TAG = "ShowFarmerActivity";
    ListView listView;

    LinearLayout ll_dhhData;

    Toolbar toolbarWarning;

    private Gallery2Adapter gallery2Adapter;
    private String farmerId;
    private String contractId;
    private FarmerInfoExData farmerInfoExData;
    private ArrayList<FarmerInfoExData> farmers;
    /**
     * Replaced in initView by the intent's value, which falls back to TYPE_LEADER, not to this
     * default, when the extra is absent.
     */
    private int searchType=ISConstants.TYPE_ADMIN;
    /**
     * Read from the "jumpToPage" extra and defaulting to 0; with 0, or any value other than 1 or
     * 2, no click listener is attached and taps do nothing.
     */
    private int jumpToPage;
    /**
     * Created here so initView can addAll into it; the same list is handed to the adapter and
     * indexed by click position.
     */
    private ArrayList<CareFarmerAlertInfo> mDatas=new ArrayList<>();
    private ContractsModel contractsModel;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_show_farmer);
        farmers = getIntent().getParcelableArrayListExtra("farmer");
        // An intent without this extra is treated as a leader search, not an admin search.
        searchType = getIntent().getIntExtra(ISConstants.SEARCHTYPE, ISConstants.TYPE_LEADER);
        jumpToPage = getIntent().getIntExtra("jumpToPage", 0);
        String title=getIntent().getStringExtra("title");
        toolbarWarning.setTitle(title);
        toolbarWarning.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbarWarning);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The alerts are copied only when the extra exists; otherwise mDatas stays empty and the
        // empty view below is shown.
        if (getIntent().getParcelableArrayListExtra("mDatas")!=null) {
            ArrayList<CareFarmerAlertInfo> alertInfo = getIntent().getParcelableArrayListExtra("mDatas");
            mDatas.addAll(alertInfo);
        }
        // The empty view is added to the data container, but the list adapter is still set further
        // down, just with no rows.
        if (mDatas==null||mDatas.size()==0){
            ll_dhhData.addView(new EmptyView(getContext()).contentView);
        }
        gallery2Adapter = new Gallery2Adapter(getContext(), mDatas, jumpToPage);
        // Both jump targets install the same tap handling; which page opens is decided later, in
        // setContractsList.
        if (jumpToPage==ISConstants.JUMP_TO_PAGE1){
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes mDatas directly, which matches the rows because the
                    // adapter was built over this same list.
                    if (mDatas.get(position) != null) {
                        toJinMiao(mDatas.get(position));
                    }
                }
            });
        }else if (jumpToPage==ISConstants.JUMP_TO_PAGE2){
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (mDatas.get(position) != null) {
                        toJinMiao(mDatas.get(position));
                    }
                }
            });
        }
        listView.setAdapter(gallery2Adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen, and the item is still passed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            closed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected IShowFarmerPresenter initPresenter() {
        return new ShowFarmerPresenter();
    }

    /**
     * Saves the tapped alert's farmer and contract ids in fields, looks up the full farmer record,
     * then starts the contract-list load. The navigation itself happens only when the presenter
     * calls setContractsList back.
     */
    private void toJinMiao(CareFarmerAlertInfo carefarmerAlertInfo){
        if (carefarmerAlertInfo!=null){
            farmerId=carefarmerAlertInfo.getFarmerId();
            contractId=carefarmerAlertInfo.getContractsId();
            farmerInfoExData = getFarmer(farmerId);
            if (carefarmerAlertInfo!=null){
                //根据养户id获取养户合同列表
                FarmerContractListRequest farmerContractListRequest=new FarmerContractListRequest();
                farmerContractListRequest.setFarmerId(farmerId);
                getPresenter().loadContractList(farmerContractListRequest);
            }
        }
    }

    /**
     * Linear search of the farmers passed in the intent by uid. If that list is missing, empty or
     * has no match, it returns a new record carrying only the uid. For example, with farmers A and
     * B, the id of B returns B's record, and an id C returns a fresh object whose uid is C.
     */
    private FarmerInfoExData getFarmer(String farmerId) {
        FarmerInfoExData farmerInfoExData;
        if (farmers != null && farmers.size() > 0) {
            for (FarmerInfoExData farmerInfo : farmers) {
                if (farmerInfo.getUid().equals(farmerId)) {
                    farmerInfoExData = farmerInfo;
                    return farmerInfoExData;
                }
            }
        }
        farmerInfoExData = new FarmerInfoExData();
        farmerInfoExData.setUid(farmerId);
        return farmerInfoExData;
    }

    @Override
    public void setContractsList(List<ContractsModel> body) {
        // A null or empty contract list ends the handling here, so the tap has no visible effect.
        if (body!=null&&body.size()>0){
            // Cleared first so a contract matched on an earlier tap can't be reused for this one.
            this.contractsModel=null;
            // The loop does not stop at the first match, so if several contracts share the uid,
            // the last one wins.
            for (ContractsModel contractsModel :body){
                if (contractId.equals(contractsModel.getUid())){
                    this.contractsModel=contractsModel;
                }
            }


            // Page 1 needs a contract matching the tapped alert and a farmer not flagged as
            // blacklisted. It then opens the contract entry screen with the search type, the
            // contract under "pactInfo" and the farmer.
            if (jumpToPage==ISConstants.JUMP_TO_PAGE1){
                if (this.contractsModel==null){
                    return;
                }
                // A blacklisted farmer gets a message saying contract entry is forbidden, and no
                // screen opens.
                if (farmerInfoExData.isBlacklistForbidFlag()) {
                    showMsg("黑名单养户禁止录入合同");
                    return;
                }

                Intent intent = new Intent();
                intent.setClass(this, IntoPigDetailActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putInt(ISConstants.SEARCHTYPE, searchType);
                mBundle.putParcelable("pactInfo", this.contractsModel);
                mBundle.putParcelable("farmer", farmerInfoExData);
                intent.putExtras(mBundle);

                startActivity(intent);
            }else if (jumpToPage==ISConstants.JUMP_TO_PAGE2){
                Intent intent = new Intent(this, FarmerMainActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putInt(ISConstants.SEARCHTYPE, searchType);
                mBundle.putParcelable("farmer", farmerInfoExData);
                intent.putExtras(mBundle);
                // The farmer is stored as the app-wide current farmer before the next screen
                // starts.
                IAppState.Factory.build().setCurrentFarmer(farmerInfoExData);
                startActivity(intent);
            }


        }
    }

}

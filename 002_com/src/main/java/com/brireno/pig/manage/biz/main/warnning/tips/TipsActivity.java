package com.brireno.pig.manage.biz.main.warnning.tips;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.TipsAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.history.checkinfo.HistoryCheckInfoActivity;
import com.brireno.pig.manage.biz.parter.data.feeding.FeedActivity;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertInfo;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerContractListRequest;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.warning.WarningDto;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.IAppState;

import java.util.ArrayList;
import java.util.List;

public class TipsActivity extends AppBaseActivity<ITipsPresenter> implements ITipsView,TipsAdapter.IClickListenerWithItem {


    Toolbar toolbarWarning;
    LinearLayout ll_warningData;
    ListView lvTips;
    /**
     * Defaults to 1. Only type 1 makes rows tappable and takes the org id from the login's
     * organisation rather than from its role model.
     */
    private int searchType = 1; //查询类型
    private static final String TAG = "TipsActivity";
    private TipsAdapter tipsAdapter;
    private ArrayList<FarmerEventAlertInfo> data = new ArrayList<>();
    /**
     * Sent with every acknowledgement. It stays null when no login is stored, and onItemDoOk then
     * refuses to save.
     */
    private String orgId;
    private String doType1=  "toDetail";
    private String doType2=  "toEdit";
    /**
     * These fields and the three below are set by toXunChang or toPanDian and read later in
     * setContractsList, so they carry state across the asynchronous contract load. A second tap
     * before the reply arrives overwrites them.
     */
    private String batchId;
    private String batchCode;
    private String farmerId;
    private String contractId;
    private ContractsModel contractsModel;
    private FarmerInfoExData farmerInfoExData;
    private String currentWtype;//当前的类型
    @Override
    protected void initView() {

        setContentView(R.layout.activity_tips);
        if(getIntent()!=null){
            // A missing extra also yields 1.
            searchType =getIntent().getIntExtra("searchType",1);
        }
        String title = getIntent().getStringExtra("title");
        // The list comes from shared app state, not from the Intent. addAll copies the element
        // references, so showDoMsg later flags the same objects.
        List<FarmerEventAlertInfo> mDatas =  IAppState.Factory.build().getFarmerEventAlertInfo();
        data.addAll(mDatas);
        LoginInfo login = IAppState.Factory.build().getLoginInfo();
        if(login!=null){
            // Type 1 uses the organisation uid and falls back to an empty string, which onItemDoOk
            // treats like a missing id. Other types use the role model's org id and leave orgId
            // null when there is no role model.
            if(searchType == 1){
                orgId = login.getOrganize(this)==null?"":login.getOrganize(this).getUid();
            }else {
                OrgRolesModel orgRolesModel = login.getOrgRolesModel(this);
                if(orgRolesModel!=null){
                    orgId = orgRolesModel.getOrgId();
                }
            }
        }
        // Two empty views are in play: this one is added to the container once if the list starts
        // empty, and a second one is given to the ListView below as its empty view.
        if(this.data==null || this.data.size() == 0){
            ll_warningData.addView(new EmptyView(getContext()).contentView);
        }
        toolbarWarning.setTitle(title);
        toolbarWarning.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbarWarning);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The adapter also receives searchType. This activity is its listener, so per-row
        // acknowledge taps arrive in onItemDoOk.
        tipsAdapter = new TipsAdapter(this, data,searchType);
        tipsAdapter.setiClickListenerWithItem(this);
        tipsAdapter.notifyDataSetChanged();
        // Rows respond to taps only for search type 1.
        if(searchType == 1){
            lvTips.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if(data.get(position) != null){
                        // Action codes 0002 and 0003 route with the detail tag and 0004 with the
                        // edit tag. Any other code does nothing on tap.
                        if(data.get(position).getActionTypeCode().equals("farmer_warning_action_type_0002") || data.get(position).getActionTypeCode().equals("farmer_warning_action_type_0003")){
                            toDo(position,doType1);
                        }else if(data.get(position).getActionTypeCode().equals("farmer_warning_action_type_0004")){//去编辑
                            toDo(position,doType2);
                        }
                    }
                }
            });
        }
        lvTips.setEmptyView(new EmptyView(getContext()).contentView);
        lvTips.setAdapter(tipsAdapter);
    }

    @Override
    protected ITipsPresenter initPresenter() {
        return new TipsPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            closed();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Override
    public void setAllWarningInfo(List<FarmerEventAlertInfo> mDatas) {


    }

    /**
     * setContractsList reads this to decide which activity to open.
     */
    public String getCurrentWtype() {
        return currentWtype;
    }

    public void setCurrentWtype(String currentWtype) {
        this.currentWtype = currentWtype;
    }

    /**
     * Every listed type code sets currentWtype. Only 2003 and 3001 go on to toXunChang, and only
     * 3006 and 3007 go on to toPanDian; the other codes stop after setting the type. A code that
     * is not listed leaves currentWtype unchanged. For example, a row with action 0004 and type
     * 3006 sets currentWtype to 3006 and then calls toPanDian.
     */
    private void toDo(int postion,String type){
        FarmerEventAlertInfo bean = data.get(postion);
        if(bean!=null){
            switch (bean.getTypeCode()){
                case "farmer_warning_type_2003":
                    setCurrentWtype("farmer_warning_type_2003");
                    if(doType1.equals(type)){

                    }else if(doType2.equals(type)){

                    }
                    toXunChang(bean);
                    break;
                case "farmer_warning_type_2004":
                    setCurrentWtype("farmer_warning_type_2004");
                    if(doType1.equals(type)){

                    }else if(doType2.equals(type)){

                    }
                    break;
                case "farmer_warning_type_2005":
                    setCurrentWtype("farmer_warning_type_2005");
                    if(doType1.equals(type)){

                    }else if(doType2.equals(type)){

                    }
                    break;
                case "farmer_warning_type_2006":
                    setCurrentWtype("farmer_warning_type_2006");
                    if(doType1.equals(type)){

                    }else if(doType2.equals(type)){

                    }
                    break;
                case "farmer_warning_type_2007":
                    setCurrentWtype("farmer_warning_type_2007");
                    if(doType1.equals(type)){

                    }else if(doType2.equals(type)){

                    }
                    break;
                case "farmer_warning_type_3001":
                    setCurrentWtype("farmer_warning_type_3001");
                    if(doType1.equals(type)){

                    }else if(doType2.equals(type)){

                    }
                    toXunChang(bean);
                    break;
                case "farmer_warning_type_3002":
                    setCurrentWtype("farmer_warning_type_3002");
                    if(doType1.equals(type)){

                    }else if(doType2.equals(type)){

                    }
                    break;
                case "farmer_warning_type_3003":
                    setCurrentWtype("farmer_warning_type_3003");
                    if(doType1.equals(type)){

                    }else if(doType2.equals(type)){

                    }
                    break;
                case "farmer_warning_type_3004":
                    setCurrentWtype("farmer_warning_type_3004");
                    if(doType1.equals(type)){

                    }else if(doType2.equals(type)){

                    }
                    break;
                case "farmer_warning_type_3005":
                    setCurrentWtype("farmer_warning_type_3005");
                    if(doType1.equals(type)){

                    }else if(doType2.equals(type)){

                    }
                    break;
                case "farmer_warning_type_3006":
                    setCurrentWtype("farmer_warning_type_3006");
                    if(doType1.equals(type)){

                    }else if(doType2.equals(type)){

                    }
                    toPanDian(bean);
                    break;
                case "farmer_warning_type_3007":
                    setCurrentWtype("farmer_warning_type_3007");
                    if(doType1.equals(type)){

                    }else if(doType2.equals(type)){

                    }
                    toPanDian(bean);
                    break;
                case "farmer_warning_type_3008":
                    setCurrentWtype("farmer_warning_type_3008");
                    if(doType1.equals(type)){

                    }else if(doType2.equals(type)){

                    }
                    break;
            }
        }
    }

    /**
     * Stores the alert's batch id, batch code, farmer id and contract id, together with the
     * matching farmer record, then requests that farmer's contracts. No screen opens here; that
     * happens only when setContractsList receives the reply.
     */
    private void toXunChang(FarmerEventAlertInfo bean) {
        if(bean!=null){
            batchId = bean.getBatchId();
            batchCode = bean.getBatchCode();
            farmerId = bean.getFarmerId();
            contractId = bean.getContractId();
            farmerInfoExData = getFarmer(farmerId);
            if(bean!=null){
                // Only the farmer id goes into the request. The stored contractId is matched
                // against the reply afterwards.
                FarmerContractListRequest bodys = new FarmerContractListRequest();
                bodys.setFarmerId(farmerId);
                getPresenter().loadContractList(bodys);

            }

        }
    }
    private void toPanDian(FarmerEventAlertInfo bean) {
        if(bean!=null){
            batchId = bean.getBatchId();
            batchCode = bean.getBatchCode();
            farmerId = bean.getFarmerId();
            contractId = bean.getContractId();
            farmerInfoExData = getFarmer(farmerId);
            if(bean!=null){
                FarmerContractListRequest bodys = new FarmerContractListRequest();
                bodys.setFarmerId(farmerId);
                getPresenter().loadContractList(bodys);

            }

        }
    }

    /**
     * Searches the Intent's "farmer" list in order for the entry whose uid equals farmerId. It
     * returns null when the extra is missing or empty or has no match, and that null is then sent
     * on as the "farmer" parcelable. For example, with a list whose uids are A and B, a farmerId
     * of B returns the second entry.
     */
    private FarmerInfoExData getFarmer(String farmerId) {
        if (getIntent().getParcelableArrayListExtra("farmer") != null) {
            ArrayList<FarmerInfoExData> data = getIntent().getParcelableArrayListExtra("farmer");
            if(data != null && data.size()>0){
                for (FarmerInfoExData bean:data){
                    if(bean.getUid().equals(farmerId)){
                        return bean;
                    }
                }
            }

        }
        return null;
    }

    /**
     * Picks the contract whose uid equals the stored contractId and keeps the last match if
     * several share it. If none match, nothing opens. A null or empty list opens nothing.
     */
    @Override
    public void setContractsList(List<ContractsModel> data) {
        if(data != null && data.size() > 0 ){
            contractsModel = null;
            for (ContractsModel bean :data){
                if(contractId.equals(bean.getUid())){
                    contractsModel = bean;
                }
            }
            if(contractsModel == null){
                return;
            }
            // Types 3006 and 3007 open the history check screen and 2003 and 3001 open the feeding
            // screen, both with the same extras. Any other currentWtype value opens nothing.
            if(getCurrentWtype().equals("farmer_warning_type_3006")||getCurrentWtype().equals("farmer_warning_type_3007")){
                Intent intent = new Intent(this,HistoryCheckInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("pactInfo",contractsModel);
                bundle.putParcelable("farmer",farmerInfoExData);
                intent.putExtra("batchId",batchId);
                intent.putExtra("batchCode",batchCode);
                intent.putExtra("underway","underway");
                intent.putExtras(bundle);
                startActivity(intent);
            }else if(getCurrentWtype().equals("farmer_warning_type_2003")||getCurrentWtype().equals("farmer_warning_type_3001")){//去喂料页面
                Intent intent = new Intent(this,FeedActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("pactInfo",contractsModel);
                bundle.putParcelable("farmer",farmerInfoExData);
                intent.putExtra("batchId",batchId);
                intent.putExtra("batchCode",batchCode);
                intent.putExtra("underway","underway");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    /**
     * Runs after an acknowledgement is saved. It calls setUpdate(true), shows the message, sets
     * the read flag on every listed item whose uid equals the given uid, and redraws the list.
     */
    @Override
    public void showDoMsg(String msg,String uid) {
        setUpdate(true);
        showMsg(msg);
        for (FarmerEventAlertInfo bean:data){
            if(uid.equals(bean.getUid())){
                bean.setReadFlag(true);
            }
        }
        tipsAdapter.notifyDataSetChanged();
    }

    /**
     * Returns immediately when the list is null or empty. Otherwise position must be a valid index
     * into data.
     */
    @Override
    public void onItemDoOk(int position) {
        if(data!=null && data.size()>0){

        }else{
            return;
        }
        // An empty or null orgId shows a message asking the user to log in again or contact an
        // administrator, and saveIKnow is not called.
        if(!TextUtils.isEmpty(orgId)){
            WarningDto warningDto  = new WarningDto();
            // Only the alert uid and the org id go into the request.
            warningDto.setUid(data.get(position).getUid());
            warningDto.setOrgId(orgId);
            getPresenter().saveIKnow(warningDto);
        }else{
            showMsg("组织ID为空,请重新登陆或者联系管理员.");
        }
    }


}

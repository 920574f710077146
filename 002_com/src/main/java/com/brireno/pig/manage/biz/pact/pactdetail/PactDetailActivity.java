/*
 * Shows one contract's details for a farmer, and lets the user edit or delete it. onCreate reads
 * the farmer, the contract and a state flag from the intent, then requests the contract pig types.
 * setPigType stores them and only then loads the contract detail, so the detail always arrives
 * after the types that getType needs. setPactDetail builds a one-row adapter whose callbacks
 * resolve fit and pig type names, open the edit screen for a result, or confirm a delete. A
 * returned edit reloads the detail, a confirmed delete closes the screen, and Up navigation
 * returns the award date to the caller.
 */
package com.brireno.pig.manage.biz.pact.pactdetail;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.PactDetailAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.pact.PactActivity;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrganizeModel;
import com.brireno.pig.manage.data.modelv1.farmer.ContractFeedDaysData;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.farmer.ResultContractsModel;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.IAppState;
import com.torradex.app.basic.androidboot.utils.AlertMsg;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PactDetailActivity extends AppBaseActivity<IPactDetailPresenter> implements IPactDetailView {
    private static final String TAG = "PactDetailActivity";

    /**
     * Event type code sent in the delete request to mark the deleted event as a contract.
     */
    private static final Integer EVENT_PACT_ID = 10;  //合同
    private ContractsModel contract;
    private String state;
    /**
     * Passed to the adapter. It is true unless the launching intent carried "underway" as the
     * state.
     */
    private boolean isShow;
    private static final String INENT_STATE_UNDERWAY = "underway";
    private FarmerInfoExData farmer;
    //可以编辑当前合同相关信息
    public static final String INTENT_PACTDETAIL = "pactdetail";
    public static final int REQUEST_EDIT_PACT = 1;
    //查询猪类型用的字典集
    private List<DataDefineData> fitTypes = new ArrayList<>();
    //合同猪类型
    private List<ContractFeedDaysData> pigTypes = new ArrayList<>();

    /**
     * Award date of the most recently loaded contract. It goes back to the caller on Up navigation
     * and stays null until a non-null detail has loaded.
     */
    private Date qiandingDate;
    Toolbar toolbarPactDetail;
    RecyclerView rvPactDetail;
    PactDetailAdapter pactDetailAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pact_detail);
        // Reads contract, which onCreate assigns from the intent before it calls super.onCreate.
        toolbarPactDetail.setTitle(String.format("%1$s的合同详情",contract.getContractBatchCode()));
        toolbarPactDetail.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbarPactDetail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    @Override
    protected IPactDetailPresenter initPresenter() {
        return new PactDetailPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation returns the award date with RESULT_OK and finishes, and the base handler
        // still runs afterwards.
        if (item.getItemId() == android.R.id.home) {
            Intent intent=new Intent();
            intent.putExtra("qiandingDate",qiandingDate);
            setResult(RESULT_OK,intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras are read before super.onCreate so that farmer and contract are already set
        // when the base setup runs.
        farmer = getIntent().getParcelableExtra("farmer");
        contract = getIntent().getParcelableExtra("ContractId");
        // The key and the expected value are both "underway". If the state is missing or
        // different, isShow becomes true.
        state=getIntent().getStringExtra(INENT_STATE_UNDERWAY);
        if(!"underway".equals(state)){
             isShow=true;
        }
        LoginInfo user=IAppState.Factory.build().getLoginInfo();
        fitTypes=IAppState.Factory.build().getYoungPigType();
        OrganizeModel organizeModel =user.getOrganize(this);
        // A missing organization becomes an empty string rather than null in the pig type request.
        String organizeId=organizeModel==null?"":organizeModel.getUid();
        String tenantId=user.getTenantId();
        super.onCreate(savedInstanceState);
        // The loading view is hidden again in setPactDetail or showErrorMsg.
        showLoadingView(true);
        getPresenter().getPigType(tenantId,organizeId, farmer.getUid());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the edit screen reloads. setUpdate(true) marks this
        // screen's data as changed.
        if (resultCode == RESULT_OK && requestCode == REQUEST_EDIT_PACT) {
            //本activity要更新数据
            setUpdate(true);
            getContractDetail();
        }
    }

    @Override
    public void setPigType(List<ContractFeedDaysData> data) {
        // The types are stored before the detail load starts, because the adapter's setPigType
        // callback looks names up in pigTypes through getType.
        this.pigTypes = data;
        getContractDetail();
    }

    private void getContractDetail() {
        getPresenter().getContractDetail(contract.getFarmerId(), contract.getUid());
    }

    @Override
    public void setPactDetail(ResultContractsModel data) {
        showLoadingView(false);
        // The adapter always gets a one-element list, and that element is null when data was null.
        final List<ResultContractsModel> list=new ArrayList<>();
        list.add(data);
        if(data!=null){
            qiandingDate=data.getContractInfo().getContractAwardDate();
        }
        rvPactDetail.setLayoutManager(new LinearLayoutManager(PactDetailActivity.this));
        pactDetailAdapter=new PactDetailAdapter(this, list,farmer, isShow, new PactDetailAdapter.CallBackPact() {
            @Override
            public String setFitType(String fitType) {
                return getFit(fitType);
            }

            @Override
            public String setPigType(String pigType) {
                return getType(pigType);
            }
        });
        //设置是否开启电子签章功能
        pactDetailAdapter.setEsign_switch_open(Constants.ESIGN_SWITCH_OPEN);
        pactDetailAdapter.setOnItemClickListenr(new PactDetailAdapter.OnItemClickListenr() {
            @Override
            public void onClick(int position,ResultContractsModel model) {
                Intent intent=new Intent(PactDetailActivity.this,PactActivity.class);
                intent.putExtra(INTENT_PACTDETAIL,model);
                intent.putExtra("farmer",farmer);
                startActivityForResult(intent,REQUEST_EDIT_PACT);
            }

            @Override
            public void onDeleteClick(final int position) {
                AlertMsg alertMsg=new AlertMsg();
                alertMsg.setContent("确定删除该记录？");
                alertMsg.setTitle("系统提示");
                alertMsg.setOnNegativeClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,  int which) {
                        dialog.dismiss();
                    }
                });
                alertMsg.setOnPositiveClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,int which) {
                        DeleteEevntDto dto=new DeleteEevntDto();
                        dto.setEventType(EVENT_PACT_ID);
                        // The deleted event id is the uid of the contract info in the row at the
                        // clicked position. The request is only sent after the user confirms the
                        // dialog.
                        dto.setEventId(list.get(position).getContractInfo().getUid());
                        getPresenter().deletePactEvent(dto);
                    }
                });
                showAlertMsg(alertMsg);
            }
        });

        rvPactDetail.setAdapter(pactDetailAdapter);
    }

    @Override
    public void commitSuccess() {
        // After a successful delete, the screen marks its data as changed, shows a message and
        // closes.
        setUpdate(true);
        showMsg("删除成功");
        closed();
    }

    @Override
    public void showErrorMsg(int code, String msg) {
        super.showErrorMsg(code, msg);
        // Hides the loading view on any reported error so it does not stay on screen after a
        // failed load.
        showLoadingView(false);
    }
    /**
     * 通过id查找合同类型对应的name
     * */
    private String getFit(String fit) {
        // Scans fitTypes in order and returns the ddName of the first entry whose uid equals fit,
        // or null when nothing matches.
        for(DataDefineData d:fitTypes){
            if(fit.equals(d.getUid())){
                return d.getDdName();
            }
        }
        return null;
    }
    /**
     * 通过id查找合同猪类型对应的name
     * */
    private String getType(String type) {
        // Same lookup against pigTypes. Any exception during the scan, such as a null type with a
        // non-empty list, ends in null, just as when no entry matches.
        try{
            for(ContractFeedDaysData d:pigTypes){
                if(type.equals(d.getUid())){
                    return d.getDdName();
                }
            }
        }catch (Exception e){
        }
        return null;
    }

    @Override
    public void setEsignSwitch(Boolean esign) {
    }
}

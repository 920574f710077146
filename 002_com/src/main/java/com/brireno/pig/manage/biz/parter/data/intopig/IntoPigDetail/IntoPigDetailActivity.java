/*
 * Shows and edits the piglet stocking records of one contract, grouped by batch. initView reads
 * the login info and the intent extras, and fills a spinner with a placeholder batch. onCreate
 * asks the presenter for the contract's batches, the pending stocking alerts and whether a note is
 * required. The presenter answers through setPiciDetail, setWarningInfo and setNeedNoteStatus.
 * Choosing a real batch calls loaddata, whose answer reaches setIntoPigDetail, where each row's
 * callbacks open entry, report, web, PDF or delete flows. Results from child screens, a successful
 * delete and a cancelled e-sign reload the rows or the batches. A dialog splits a record's head
 * count and weight between A and B grades before sending an update.
 */
package com.brireno.pig.manage.biz.parter.data.intopig.IntoPigDetail;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v3.CustomDialog;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.IntoPigDetailAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.biz.parter.data.intopig.IntoPigActivity;
import com.brireno.pig.manage.biz.parter.data.intopig.PigpenIntoPig.PigpenIntoPigActivity;
import com.brireno.pig.manage.biz.parter.data.materielRequest.LocalPdfViewerActivity;
import com.brireno.pig.manage.biz.parter.data.smartpigIntoNew.SmartPigIntoActivity;
import com.brireno.pig.manage.biz.replyQuestion.ReplyFarmerQuestionActivity;
import com.brireno.pig.manage.biz.resultQuestion.ResultFarmerQuestionActivity;
import com.brireno.pig.manage.biz.web.WebCommonActivity;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.RolesModel;
import com.brireno.pig.manage.data.modelv1.SmartPigIntoInfo;
import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertDto;
import com.brireno.pig.manage.data.modelv1.alertinfo.FarmerEventAlertInfo;
import com.brireno.pig.manage.data.modelv1.event.GetStatusInfo;
import com.brireno.pig.manage.data.modelv1.event.intopig.FarmerReceiveDetailsModel;
import com.brireno.pig.manage.data.modelv1.event.intopig.FarmerReceivePigletsExModel;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.request.UpdateFarmerReceivePigletDetailsRequestDto;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.DialogUtils;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.InputFilterMinMax;
import com.torradex.app.basic.androidboot.utils.AlertMsg;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

//进苗详情 用于更新进猪信息
public class IntoPigDetailActivity extends AppBaseActivity<IIntoPigDetailPresenter> implements IIntoPigDetailView {
    /**
     * Read from the "searchType" extra with a default of 1. The value 2 turns editing off and
     * hides the add area. The field named searchType is separate: it stays 1 and goes only into
     * the alert query.
     */
    private int intentType = 1;// 1编辑2查看
    @BindView(R.id.toolbar_intopig_detail)
    Toolbar toolbarIntopigDetail;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.rl_batch_title)
    RelativeLayout rl_batch_title;
    @BindView(R.id.rv_intopig_detail)
    RecyclerView rvIntopigDetail;
    @BindView(R.id.rl_add_intopig)
    RelativeLayout llAddIntopig;
    @BindView(R.id.rl_addNewIntoPig)
    RelativeLayout llAddNewIntoPig;
    @BindView(R.id.ll_addIntoPig)
    LinearLayout ll_addIntoPig;
    @BindView(R.id.ll_weanInfo)
    LinearLayout llWeanInfo;
    @BindView(R.id.tv_smartPigCount)
    TextView tvSmartPigCount;

    /**
     * Backed by the batchInfos list itself, so clearing or filling that list changes what the
     * spinner shows once the adapter is set again.
     */
    private ArrayAdapter<PorkerBatchProfilesModel> spinnerAdapter;
    /**
     * Starts with a single placeholder entry whose uid is null, and the selection listener ignores
     * that entry.
     */
    private List<PorkerBatchProfilesModel> batchInfos = new ArrayList<>();
    /**
     * Uid of the batch picked in the spinner. loaddata always queries with it, so it stays null
     * until a real batch is selected.
     */
    private String batchId;
    private String contractId;
    private static final String TAG = "IntoPigDetailActivity";
    private static final String INTENT_INTOPIGDETAIL = "intopigdetail";
    /**
     * Passed to the adapter only when rows are built. A later change takes effect on the next
     * setIntoPigDetail.
     */
    private boolean isEdit = true;//进苗记录是否可编辑
    /**
     * Blocks repeated delete requests. It is cleared when a delete is confirmed and set back to
     * true only in setError.
     */
    private boolean submit = true;//是否可以提交
    /**
     * Result code for editing a single row. An OK result reloads only the rows of the current
     * batch.
     */
    public static final int REQUEST_UPDATE_INTOPIG = 1;
    /**
     * Result code for new entries and for the automatic-order screen. An OK result reloads the
     * batches and the pending alerts.
     */
    public static final int REQUEST_UPDATE_INTOPIG_PICI = 2;
    /**
     * Event type sent with every delete request from this screen.
     */
    private static final Integer EVENT_INTOPIG_ID = 1;//进苗事件固定ID
    public FarmerReceivePigletsExModel currentfarmerReceivePigletsExModel;//当前操作行

    /**
     * Sent as the search type of the alert query. No code in this class changes it.
     */
    private int searchType = 1;// 查询类型
    private ContractsModel contracts;

    /**
     * Every load asks for page 1 with this size, so one request fetches up to 800 rows for a
     * batch.
     */
    private static final int PAGE_SIZE = 800;
    /**
     * Batch uid passed in by the caller. setPiciDetail uses it to preselect the matching spinner
     * entry.
     */
    private String batchId1;//传入的批次,需要在批次列表中将此批次选中
    /**
     * Copy of batchId taken on each real selection and sent as the "BATCHID" extra to the entry
     * screens. It stays null before any selection.
     */
    private String intentBatchId;//传给进苗页面的批次

    private String tenantId;
    private String userId;
    private String organizeId;
    /**
     * Sum of the total quantities in this farmer's pending alerts. Any positive value blocks
     * toIntoPig and toNewIntoPig.
     */
    private int smartPigCount = 0;                                              //待确认的慧养猪进苗头数
    /**
     * Rebuilt on every non-empty alert list and handed to SmartPigIntoActivity when the banner is
     * tapped.
     */
    ArrayList<SmartPigIntoInfo> smartPigIntoInfos;                              //自动进苗单的信息
    /**
     * Result code for the report reply screen. An OK result reloads the rows.
     */
    private static final int WARNNIGFARMERINFO_RESULT = 889;//质检报告回复结果
    /**
     * Set from setNeedNoteStatus. Only toNewIntoPig consults it, to require a reason before
     * opening the entry screen.
     */
    private boolean isNeedNoteWindow = false;                        //农户添加是否需要填写说明备注
    /**
     * Farmer passed in the intent. It decides the pen-based or plain entry screen, filters the
     * alerts and names the PDF title.
     */
    private FarmerInfoExData farmer;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_into_pig_detail);
        // userId and tenantId stay null when no login info exists. The alert query later sends
        // them as they are.
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        if (loginInfo != null) {
            userId = loginInfo.getUid();
            tenantId = loginInfo.getTenantId();
        }
        // Falls back to an empty organize id when the login has no organize.
        organizeId = loginInfo.getOrganize(this) == null ? "" : loginInfo.getOrganize(this).getUid();
        batchId1 = getIntent().getStringExtra("batchId");
        // The "pactInfo" extra must be present: the next lines and initToolbar read it without a
        // null check.
        contracts = getIntent().getParcelableExtra("pactInfo");
        farmer = getIntent().getParcelableExtra("farmer");
        // A contract without a uid gets the fixed id "000", so the presenter never receives a null
        // contract id.
        if (contracts.getUid() == null) {
            contractId = "000";
        } else {
            contractId = contracts.getUid();
        }

        intentType = getIntent().getIntExtra("searchType", 1);
        String intoPigHistory = getIntent().getStringExtra("history");

        // Must run after contracts is read, because the toolbar title uses its batch code.
        initToolbar();

        // A "history" extra or intentType 2 each make the screen read-only, and both also hide the
        // add area.
        if ("history".equals(intoPigHistory)) {//表示此界历史记录则不可编辑
            isEdit = false;
            ll_addIntoPig.setVisibility(View.GONE);
        }
        if (intentType == 2) {//界面影藏
            isEdit = false;
            ll_addIntoPig.setVisibility(View.GONE);
        }
        //判断用户是否是免费用户(免费用户没有录入进猪的权限)
        boolean flag = false;
        List<RolesModel> rs = IAppState.Factory.build().getLoginInfo().getRoles();
        for (RolesModel r : rs
        ) {
            if (r.getUid().equals("71be805f-54ee-11e8-bc47-000c29155bcb")) {
                flag = true;
                break;
            }
        }
        if (flag) {
            ll_addIntoPig.setVisibility(View.GONE);
        }
        {
            // The placeholder stays in the spinner until setPiciDetail replaces it with a
            // non-empty batch list.
            PorkerBatchProfilesModel porkerBatchProfilesModel = new PorkerBatchProfilesModel();
            porkerBatchProfilesModel.setBatchCode("请选择批次");
            batchInfos.add(porkerBatchProfilesModel);
            spinnerAdapter = new ArrayAdapter<PorkerBatchProfilesModel>(IntoPigDetailActivity.this, R.layout.item_spinner_into, batchInfos);
            spinner.setAdapter(spinnerAdapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // A selection without a uid, such as the placeholder, changes nothing.
                    // Otherwise batchId is set before loaddata, because loaddata reads it.
                    PorkerBatchProfilesModel porkerBatchProfilesModel = (PorkerBatchProfilesModel) parent.getAdapter().getItem(position);
                    if (porkerBatchProfilesModel.getUid() != null) {
                        batchId = porkerBatchProfilesModel.getUid();
                        loaddata(1, PAGE_SIZE);
                        intentBatchId = batchId;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

    }

    /**
     * 检查是否有进苗信息待确认
     */
    private void initWarning() {
        // Builds the pending-alert query from the ids stored in initView. The presenter answers
        // through setWarningInfo, and checkNeedNoteInfo answers through setNeedNoteStatus.
        FarmerEventAlertDto farmerEventAlertDto = new FarmerEventAlertDto();
        farmerEventAlertDto.setUserId(userId);
        farmerEventAlertDto.setTenantId(tenantId);
        farmerEventAlertDto.setOrgId(organizeId);
        farmerEventAlertDto.setSearchType(searchType);
        // A fixed type code, passed to the presenter unchanged.
        farmerEventAlertDto.setTypeCode("farmer_warning_type_8001");
        getPresenter().LoadWarningInfo(farmerEventAlertDto);
        getPresenter().checkNeedNoteInfo();//是否需要显示超标建批窗口
    }

    /**
     * 赋予当前界面的toolbar
     */
    private void initToolbar() {
        // The contract batch code goes in front of a fixed suffix. For example, code "B01" gives
        // the title "B01的进苗详情".
        toolbarIntopigDetail.setTitle(String.format("%1$s的进苗详情", contracts.getContractBatchCode()));
        toolbarIntopigDetail.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbarIntopigDetail);
        // The up arrow this enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initStatus() {
        GetStatusInfo getStatusInfo = new GetStatusInfo();
        getStatusInfo.setOrgId(organizeId);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These requests read contractId and the login ids, so they rely on initView having set
        // those fields already.
        getPresenter().getPiciDetail(contractId);
        initWarning();
        initStatus();
    }

    @Override
    protected IIntoPigDetailPresenter initPresenter() {
        return new IntoPigDetailPresenter();
    }

    /**
     * Opens a new stocking entry with TYPE 1. When a note is required, the entry screen opens only
     * after a reason is typed in showNoteWindow.
     */
    public void toNewIntoPig() {
        if (smartPigCount > 0) {
            showMsg("请先处理慧养猪投苗单后，再进行手动投苗...");
            return;
        }
        Intent intent;
        // Farmers with pens enabled use the pen-based entry screen, and all others use the plain
        // one. The same choice is made in toIntoPig and in the row edit callback.
        if (farmer.isEnablePigpen()) {
            intent = new Intent(this, PigpenIntoPigActivity.class);
        } else {
            intent = new Intent(this, IntoPigActivity.class);
        }
        intent.putExtra("farmer", farmer);
        intent.putExtra("ContractId", contracts);
        intent.putExtra("BATCHID", intentBatchId);
        intent.putExtra("TYPE", 1);
        if (isNeedNoteWindow) {
            showNoteWindow(intent);
        } else {
            startActivityForResult(intent, REQUEST_UPDATE_INTOPIG_PICI);
        }

    }

    /**
     * 跳转到进猪录入界面
     */
    public void toIntoPig() {
        // Like toNewIntoPig, but it sends TYPE 2 and never asks for a note. Both are refused while
        // automatic stocking orders are pending.
        if (smartPigCount > 0) {
            showMsg("请先处理慧养猪投苗单后，再进行手动投苗...");
            return;
        }
        Intent intent;
        if (farmer.isEnablePigpen()) {
            intent = new Intent(this, PigpenIntoPigActivity.class);
        } else {
            intent = new Intent(this, IntoPigActivity.class);
        }

        intent.putExtra("farmer", farmer);
        intent.putExtra("ContractId", contracts);
        intent.putExtra("BATCHID", intentBatchId);
        intent.putExtra("TYPE", 2);
        startActivityForResult(intent, REQUEST_UPDATE_INTOPIG_PICI);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // The three request codes are distinct, so at most one of these branches runs for a given
        // result.
        if (requestCode == IntoPigDetailActivity.REQUEST_UPDATE_INTOPIG) {
            setUpdate(true);
            loaddata(1, PAGE_SIZE);//更新进苗记录
        }
        if (requestCode == IntoPigDetailActivity.REQUEST_UPDATE_INTOPIG_PICI) {
            setUpdate(true);
            getPresenter().getPiciDetail(contractId);//更新批次信息
            initWarning(); //更新自动进苗单
        }
        if (requestCode == WARNNIGFARMERINFO_RESULT) {
            setUpdate(true);
            loaddata(1, PAGE_SIZE);//更新进苗记录
        }
    }

    @Override
    public void showErrorMsg(int code, String msg) {
        super.showErrorMsg(code, msg);
        // An error whose message contains "SYS_NO_DATA" is treated as an empty batch: the rows
        // area shows the error view and the add row hides.
        if (msg.contains("SYS_NO_DATA")) {
            setIntoPigDetail(null);
            showErrorView(true);
        }
    }

    /**
     * Rebuilt on each non-empty load. updateSuccess uses it to redraw one row.
     */
    IntoPigDetailAdapter detailAdapter;

    /**
     * 每一项的编辑删除判断可操作状况
     */
    @Override
    public void setIntoPigDetail(final List<FarmerReceivePigletsExModel> pigletsResult) {
        // On a null or empty list the method returns before touching the RecyclerView, after
        // showing the error view and hiding the add row.
        if (pigletsResult == null || pigletsResult.size() == 0) {
            showErrorView(true);
            llAddIntopig.setVisibility(View.GONE);
            return;
        }
        llAddIntopig.setVisibility(View.VISIBLE);
        showErrorView(false);
        // A fresh layout manager and adapter on each load. The callbacks below close over
        // pigletsResult, so every position they receive indexes that list.
        rvIntopigDetail.setLayoutManager(new LinearLayoutManager(this));
        detailAdapter = new IntoPigDetailAdapter(this, pigletsResult, isEdit);
        //列表各项的点击事件
        detailAdapter.setOnImgEditClickListener(new IntoPigDetailAdapter.OnImgEditClickListener() {
            @Override
            public void onClick(int positionlist) {
                Intent intent;

                if (farmer.isEnablePigpen()) {
                    intent = new Intent(IntoPigDetailActivity.this, PigpenIntoPigActivity.class);
                } else {
                    intent = new Intent(IntoPigDetailActivity.this, IntoPigActivity.class);
                }
                intent.putExtra(INTENT_INTOPIGDETAIL, pigletsResult.get(positionlist));
                intent.putExtra("farmer", farmer);
                intent.putExtra("ContractId", contracts);
                startActivityForResult(intent, REQUEST_UPDATE_INTOPIG);
            }

            @Override
            public void onDelectClick(final int positionlist) {
                AlertMsg alertMsg = new AlertMsg();
                // Rows that carry a pig stocking info id get the warning about returning the
                // linked automatic order. Other rows get the plain warning.
                if (TextUtils.isEmpty(pigletsResult.get(positionlist).getPigStockingInfoId())) {
                    alertMsg.setContent("删除进苗记录后,该批次领用的物料将自动转入该养户新批次,确定删除该记录？");
                } else {
                    alertMsg.setContent("删除该进苗记录会退回相应的\n慧养猪投苗单，该批次领用的物料将自动转入该养户新批次,\n您真的要删除吗？");
                }

                alertMsg.setOnNegativeClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alertMsg.setOnPositiveClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the first confirmation sends a request. The presenter reports back
                        // through showDeleteSuccess or setError.
                        if (submit) {//防止重复点击
                            submit = false;
                            DeleteEevntDto dto = new DeleteEevntDto();
                            dto.setEventType(EVENT_INTOPIG_ID);
                            dto.setEventId(pigletsResult.get(positionlist).getUid());
                            getPresenter().deleteIntoPigEvent(dto);
                        }
                    }
                });
                showAlertMsg(alertMsg);
            }

            @Override
            public void onCheckClick(int position) {//点击质检报告进入结果页面
                FarmerReceivePigletsExModel receivePigletsExModel = pigletsResult.get(position);

                Intent intent = new Intent(getContext(), ResultFarmerQuestionActivity.class);

                // The evaluation list is attached only when present. The cast needs the returned
                // list to be an ArrayList of Parcelable items.
                if (receivePigletsExModel.getMessagesEvaluates() != null) {
                    intent.putParcelableArrayListExtra("ChesterwhiteMessagesEvaluatesModels",
                            (ArrayList<? extends Parcelable>) receivePigletsExModel.getMessagesEvaluates());
                }
                intent.putExtra("ChesterwhiteMessageModel", receivePigletsExModel.getChesterwhiteMessage());
                startActivity(intent);


            }

            @Override
            public void onReplyClick(int position) {//质检报告待回复处理事件
                FarmerReceivePigletsExModel receivePigletsExModel = pigletsResult.get(position);

                Intent intent = new Intent(getContext(), ReplyFarmerQuestionActivity.class);
                // Question and result lists are cast and attached without a null check. The screen
                // starts with WARNNIGFARMERINFO_RESULT so a reply reloads the rows.
                intent.putParcelableArrayListExtra("QuestionsModels", (ArrayList<? extends Parcelable>) receivePigletsExModel.getQuestions());
                intent.putParcelableArrayListExtra("QuestionsResultModels", (ArrayList<? extends Parcelable>) receivePigletsExModel.getQuestionsResults());
                intent.putExtra("ChesterwhiteMessageModel", receivePigletsExModel.getChesterwhiteMessage());
                startActivityForResult(intent, IntoPigDetailActivity.WARNNIGFARMERINFO_RESULT);

            }

            @Override
            public void onEditAbClick(int position) {
                FarmerReceivePigletsExModel pigletsExModel = pigletsResult.get(position);
                // The row position is passed through to the update request so updateSuccess can
                // redraw that row.
                showEditABDialog(pigletsExModel, position);
            }

            @Override
            public void onCheckPigClickDoc(int position) {//点击仔猪档案
                FarmerReceivePigletsExModel pigletsExModel = pigletsResult.get(position);
                String farmId = pigletsExModel.getSmartFarmId();
                String batchCode = pigletsExModel.getSmartBatchCode();

                // The placeholders are filled in order with the user token, the batch code and the
                // farm id, and the result is appended to the H5 host.
                String wxUrl = "pages/piglet/record?app=FY_APP&token=%s&batchCode=%s&hideBar=1&farmId=%s";
                wxUrl = String.format(wxUrl, AppUtils.getUserToken(), batchCode, farmId);
                String finalUrl = AppUtils.getWebH5UrlHost() + wxUrl;
                WebCommonActivity.startWebCommonActivity(IntoPigDetailActivity.this, finalUrl, "仔猪档案");
            }

            @Override
            public void onCancelContract(int position) {
                FarmerReceivePigletsExModel receivePigletsExModel = pigletsResult.get(position);
                showCancelContractDialog(receivePigletsExModel);
            }

            @Override
            public void onOpenPdfContract(int position) {
                FarmerReceivePigletsExModel receivePigletsExModel = pigletsResult.get(position);
                // Nothing opens when the row has no confirmation PDF URL. The title is the
                // farmer's user name followed by a fixed suffix.
                if (!TextUtils.isEmpty(receivePigletsExModel.getConfirmPdfUrl())) {
                    //收苗确认单预览
                    LocalPdfViewerActivity.startLocalPdfViewerActivity(IntoPigDetailActivity.this, receivePigletsExModel.getConfirmPdfUrl(), farmer.getUserName() + "的电子单据", true, receivePigletsExModel.getConfirmStatus());
                }
            }
        });
        rvIntopigDetail.setAdapter(detailAdapter);
    }


    /**
     * Confirms before asking the presenter to cancel the row's e-signature. A null row or an empty
     * e-sign uid sends nothing, and success arrives at cancelEsignSuccess.
     */
    private void showCancelContractDialog(FarmerReceivePigletsExModel pigletsExModel) {
        String message = "请确认通知养户取消该单据的电子签？通知发送后不可撤销。";
        DialogUtils.showCancelConfirm(this, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pigletsExModel != null && !TextUtils.isEmpty(pigletsExModel.getConfirmEsignUid())) {
                    //取消电子签
                    getPresenter().cancelEsign(pigletsExModel.getConfirmEsignUid());
                }
            }
        });
    }

    /**
     * 加载所属合同的批次信息
     *
     * @param batchInfos
     */
    @Override
    public void setPiciDetail(List<PorkerBatchProfilesModel> batchInfos) {
        // On an empty list the batch header hides and the placeholder stays, so no rows load for
        // this contract.
        if (batchInfos == null || batchInfos.size() == 0) {
            rl_batch_title.setVisibility(View.GONE);
            return;
        }
        rl_batch_title.setVisibility(View.VISIBLE);
        // Replaces every entry, the placeholder included, with the server list. Setting the
        // adapter again makes the spinner redraw the shared list.
        this.batchInfos.clear();
        this.batchInfos.addAll(batchInfos);
        spinner.setAdapter(spinnerAdapter);
        // The loop does not stop at a match, so if several entries share batchId1 the last one is
        // selected. A null or unmatched batchId1 selects nothing explicitly.
        for (int i = 0; i < this.batchInfos.size(); i++) {
            if (batchId1 != null && batchId1.equals(this.batchInfos.get(i).getUid())) {
                spinner.setSelection(i);
            }
        }
    }

    @Override
    public void showDeleteSuccess() {
        showMsg("删除成功");
        setUpdate(true);
        getPresenter().getPiciDetail(contractId);
        loaddata(1, PAGE_SIZE);//删除之后更新UI
    }

    @Override
    public void setError() {
        // Re-enables deletion after a failed request so the user can confirm again.
        this.submit = true;
    }


    /**
     * 进苗相关待办事项
     *
     * @param farmerEventAlertInfos
     */
    @Override
    public void setWarningInfo(List<FarmerEventAlertInfo> farmerEventAlertInfos) {
        // Reset first, so a null or empty alert list clears the block on manual stocking.
        smartPigCount = 0;
        if (farmerEventAlertInfos != null && farmerEventAlertInfos.size() > 0) {
            smartPigIntoInfos = new ArrayList<>();
            int count = 0;
            for (int i = 0; i < farmerEventAlertInfos.size(); i++) {
                // Only alerts for this farmer count. Each alert's extra param JSON is parsed and
                // its total quantity added. For example, matching totals of 30 and 20 give 50, the
                // banner shows "50头进苗信息待确认" and manual entry is blocked.
                if (farmerEventAlertInfos.get(i).getFarmerId().equals(farmer.getUid())) {
                    SmartPigIntoInfo info = Helpers.jsonHelper().fromJson(farmerEventAlertInfos.get(i).getExtraParam(), SmartPigIntoInfo.class);
                    count += info.getTotalQuantity();
                    // Each parsed order carries the uid of the alert it came from.
                    info.setUid(farmerEventAlertInfos.get(i).getUid());
                    smartPigIntoInfos.add(info);
                }

            }
            // The text is set even when the count is 0, but the banner is hidden in that case.
            tvSmartPigCount.setText(count + "头进苗信息待确认");
            if (count > 0) {
                smartPigCount = count;//记录有多少头慧养猪投苗
                llWeanInfo.setVisibility(View.VISIBLE);
            } else
                llWeanInfo.setVisibility(View.GONE);
            // The banner opens the automatic-order screen with the parsed orders. It uses
            // REQUEST_UPDATE_INTOPIG_PICI, so an OK result reloads the batches and the alerts.
            llWeanInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(IntoPigDetailActivity.this, SmartPigIntoActivity.class);
                    intent.putExtra("farmer", farmer);
                    intent.putParcelableArrayListExtra("smartPigIntoInfos", smartPigIntoInfos);
                    startActivityForResult(intent, REQUEST_UPDATE_INTOPIG_PICI);
                }
            });

        } else
            llWeanInfo.setVisibility(View.GONE);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home button calls closed(), and the item is still passed on to the superclass.
            closed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 查询进苗明细数据 加载
     *
     * @param pageIndex
     * @param pageSize
     */
    private void loaddata(int pageIndex, int pageSize) {
        // Always queries the selected batchId. The answer arrives in setIntoPigDetail, or in
        // showErrorMsg when the batch has no data.
        getPresenter().getIntoPigDetail(batchId, pageIndex, pageSize);
    }

    private void showNoteWindow(final Intent intent) {
        // Cancel dismisses without starting the entry screen. OK starts it only with a non-empty
        // reason, which travels under Constants.EXTRA_INFO_NOTE.
        CustomDialog.build(this, R.layout.dialog_add_note_info, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog customDialog, View v) {
                Button btn_cancel = v.findViewById(R.id.btn_cancel);
                Button btn_ok = v.findViewById(R.id.btn_ok);
                EditText et_input_content = v.findViewById(R.id.et_input_content);

                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.doDismiss();
                    }
                });

                btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = et_input_content.getText().toString();
                        // TextUtils.isEmpty checks only length, so a reason made only of spaces is
                        // accepted.
                        if (TextUtils.isEmpty(content)) {
                            ToastUtils.showShort("请先说明超标建批原因");
                            return;
                        } else {
                            customDialog.doDismiss();
                            intent.putExtra(Constants.EXTRA_INFO_NOTE, content);
                            startActivityForResult(intent, REQUEST_UPDATE_INTOPIG_PICI);
                        }
                    }
                });

            }
        }).setCancelable(true).show();

    }

    @Override
    public void setNeedNoteStatus(Boolean result) {
        // A null answer keeps the previous setting, which starts as false.
        if (result != null)
            isNeedNoteWindow = result;
    }

    @Override
    public void getStatusCode(int code) {

    }

    private void showEditABDialog(final FarmerReceivePigletsExModel pigletsExModel, final int pos) {
        // The dialog splits one record between A and B grades while keeping the combined head
        // count and weight fixed. B count and B average weight are editable, and the A values are
        // recomputed from them. The commit button writes all six values into the record's detail
        // models and sends the update.
        CustomDialog.show(this, R.layout.dialog_edit_ab, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog customDialog, View v) {
                final TextView et_level_a;
                final TextView et_level_a_average_weight;
                final TextView et_level_a_weight;
                final EditText et_level_b_average_weight;
                final EditText et_level_b;
                final TextView et_level_b_weight;
                et_level_b_average_weight = (EditText) v.findViewById(R.id.et_level_b_average_weight);
                et_level_a_average_weight = (TextView) v.findViewById(R.id.et_level_a_average_weight);
                et_level_b = (EditText) v.findViewById(R.id.et_level_b);
                et_level_a = (TextView) v.findViewById(R.id.et_level_a);
                et_level_a_weight = (TextView) v.findViewById(R.id.et_level_a_weight);
                et_level_b_weight = (TextView) v.findViewById(R.id.et_level_b_weight);
                BigDecimal a_count = new BigDecimal("0");//a级苗数量
                BigDecimal b_count = new BigDecimal("0");//b级苗数量
                BigDecimal a_weight = new BigDecimal("0");//a级苗总重量
                BigDecimal b_weight = new BigDecimal("0");//b级苗总重量
                BigDecimal all_a_count = new BigDecimal("0");
                BigDecimal a_average_weight = new BigDecimal("0");//a级苗平均重量
                BigDecimal all_weight = new BigDecimal("0");//猪苗总重量
                BigDecimal all_b_count = new BigDecimal("0");//总猪苗数量
                final List<FarmerReceiveDetailsModel> detailsModelList = pigletsExModel.getFarmerReceiveDetails();
                for (int i = 0; i < detailsModelList.size(); i++) {
                    FarmerReceiveDetailsModel farmerReceiveDetailsModel = detailsModelList.get(i);
                    // Details without a level are skipped entirely. A grade is matched by the
                    // exact client name "A级苗" or "B级苗".
                    if (!TextUtils.isEmpty(farmerReceiveDetailsModel.getLevel())) {
                        if ("A级苗".equals(farmerReceiveDetailsModel.getClientName())) {
                            a_count = a_count.add(new BigDecimal(farmerReceiveDetailsModel.getQuantity().toString()));
                            a_weight = a_weight.add(new BigDecimal(farmerReceiveDetailsModel.getWeight().toString()));
                            a_average_weight = a_average_weight.add(new BigDecimal(farmerReceiveDetailsModel.getAvgWeight().toString()));
                        } else if ("B级苗".equals(farmerReceiveDetailsModel.getClientName())) {
                            b_count = b_count.add(new BigDecimal(farmerReceiveDetailsModel.getQuantity().toString()));
                            b_weight = b_weight.add(new BigDecimal(farmerReceiveDetailsModel.getWeight().toString()));
                            a_weight.add(new BigDecimal(farmerReceiveDetailsModel.getAvgWeight().toString()));
                        }
                        all_b_count = all_b_count.add(new BigDecimal(farmerReceiveDetailsModel.getQuantity().toString()));
                        all_weight = all_weight.add(farmerReceiveDetailsModel.getWeight());

                    }
                }
                // a is the combined A and B head count, and b is the combined A and B weight. Both
                // stay fixed while editing. For example, A 80 head weighing 1200 and B 20 head
                // weighing 200 give a=100 and b=1400.
                final BigDecimal a = a_count.add(b_count);
                final BigDecimal b = a_weight.add(b_weight);
                //界面赋初值
                et_level_a.setText(a_count.toPlainString());
                et_level_b.setText(b_count.toPlainString());
                // B count may range from 0 to a, so A's derived count a minus B is never negative.
                InputFilterMinMax filterMinMax = new InputFilterMinMax("0", a.toPlainString());
                et_level_b.setFilters(new InputFilter[]{filterMinMax});
                // The B average weight filter has the bounds 0 and 250 and a third argument of 3.
                InputFilterMinMax filterMinMaxB = new InputFilterMinMax("0", "250",3);
                et_level_b_average_weight.setFilters(new InputFilter[]{filterMinMaxB});
                et_level_a_weight.setText(a_weight.toPlainString());
                et_level_b_weight.setText(b_weight.toPlainString());
                // A zero count shows an average of "0" instead of dividing by zero, which
                // BigDecimal would reject with an ArithmeticException. Averages use 3 decimals,
                // rounding half up. For example, 1200/80 gives 15.000.
                if (a_count.compareTo(BigDecimal.ZERO) == 0) {
                    et_level_a_average_weight.setText("0");
                } else {
                    BigDecimal level_a = a_weight.divide(a_count, 3, BigDecimal.ROUND_HALF_UP);
                    et_level_a_average_weight.setText(level_a.toString());
                }
                if (b_count.compareTo(BigDecimal.ZERO) == 0) {
                    et_level_b_average_weight.setText("0");
                } else {
                    BigDecimal level_b = b_weight.divide(b_count, 3, BigDecimal.ROUND_HALF_UP);
                    et_level_b_average_weight.setText(level_b.toString());
                }

                //a级苗和b级苗数量必须相互联动
                final TextWatcher[] bWatcher = new TextWatcher[1];
                final TextWatcher[] bAvgWatcher = new TextWatcher[1];
                et_level_b.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            et_level_b.addTextChangedListener(bWatcher[0] = new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    // Keeps the cursor at the end of the B count on each edit.
                                    et_level_b.setSelection(et_level_b.getText().length());
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    BigDecimal a_quantity;//a级苗数量
                                    BigDecimal a_weight_02;//a级苗总重量
                                    BigDecimal b_quantity;
                                    BigDecimal b_weight;
                                    BigDecimal b_average_weight;
                                    //记录b苗的改变数量
                                    if (TextUtils.isEmpty(s.toString())) {
                                        return;
                                    } else if ("0".equals(s.toString())) {//如果b苗数量为0, A苗的数量就是a苗+b苗数量
                                        et_level_a.setText(a.toPlainString());
                                        et_level_a_weight.setText(b.toPlainString());
                                        et_level_b_weight.setText("0");
                                        if (!"0".equals(et_level_a.getText().toString())) {
                                            BigDecimal level_a = b.divide(a, 3, BigDecimal.ROUND_HALF_UP);
                                            et_level_a_average_weight.setText(level_a.toString());
                                        }
                                    } else if (a.toString().equals(s.toString())) {//b苗的数量等于总的a+b
                                        et_level_a.setText("0");
                                        et_level_a_weight.setText("0");
                                        et_level_a_average_weight.setText("0");
                                        et_level_b_weight.setText(b.toPlainString());
                                        if (!"0".equals(et_level_b.getText().toString())) {
                                            BigDecimal level_a = b.divide(a, 3, BigDecimal.ROUND_HALF_UP);
                                            et_level_b_average_weight.setText(level_a.toString());
                                        }
                                    } else {
                                        //根据b苗数量重新计算
                                        b_quantity = new BigDecimal(s.toString());
                                        a_quantity = a.subtract(b_quantity);
                                        et_level_a.setText(a_quantity.toPlainString());
                                        // Without a B average, only the A count is updated.
                                        if (!TextUtils.isEmpty(et_level_b_average_weight.getText().toString())) {
                                            b_average_weight = new BigDecimal(et_level_b_average_weight.getText().toString());
                                            b_weight = b_quantity.multiply(b_average_weight);
                                            // A B weight above the combined weight is refused. For
                                            // example, 20 head at 80 gives 1600, which is more
                                            // than 1400. Clearing the field runs this watcher
                                            // again with empty text, which returns at once.
                                            if (b_weight.compareTo(b) > 0) {//判断b级苗总重量不能大于总重量
                                                AppUtils.centerToast("B级苗总重量不能大于总重量");
                                                et_level_b.setText("");
                                                return;
                                            }
                                            et_level_b_weight.setText(b_weight.toPlainString());
                                            a_weight_02 = b.subtract(b_weight);
                                            et_level_a_weight.setText(a_weight_02.toPlainString());
                                            // Compared as text, so A's average is computed only
                                            // when the A count shown is not exactly "0".
                                            if (!"0".equals(et_level_a.getText().toString())) {
                                                BigDecimal level_a = a_weight_02.divide(a_quantity, 3, BigDecimal.ROUND_HALF_UP);
                                                et_level_a_average_weight.setText(level_a.toString());
                                            } else {
                                                et_level_a_average_weight.setText("0");
                                            }
                                        }
                                    }
                                }
                            });
                        } else {
                            et_level_b.removeTextChangedListener(bWatcher[0]);
                        }
                    }
                });
                et_level_b_average_weight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            et_level_b_average_weight.addTextChangedListener(bAvgWatcher[0] = new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    et_level_b_average_weight.setSelection(et_level_b_average_weight.getText().length());
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    BigDecimal a_weight_02;//a级苗总重量
                                    BigDecimal b_quantity;
                                    BigDecimal b_weight;
                                    BigDecimal b_average_weight;
                                    //记录b苗的改变数量
                                    if (TextUtils.isEmpty(s.toString())) {
                                        return;
                                    } else if ("0".equals(s.toString())) {//如果b苗平均重量为0, A苗的数量就是a苗+b苗数量
                                        et_level_a.setText(a.toPlainString());
                                        et_level_a_weight.setText(b.toPlainString());
                                        if (a.compareTo(BigDecimal.ZERO) != 0) {
                                            BigDecimal level_a = b.divide(a, 3, BigDecimal.ROUND_HALF_UP);
                                            et_level_a_average_weight.setText(level_a.toString());
                                        } else {
                                            et_level_a_average_weight.setText("0");
                                        }

                                    } else {//获取b苗的平均重量
                                        // B weight is the B count times the new average, checked
                                        // against b. A takes the remaining weight, and its average
                                        // divides by the A count currently shown.
                                        b_average_weight = new BigDecimal(s.toString());
                                        // With an empty B count, a new average changes nothing.
                                        if (!TextUtils.isEmpty(et_level_b.getText().toString())) {
                                            b_quantity = new BigDecimal(et_level_b.getText().toString());
                                            b_weight = b_quantity.multiply(b_average_weight);
                                            if (b_weight.compareTo(b) > 0) {//判断b级苗总重量不能大于总重量
                                                AppUtils.centerToast("B级苗总重量不能大于总重量");
                                                et_level_b_average_weight.setText("");
                                                return;
                                            }
                                            et_level_b_weight.setText(b_weight.toPlainString());
                                            a_weight_02 = b.subtract(b_weight);
                                            et_level_a_weight.setText(a_weight_02.toPlainString());
                                            if (!"0".equals(et_level_a.getText().toString())) {
                                                BigDecimal level_a = a_weight_02.divide(new BigDecimal(et_level_a.getText().toString()), 3, BigDecimal.ROUND_HALF_UP);
                                                et_level_a_average_weight.setText(level_a.toString());
                                            } else {
                                                et_level_a_average_weight.setText("0");
                                            }
                                        }
                                    }
                                }
                            });
                        } else {
                            et_level_b_average_weight.removeTextChangedListener(bAvgWatcher[0]);
                        }
                    }
                });

                v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the dialog without sending anything.
                        customDialog.doDismiss();
                    }
                });
                v.findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Existing grade entries are found by client name. A missing grade is
                        // created with its level uid from getLevelString and appended to the
                        // record's detail list.
                        FarmerReceiveDetailsModel level_a = getLevelInfo(detailsModelList, "A级苗");
                        FarmerReceiveDetailsModel level_b = getLevelInfo(detailsModelList, "B级苗");
                        if (level_a == null) {
                            level_a = new FarmerReceiveDetailsModel();
                            level_a.setLevel(getLevelString("material_pork_A"));
                            level_a.setClientName("A级苗");
                            detailsModelList.add(level_a);
                        }
                        if (level_b == null) {
                            level_b = new FarmerReceiveDetailsModel();
                            level_b.setLevel(getLevelString("material_pork_B"));
                            level_b.setClientName("B级苗");
                            detailsModelList.add(level_b);
                        }

                        // Fields are checked in the order A count, A weight, A average, B count, B
                        // weight, B average, and each is stored as soon as it is read. An empty
                        // field stops the commit with a toast after the earlier values are already
                        // set on the models.
                        String a_qulity_string = et_level_a.getText().toString();//a级苗
                        if (TextUtils.isEmpty(a_qulity_string)) {
                            AppUtils.centerToast("请输入A级苗数量");
                            return;
                        }
                        level_a.setQuantity(Integer.parseInt(a_qulity_string));
                        String weight_string = et_level_a_weight.getText().toString();
                        if (TextUtils.isEmpty(weight_string)) {
                            AppUtils.centerToast("请输入A级苗重量");
                            return;
                        }
                        level_a.setWeight(new BigDecimal(weight_string));

                        String a_weight = et_level_a_average_weight.getText().toString();
                        if (TextUtils.isEmpty(a_weight)) {
                            AppUtils.centerToast("请输入A级苗平均重量");
                            return;
                        }
                        level_a.setAvgWeight(new BigDecimal(a_weight));

                        String b_qulity_string = et_level_b.getText().toString();//b级苗
                        if (TextUtils.isEmpty(b_qulity_string)) {
                            AppUtils.centerToast("请输入B级苗数量");
                            return;
                        }
                        level_b.setQuantity(Integer.parseInt(b_qulity_string));
                        String b_weight_string = et_level_b_weight.getText().toString();
                        if (TextUtils.isEmpty(b_weight_string)) {
                            AppUtils.centerToast("请输入B级苗重量");
                            return;
                        }
                        level_b.setWeight(new BigDecimal(b_weight_string));


                        String b_weight = et_level_b_average_weight.getText().toString();
                        if (TextUtils.isEmpty(b_weight)) {
                            AppUtils.centerToast("请输入B级苗平均重量");
                            return;
                        }
                        level_b.setAvgWeight(new BigDecimal(b_weight));
                        //判断数量和重量是否都是0
                        if ("0".equals(a_qulity_string) && !"0".equals(weight_string) || "0".equals(weight_string) && !"0".equals(a_qulity_string)) {
                            AppUtils.centerToast("A级苗数量和总重必须同时为0");
                            return;
                        }
                        if ("0".equals(b_qulity_string) && !"0".equals(b_weight_string) || "0".equals(b_weight_string) && !"0".equals(b_qulity_string)) {
                            AppUtils.centerToast("B级苗数量和总重必须同时为0");
                            return;
                        }
                        customDialog.doDismiss();
                        // The request carries the record uid and its whole detail list. pos goes
                        // along so updateSuccess can redraw that row.
                        UpdateFarmerReceivePigletDetailsRequestDto updateFarmerReceivePigletDetailsRequestDto = new UpdateFarmerReceivePigletDetailsRequestDto();
                        updateFarmerReceivePigletDetailsRequestDto.setReceiveId(pigletsExModel.getUid());
                        updateFarmerReceivePigletDetailsRequestDto.setReceiveDetails(detailsModelList);
                        getPresenter().updateAbStatus(updateFarmerReceivePigletDetailsRequestDto, pos);
                        customDialog.doDismiss();

                    }
                });
            }
        }).setCancelable(true);
    }

    @Override
    public void updateSuccess(String result, int pos) {
        // Nothing is redrawn before any rows have been built, or when the result is null.
        if (detailAdapter == null)
            return;
        if (result != null) {
            detailAdapter.notifyItemChanged(pos);
        }
    }

    /**
     * Returns the first detail whose client name equals the given one, or null when none does. The
     * commit step relies on null to create the missing grade.
     */
    private FarmerReceiveDetailsModel getLevelInfo(List<FarmerReceiveDetailsModel> detailsModelList, String clientName) {
        for (int i = 0; i < detailsModelList.size(); i++) {
            FarmerReceiveDetailsModel farmerReceiveDetailsModel = detailsModelList.get(i);
            if (clientName.equals(farmerReceiveDetailsModel.getClientName())) {
                return farmerReceiveDetailsModel;
            }
        }
        return null;
    }

    /**
     * Looks up the piglet type definitions by dictionary code and returns the matching uid. When
     * no code matches it returns an empty string, which becomes the new grade's level.
     */
    private String getLevelString(String ddCode) {
        List<DataDefineData> dataDefineDataList = IAppState.Factory.build().getPigLettype();
        for (int i = 0; i < dataDefineDataList.size(); i++) {
            if (ddCode.equals(dataDefineDataList.get(i).getDdCode())) {
                return dataDefineDataList.get(i).getUid();
            }
        }
        return "";
    }

    @Override
    public void cancelEsignSuccess(String historyId) {
        // After an e-signature is cancelled, the rows of the selected batch are reloaded.
        loaddata(1, PAGE_SIZE);//取消电子签之后更新UI
    }

}

/*
 * Shows the paged death records of one pig batch, with pull-to-refresh and load-more, and lets the
 * user add, edit, delete or withdraw e-signature on records. onCreate picks the batch in one of
 * two ways: a warning launch fixes a single read-only batch, and a contract launch asks the
 * presenter for the contract's batches and loads records when a spinner entry is chosen. Every
 * query goes through loaddata or loadmoreData to the presenter. The presenter answers in
 * setDeathDetail or showErrorMsg, and both read the shared pageIndex to tell a refresh apart from
 * a load-more. Successful add, edit, delete or e-sign cancel always reloads page 1.
 */
package com.brireno.pig.manage.biz.parter.data.death.deathdetail;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.DeathDetailAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.parter.data.death.DeathActivity;
import com.brireno.pig.manage.biz.parter.data.materielRequest.LocalPdfViewerActivity;
import com.brireno.pig.manage.data.modelv1.DeleteEevntDto;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.event.DeathDetailData;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.utils.DialogUtils;
import com.brireno.pig.manage.utils.IAppState;
import com.torradex.app.basic.androidboot.utils.AlertMsg;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DeathDetailActivity extends AppBaseActivity<IDeathDetailPresenter> implements IDeathDetailView {


    /**
     * These view fields are assigned by DeathDetailActivity$$ViewBinder, which is why they are not
     * private.
     */
    Toolbar toolbarDeathDetail;
    RecyclerView rvDeathDetail;
    SmartRefreshLayout refreshView;
    RelativeLayout llAddDeath;
    Spinner spinner;

    public static final String INTENT_DEATHDETAIL = "deathdetail";


    /**
     * Current 1-based page. It goes back to 1 for every full reload and is raised before each
     * load-more request.
     */
    private int pageIndex = 1;
    /**
     * Total pages reported by the last result. A load-more is only sent while pageIndex is below
     * it.
     */
    private int pageCount;
    private FarmerInfoExData farmer;
    /**
     * Event type sent with every delete request from this screen.
     */
    private static final Integer EVENT_DEATH_ID = 3;
    /**
     * batchId is the batch every record query uses. batchCode only labels the read-only spinner.
     * batchId1 is only used to preselect a spinner entry once the batch list arrives.
     */
    private String batchId, batchCode, batchId1;
    /**
     * Batch handed to DeathActivity when adding a record. It is only set when a real spinner entry
     * is selected.
     */
    private String intentBatchId;

    private static final String TAG = "DeathDetailActivity";
    private DeathDetailAdapter deathDetailAdapter;

    private ContractsModel contracts;
    private ArrayAdapter<PorkerBatchProfilesModel> spinnerAdapter;

    /**
     * Both request codes lead to the same page-1 reload in onActivityResult.
     */
    public static final int REQUES_DEATH = 120;
    public static final int REQUES_DEATH_CHECK = 18;

    private List<PorkerBatchProfilesModel> batchInfos = new ArrayList<>();
    private List<DeathDetailData> deathDetailDatas = new ArrayList<>();
    private static final int PAGE_SIZE = 5;
    /**
     * isEdit is read only once, when initRecylerView builds the adapter, so onCreate must settle
     * it before that call.
     */
    private boolean isEdit = true;//如果是详情界面则进入就不能编辑
    /**
     * True only between a loadmoreData call and its answer. It lets showErrorMsg undo the page
     * increment of a failed load-more.
     */
    private boolean loadingMore;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_death_detail);
        // Here contracts may still be unset, so a generic title is shown. onCreate sets the
        // batch-code title again once it reads the contract.
        if (contracts != null) {
            toolbarDeathDetail.setTitle(String.format("%1$s的死淘详情", contracts.getContractBatchCode()));
        } else {
            toolbarDeathDetail.setTitle("死淘详情");
        }
        toolbarDeathDetail.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbarDeathDetail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


    }

    /**
     * Opens DeathActivity to add a record for the selected batch. The REQUES_DEATH result then
     * reloads page 1.
     */
    public void toDeath() {
        Intent intent = new Intent(this, DeathActivity.class);
        intent.putExtra("farmer", farmer);
        intent.putExtra("BATCHID", intentBatchId);
        intent.putExtra("ContractId", contracts);
        startActivityForResult(intent, REQUES_DEATH);
    }

    /**
     * Shows the empty/error view only for a failed first page with no rows, and only when the
     * message is not a business error. Example: loading page 3 fails with loadingMore true, so
     * pageIndex drops back to 2 and the next load-more asks for page 3 again.
     */
    @Override
    public void showErrorMsg(int errorCode, String error) {
        super.showErrorMsg(errorCode, error);
        if (!error.contains("SYS_BUSINESS_ERROR")) {
            if (pageIndex == 1 && deathDetailDatas.size() == 0) {
                showErrorView(true);
            }
        }
        showLoadingView(false);
        if (pageIndex == 1) {
            refreshView.finishRefresh(false);
        } else {
            refreshView.finishLoadMore(false);
            if (loadingMore) {
                pageIndex--;
                loadingMore = false;
            }
        }

    }

    @Override
    protected IDeathDetailPresenter initPresenter() {
        return new DeathDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Warning launch: the batch is known in advance, so no batch list is fetched.
        if (getIntent().getStringExtra("isFrom") != null && "fromWarning".equals(getIntent().getStringExtra("isFrom"))) {
            batchId = getIntent().getStringExtra("batchId");
            //batchCode只是用在这个获取单个批次的详情中
            batchCode = getIntent().getStringExtra("batchCode");
            // Single placeholder model carrying only the code, so the disabled spinner displays
            // the batch.
            PorkerBatchProfilesModel bache = new PorkerBatchProfilesModel();
            bache.setBatchCode(batchCode);
            batchInfos.add(bache);
            spinnerAdapter = new ArrayAdapter<>(this, R.layout.item_spinner, batchInfos);
            spinner.setAdapter(spinnerAdapter);
            spinner.setEnabled(false);
            isEdit = false;
            llAddDeath.setVisibility(View.GONE);
            // Loads page 1 directly, because no spinner selection will ever start it on this path.
            loaddata(pageIndex, PAGE_SIZE);
        } else {

            //batchId1只用于批次列表加载后选中对应批次
            batchId1 = getIntent().getStringExtra("batchId");
            contracts = getIntent().getParcelableExtra("pactInfo");
            if (contracts != null) {
                toolbarDeathDetail.setTitle(String.format("%1$s的死淘详情", contracts.getContractBatchCode()));
            }
            farmer = getIntent().getParcelableExtra("farmer");

            String s = getIntent().getStringExtra("history");

            // A contract without uid is queried with the fixed code "000".
            String contractCode = contracts.getUid() == null ? "000" : contracts.getUid();
            // Opened from history: records are read-only and adding is hidden.
            if ("history".equals(s)) {
                isEdit = false;
                llAddDeath.setVisibility(View.GONE);
            }
            showLoadingView(true, "正在获取死淘信息");
            // The batch list comes back in setPiciDetail, which replaces the spinner's contents.
            getPresenter().getPiciDetail(contractCode);

            // Prompt entry without uid. The selection listener ignores it, so no records load
            // until a real batch is chosen.
            PorkerBatchProfilesModel PorkerBatchProfilesModel = new PorkerBatchProfilesModel();
            PorkerBatchProfilesModel.setBatchCode("请选择批次");
            batchInfos.add(PorkerBatchProfilesModel);
            spinnerAdapter = new ArrayAdapter<>(this, R.layout.item_spinner, batchInfos);
            spinner.setAdapter(spinnerAdapter);
            // Choosing an entry with a uid makes it the queried batch and the add target, then
            // reloads from page 1. Entries without a uid do nothing.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    PorkerBatchProfilesModel adapter = (PorkerBatchProfilesModel) adapterView.getAdapter().getItem(position);
                    if (adapter.getUid() != null) {
                        batchId = adapter.getUid();
                        intentBatchId = batchId;
                        pageIndex = 1;
                        loaddata(pageIndex, PAGE_SIZE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }


        // A pull-to-refresh always restarts from page 1 of the current batch.
        refreshView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                loaddata(pageIndex, PAGE_SIZE);
            }
        });
        refreshView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with pageCount 3 and pageIndex 2, page 3 is requested. At pageIndex 3
                // only a notice is shown and the load-more is finished.
                if (pageIndex < pageCount) {
                    loadmoreData(++pageIndex, PAGE_SIZE);
                } else {
                    showMsg("没有更多数据了");
                    refreshView.finishLoadMore(true);
                }
            }
        });

        // Add-permission is only queried when an organization is logged in and a farmer was passed
        // in.
        if (IAppState.Factory.build().getLoginInfo().getOrganize(this) != null) {
            if (farmer != null) {
                getPresenter().loadAddDeathPigPermission(farmer.getUid());
            }
        }
        // The adapter is created last, after isEdit has its final value for this launch.
        initRecylerView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen through closed().
        if (item.getItemId() == android.R.id.home) {
            closed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initRecylerView() {

        // The adapter shares the deathDetailDatas list, so in-place changes in setDeathDetail plus
        // notifyDataSetChanged redraw it.
        deathDetailAdapter = new DeathDetailAdapter(deathDetailDatas, this, isEdit);
        rvDeathDetail.setLayoutManager(new LinearLayoutManager(this));
        deathDetailAdapter.setOnImgEditClickListener(new DeathDetailAdapter.OnDeathEditClickListener() {
            @Override
            public void onClick(final int position, List<DeathDetailData> deathDetailAdapters) {
                Intent intent = new Intent(DeathDetailActivity.this, DeathActivity.class);
                intent.putExtra(INTENT_DEATHDETAIL, deathDetailAdapters.get(position));
                intent.putExtra("farmer", farmer);
                intent.putExtra("ContractId", contracts);
                startActivityForResult(intent, REQUES_DEATH);
            }

            @Override
            public void onDeleteClick(final int position) {
                AlertMsg alertMsg = new AlertMsg();
                alertMsg.setContent("确定删除该记录？");
                alertMsg.setTitle("系统提示");
                alertMsg.setOnNegativeClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                alertMsg.setOnPositiveClick(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        DeleteEevntDto deleteEevntDto = new DeleteEevntDto();
                        deleteEevntDto.setEventType(EVENT_DEATH_ID);
                        // The position was captured when the row was tapped and is read against
                        // the current list when the user confirms.
                        deleteEevntDto.setEventId(deathDetailDatas.get(position).getUid());
                        getPresenter().deleteDeathEvent(deleteEevntDto);
                    }
                });
                showAlertMsg(alertMsg);
            }

            @Override
            public void cancelConfirm(int position) {
                // The withdraw request is sent only if the record still has an e-signature uid.
                // Success arrives in cancelEsignSuccess.
                DialogUtils.showCancelConfirm(DeathDetailActivity.this, "请确认通知养户取消该单据的电子签？通知发送后不可撤销。", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DeathDetailData deathDetailData = deathDetailDatas.get(position);
                        if (deathDetailData != null && !TextUtils.isEmpty(deathDetailData.getConfirmEsignUid())) {
                            getPresenter().cancelEsign(deathDetailData.getConfirmEsignUid());
                        }
                    }
                });
            }

            @Override
            public void reviewConfirm(int position, DeathDetailData data) {
                // The signed document viewer is opened only when the record has a PDF URL.
                if (!TextUtils.isEmpty(data.getConfirmPdfUrl())) {
                    LocalPdfViewerActivity.startLocalPdfViewerActivity(DeathDetailActivity.this, data.getConfirmPdfUrl(), data.getFarmerName() + "的电子单据", true, data.getConfirmStatus());
                }

            }
        });
        rvDeathDetail.setAdapter(deathDetailAdapter);
    }

    @Override
    public void setDeathDetail(PageResult<DeathDetailData> result) {

        loadingMore = false;
        showLoadingView(false);
        if (pageIndex == 1) {
            refreshView.finishRefresh();
        } else {
            refreshView.finishLoadMore();
        }
        if (pageIndex == 1) {
            deathDetailDatas.clear();
        }
        // When the result has no objects, pageCount keeps its previous value and no rows are
        // added.
        if (result.getObjects() != null) {
            pageCount = result.getTotalPages();
            deathDetailDatas.addAll(result.getObjects());

        }
        // The empty view follows the merged list, not just this page, so an empty later page
        // leaves earlier rows visible.
        if (deathDetailDatas != null && deathDetailDatas.size() != 0) {
            showErrorView(false);
        } else {
            showErrorView(true);
        }
        if (deathDetailAdapter != null) {
            deathDetailAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public void setDeathAddPermissionVisiable(Boolean visiable) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUES_DEATH) {
                setUpdate(true);
                pageIndex = 1;
                loaddata(1, PAGE_SIZE);
            } else if (requestCode == REQUES_DEATH_CHECK) {
                setUpdate(true);
                pageIndex = 1;
                loaddata(1, PAGE_SIZE);
            }
        }

    }

    @Override
    public void setPiciDetail(List<PorkerBatchProfilesModel> piciDtestr) {
        if (piciDtestr == null || piciDtestr.size() == 0) {
            return;
        }
        batchInfos.clear();
        batchInfos.addAll(piciDtestr);
        spinner.setAdapter(spinnerAdapter);
        for (int i = 0; i < batchInfos.size(); i++) {
            if (batchId1 != null && batchId1.equals(batchInfos.get(i).getUid())) {
                spinner.setSelection(i);
            }
        }
    }

    @Override
    public void showDeleteSuccess() {
        showMsg("删除成功");
        setUpdate(true);
        pageIndex = 1;
        loaddata(1, PAGE_SIZE);

    }

    /**
     * The caller has already raised pageIndex. Marking loadingMore lets a failure undo that
     * increment.
     */
    private void loadmoreData(int pageIndex, int pageSize) {
        loadingMore = true;
        getPresenter().getDeathDetail(batchId, pageIndex, pageSize);
    }

    /**
     * The page argument hides the field of the same name. The batch always comes from the batchId
     * field.
     */
    private void loaddata(int pageIndex, int pageSize) {
        getPresenter().getDeathDetail(batchId, pageIndex, pageSize);
    }

    @Override
    public void cancelEsignSuccess() {
        pageIndex = 1;
        loaddata(1, PAGE_SIZE);
    }
}

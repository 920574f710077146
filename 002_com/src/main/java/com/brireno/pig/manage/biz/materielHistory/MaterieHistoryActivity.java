/*
 * Shows one contract's material requests as a paged, pull-to-refresh list, filtered by material
 * type, request state and a date range, and lets the user delete, reply to, inspect, reject or
 * confirm each request. Every user action goes to the presenter, and the presenter's replies come
 * back through setMaterielHistoryData, deleteSuccess, saveMaterielInfoRequestSuccess and
 * rejectSuccess. The filter strings, pageIndex, totalPage and mList are shared by all of these
 * paths. A change of filter, a pull-down, a successful reject, a successful save or an OK result
 * from a child screen sets pageIndex to 1 before calling queryData. queryData clears mList on page
 * 1, and each returned page is then appended to it.
 */
package com.brireno.pig.manage.biz.materielHistory;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.kongzue.dialog.v3.CustomDialog;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.MaterielHistoryAdapter;
import com.brireno.pig.manage.adapter.SelectedItemWithWindowAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.parter.data.materielRequest.LocalPdfViewerActivity;
import com.brireno.pig.manage.biz.parter.data.materielRequest.feedRequest.RequestFeedOAActivity;
import com.brireno.pig.manage.biz.replyQuestion.ReplyFarmerQuestionActivity;
import com.brireno.pig.manage.biz.resultQuestion.ResultFarmerQuestionActivity;
import com.brireno.pig.manage.data.model.SimpleModel;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.materieHistory.MaterielHistoryItemModel;
import com.brireno.pig.manage.data.modelv1.materieHistory.MaterielHistoryModel;
import com.brireno.pig.manage.data.modelv1.materieHistory.MaterielHistoryReq;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsReject;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsRequest;
import com.brireno.pig.manage.data.modelv1.materielRequest.MaterielsRequestListModel;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.CalendarModel;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.view.SelectValuePopupWindow2;
import com.torradex.app.basic.androidboot.utils.AlertMsg;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

//物料申请记录
public class MaterieHistoryActivity extends AppBaseActivity<IMaterieHistoryPresenter> implements IMaterieHistoryView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Anchor for the material-type dropdown; the popup is always shown below this row.
     */
    @BindView(R.id.ll_type)
    LinearLayout llType;

    /**
     * Shows the chosen type label, recoloured to the main app colour after the first pick.
     */
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    /**
     * Shows the date range only when a date extra was passed in or the date picker was used.
     */
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Pull-down reloads page 1; pull-up loads the next page while pages remain.
     */
    @BindView(R.id.listView)
    PullToRefreshListView listView;

    /**
     * Number of records asked for in each page request.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Type filter: list holds the key/label pairs, adapterList marks the selected row, and
     * selectedWindow is built on first open and reused.
     */
    private SelectedItemWithWindowAdapter adapterList = null;
    private List<SimpleModel> list;
    private SelectValuePopupWindow2 selectedWindow = null;
    /**
     * State filter, managed the same way as the type filter with list1 and selectedWindow1.
     */
    private SelectedItemWithWindowAdapter adapterList1 = null;
    private List<SimpleModel> list1;
    private SelectValuePopupWindow2 selectedWindow1 = null;
    private MaterielHistoryAdapter adapter;
    /**
     * Page numbering starts at 1. Every reload resets it to 1, and only a pull-up increments it,
     * and only while it is below totalPage.
     */
    private int pageIndex = 1;
    /**
     * Overwritten from each returned page and used only to decide whether pull-up may load more.
     */
    private int totalPage = 1;
    /**
     * The same list instance the adapter displays; the positions passed to the item callbacks
     * index into it.
     */
    private List<MaterielHistoryModel> mList;
    /**
     * Contract whose requests are listed, read from the launching intent and sent with every
     * query.
     */
    private String contractId = "";
    /**
     * Filter keys sent with every query; an empty string matches the "all" entry at position 0 of
     * each filter list.
     */
    private String state = "";
    private String type = "";
    /**
     * Date range sent with every query; onCreate fills it from CalendarModel unless a date extra
     * overrides it.
     */
    private String beginDate = "";
    private String endDate = "";
    /**
     * Read from the "contractBatchCode" extra; used in the toolbar title and the PDF viewer title.
     */
    private String farmerName;
    /**
     * Optional epoch-milliseconds string; when present it narrows the query to that single day.
     */
    private String date;
    /**
     * Request code for the reply screen; onActivityResult reloads page 1 when that screen returns
     * RESULT_OK.
     */
    private static final int WARNNIGFARMERINFO_RESULT = 889;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_materie_history);
    }

    /**
     * Puts the name in front of a fixed suffix, so "A1" becomes "A1的物料申请记录", and shows the up
     * arrow that onOptionsItemSelected handles.
     */
    private void initToolbar(String farmerName) {
        toolbar.setTitle(String.format("%1$s的物料申请记录", farmerName));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected IMaterieHistoryPresenter initPresenter() {
        return new MaterieHistoryPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default range for the query, replaced below when a date extra is given.
        CalendarModel calendarModel = new CalendarModel();
        beginDate = calendarModel.getCurrentWeekFirstDay();
        endDate = calendarModel.currentDay();
        contractId = getIntent().getStringExtra("contractId");
        farmerName = getIntent().getStringExtra("contractBatchCode");
        initToolbar(farmerName);
        date = getIntent().getStringExtra("date");
        // The extra is parsed as milliseconds and formatted the same way twice, so begin and end
        // are the same day, e.g. "d/d". A non-numeric extra makes Long.parseLong throw.
        if (!TextUtils.isEmpty(date)) {
            beginDate = TimeUtils.millis2String(Long.parseLong(date), "yyyy-MM-dd");
            endDate = TimeUtils.millis2String(Long.parseLong(date), "yyyy-MM-dd");
            tvDate.setText(beginDate + "/" + endDate);
        }
        // The filter lists must exist before either header popup can be opened.
        initTopData();
        // The list has to be created before the adapter, which keeps this same instance, so later
        // clear/addAll calls show up after notifyDataSetChanged.
        mList = new ArrayList<>();
        adapter = new MaterielHistoryAdapter(this, mList);
        adapter.setClickCallBack(new MaterielHistoryAdapter.itemClickCallBack() {
            @Override
            public void itemClick(String uid, int dataPosition) {
                // Asks for confirmation before deleting; cancel only closes the dialog.
                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(MaterieHistoryActivity.this);
                View view = LayoutInflater.from(MaterieHistoryActivity.this).inflate(R.layout.dialog_item, null);
                builder.setView(view);
                final android.support.v7.app.AlertDialog dialog = builder.create();
                dialog.show();

                Button btn_submit = view.findViewById(R.id.btn_submit);
                Button btn_cancel = view.findViewById(R.id.btn_cancel);
                btn_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The position goes to the presenter and comes back in deleteSuccess,
                        // which removes that row from mList.
                        getPresenter().deleteMateriel(uid, dataPosition);
                    }
                });
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

            }

            @Override
            public void onReplyClick(int pareantPosition, int childPosition) {
                // Parent position indexes mList; child position indexes that request's items.
                MaterielHistoryModel model = mList.get(pareantPosition);
                Intent intent = new Intent(MaterieHistoryActivity.this.getContext(), ReplyFarmerQuestionActivity.class);
                // These casts need the item lists to be ArrayList instances at runtime, or a
                // ClassCastException is thrown.
                intent.putParcelableArrayListExtra("QuestionsModels", (ArrayList<? extends Parcelable>) model.getItems().get(childPosition).getQuestions());
                intent.putParcelableArrayListExtra("QuestionsResultModels", (ArrayList<? extends Parcelable>) model.getItems().get(childPosition).getQuestionsResults());
                intent.putExtra("ChesterwhiteMessageModel", model.getItems().get(childPosition).getChesterwhiteMessage());
                // Started for a result so that an OK reply reloads page 1 through
                // onActivityResult.
                startActivityForResult(intent, WARNNIGFARMERINFO_RESULT);
            }

            @Override
            public void onMaterialDetailClick(int pareantPosition, int childPosition) {
                // The detail dialog is built from the whole request: title, batch code, estimated
                // days, every item, and any joined content lines.
                MaterielHistoryModel historyModel = mList.get(pareantPosition);
                String title = historyModel.getMaterialTypeName();
                MaterielHistoryItemModel itemModel = historyModel.getItems().get(0);
                CustomDialog.show(MaterieHistoryActivity.this, R.layout.dialog_feed_application_detail, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(final CustomDialog dialog, View v) {
                        final TextView tv_title = v.findViewById(R.id.tv_title);
                        if (!TextUtils.isEmpty(title))
                            tv_title.setText(title + "申请详情");

                        final TextView tv_batch_count = v.findViewById(R.id.tv_batch_count);
                        tv_batch_count.setText("批次号：" + historyModel.getBatchCode());

                        // The estimated-days line is hidden when the value is empty and shown with
                        // a label otherwise.
                        if (TextUtils.isEmpty(historyModel.getEstimateDays())) {
                            TextView tv_rest_material_day = v.findViewById(R.id.tv_rest_material_day);
                            tv_rest_material_day.setVisibility(View.GONE);
                        } else {
                            TextView tv_rest_material_day = v.findViewById(R.id.tv_rest_material_day);
                            tv_rest_material_day.setVisibility(View.VISIBLE);
                            tv_rest_material_day.setText("预计使用天数：" + historyModel.getEstimateDays());
                        }

                        final RecyclerView mRecyclerView = v.findViewById(R.id.rv_rest_material_budget);
                        // The recycler lists all items of the request, not only the clicked child.
                        DialogMaterialAdapter mAdapter = new DialogMaterialAdapter(historyModel.getItems());
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(MaterieHistoryActivity.this));
                        mRecyclerView.setAdapter(mAdapter);

                        final TextView tv_suggestion = v.findViewById(R.id.tv_suggestion);
                        // Hidden by default; it is shown below only when the content lines join to
                        // non-empty text.
                        tv_suggestion.setVisibility(View.GONE);

                        final View btnClose = v.findViewById(R.id.iv_close);
                        btnClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                            }
                        });

                        // Lines are joined with a newline and the last newline is cut off, e.g.
                        // ["a","b"] becomes "a\nb\n" and then "a\nb". A list holding only an empty
                        // string becomes "", so the view stays hidden.
                        if (historyModel.getContents() != null && historyModel.getContents().size() > 0) {
                            StringBuffer sb = new StringBuffer();
                            for (String item : historyModel.getContents()) {
                                sb.append(item).append("\n");
                            }
                            String ss = sb.substring(0, sb.length() - 1);
                            if (!TextUtils.isEmpty(ss)) {
                                tv_suggestion.setVisibility(View.VISIBLE);
                                tv_suggestion.setText(ss);
                            }
                        }
                    }
                });
            }

            @Override
            public void onCheckClick(int pareantPosition, int childPosition) {
                MaterielHistoryModel model = mList.get(pareantPosition);
                Intent intent = new Intent(MaterieHistoryActivity.this.getContext(), ResultFarmerQuestionActivity.class);
                List<MaterielHistoryItemModel> list = model.getItems();
                // The evaluations extra is added only when the list is non-null; the message model
                // is always passed.
                if (list.get(childPosition).getMessagesEvaluates() != null) {
                    intent.putParcelableArrayListExtra("ChesterwhiteMessagesEvaluatesModels", (ArrayList<? extends Parcelable>) list.get(childPosition).getMessagesEvaluates());
                }
                intent.putExtra("ChesterwhiteMessageModel", list.get(childPosition).getChesterwhiteMessage());
                // Started without a result, so coming back from this screen does not reload the
                // list.
                startActivity(intent);
            }

            @Override
            public void onRejectClick(int pareantPosition, int childPosition) {
                // Rejection works on the whole request, so the child position is not used.
                showRejectDialog(pareantPosition);
            }

            @Override
            public void onMaterialCheckClick(int pareantPosition, int childPosition) {
                MaterielHistoryModel model = mList.get(pareantPosition);
                // Saving happens only after the user confirms in the dialog.
                showConfirmDialog(model, pareantPosition);
            }

            @Override
            public void reViewContract(int pareantPosition, int childPosition, MaterielHistoryItemModel itemModel) {
                // Opens the viewer only when the item has a confirm PDF URL. The title is the name
                // from the intent plus a fixed suffix, and the confirm status is passed along.
                if (!TextUtils.isEmpty(itemModel.getConfirmPdfUrl()))
                    LocalPdfViewerActivity.startLocalPdfViewerActivity(MaterieHistoryActivity.this, itemModel.getConfirmPdfUrl(), farmerName + "的电子单据", true, itemModel.getConfirmStatus());
            }

            @Override
            public void cancelContract(int pareantPosition, int childPosition) {
            }
        });
        listView.setAdapter(adapter);
        // Shown by the list when mList is empty, including the moment right after a page-1 reload
        // clears it.
        listView.setEmptyView(new EmptyView(this).contentView);
        listView.setOnRefreshListener(refreshListener);
        // First load, using page 1 and the default or intent-derived filters.
        queryData();
    }

    /**
     * OK closes the dialog and then builds and sends the save request; cancel only closes it.
     */
    private void showConfirmDialog(final MaterielHistoryModel historyModel, final int pareantPosition) {
        CustomDialog.show(MaterieHistoryActivity.this, R.layout.dialog_confirm, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {

                final TextView tv_content = v.findViewById(R.id.tv_content);
                tv_content.setText("请确保养户饲料领用申请规范，手续完备，数据可查.");

                v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                    }
                });
                v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                        saveMaterialRequest(historyModel, pareantPosition);
                    }
                });
            }
        });
    }

    /**
     * Kept after each save so that an over-limit reply can send the same request, with the OA flag
     * changed, to the OA screen. Each new save overwrites it.
     */
    MaterielsRequest materielsRequest;

    //确定物料申请信息
    private void saveMaterialRequest(MaterielHistoryModel historyModel, int pareantPosition) {
        // Copies the request's header fields and each item's material and quantities into a new
        // request.
        List<MaterielsRequestListModel> list = new ArrayList<>();
        materielsRequest = new MaterielsRequest();
        materielsRequest.setBatchId(historyModel.getBatchId());
        materielsRequest.setContractId(historyModel.getContractId());
        materielsRequest.setFarmerId(historyModel.getFarmerId());
        // Optional numeric fields are parsed only when non-empty; a non-numeric string makes the
        // parse call throw.
        if (!TextUtils.isEmpty(historyModel.getEstimateDays())) {
            materielsRequest.setEstimateDays(Integer.parseInt(historyModel.getEstimateDays()));
        }
        if (!TextUtils.isEmpty(historyModel.getPlanRecevicePigAvgWeight())) {
            materielsRequest.setPlanRecevicePigAvgWeight(Double.parseDouble(historyModel.getPlanRecevicePigAvgWeight()));
        }
        materielsRequest.setReceiveDate(historyModel.getReceiveDate());
        // The first submit sends flag "N". The flag is switched to "Y" only in the over-limit
        // dialogs of saveMaterielInfoRequestSuccess.
        materielsRequest.setSendOaApproveFlag("N");
        // The type is always "material_feed", whatever the material type of the row.
        materielsRequest.setType("material_feed");
        // Links the new request to the farmer request being confirmed.
        materielsRequest.setFarmerRequestId(historyModel.getUid());
        for (MaterielHistoryItemModel itemModel : historyModel.getItems()) {
            MaterielsRequestListModel model = new MaterielsRequestListModel();
            model.setMaterialId(itemModel.getMaterialId());
            // Secondary quantity is converted only when present, so the request field is left
            // unset otherwise.
            if (itemModel.getSecondaryQuantity() != null) {
                model.setSecondaryQuantity(new BigDecimal(itemModel.getSecondaryQuantity()));
            }
            model.setQuantity(BigDecimal.valueOf(itemModel.getQuantity()));
            list.add(model);
        }
        materielsRequest.setItems(list);
        // The outcome arrives in saveMaterielInfoRequestSuccess as a code string.
        getPresenter().saveMaterielInfoRequestObservable(materielsRequest);
    }

    /**
     * Captures the request at dialog-open time; the confirm button rejects it by uid with the
     * typed remark.
     */
    private void showRejectDialog(final int pareantPosition) {
        final MaterielHistoryModel materielHistoryModel = mList.get(pareantPosition);
        CustomDialog.show(MaterieHistoryActivity.this, R.layout.dialog_death_reject, new CustomDialog.OnBindView() {
            // Held on the binder so that the shared click listener can read the text and the
            // counter can update.
            EditText editText;
            TextView tvCount;

            @Override
            public void onBind(final CustomDialog dialog, View v) {
                editText = (EditText) v.findViewById(R.id.et_suggestion);
                tvCount = (TextView) v.findViewById(R.id.tv_count);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // An empty box shows the hint; otherwise the box shows the count of
                        // characters, e.g. 35 characters give "35/200". No limit is enforced here.
                        String text = editable.toString();
                        if (TextUtils.isEmpty(text)) {
                            tvCount.setText("200字内");
                        } else {
                            tvCount.setText(String.format("%d/200", text.length()));
                        }
                    }
                });

                // One listener serves cancel, confirm and phone, choosing the action by view id.
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_cancel:
                                dialog.doDismiss();
                                break;
                            case R.id.tv_ok:
                                // The rejecting user is the logged-in user from app state.
                                String userId = IAppState.Factory.build().getLoginInfo().getUid();
                                String remarkText = editText.getText().toString();
                                // An empty remark shows a toast and returns before dismissing, so
                                // the dialog stays open for input.
                                if (TextUtils.isEmpty(remarkText)) {
                                    ToastUtils.showShort("驳回意见不能为空");
                                    return;
                                }
                                dialog.doDismiss();
                                MaterielsReject materielsReject = new MaterielsReject();
                                materielsReject.setRemark(remarkText);
                                materielsReject.setUserId(userId);
                                materielsReject.setUid(materielHistoryModel.getUid());
                                // On success rejectSuccess reloads page 1.
                                getPresenter().rejectMaterielInfoRequestObservable(materielsReject);
                                break;
                            case R.id.fl_phone:
                                // With CALL_PHONE granted, it calls the farmer's number if there
                                // is one. Without the permission it only asks for it, so the user
                                // has to tap again afterwards.
                                if (PermissionUtils.isGranted(Manifest.permission.CALL_PHONE)) {
                                    if (!TextUtils.isEmpty(materielHistoryModel.getFarmerPhone())) {
                                        PhoneUtils.call(materielHistoryModel.getFarmerPhone());
                                    } else {
                                        AppUtils.centerToast("未找到养户手机号码");
                                    }
                                } else {
                                    PermissionUtils.permission(Manifest.permission.CALL_PHONE).request();
                                }
                                break;
                        }
                    }
                };

                v.findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
                v.findViewById(R.id.fl_phone).setOnClickListener(clickListener);
                v.findViewById(R.id.tv_ok).setOnClickListener(clickListener);
            }
        });
    }

    /**
     * Each SimpleModel pairs a key sent to the server with a label shown in the popup. The empty
     * key at position 0 means no filter.
     */
    private void initTopData() {
        list = new ArrayList<>();
        list.add(new SimpleModel("", "全部类别"));
        list.add(new SimpleModel("material_feed", "饲料"));
        list.add(new SimpleModel("material_drug", "药品"));
        list.add(new SimpleModel("material_vaccine", "疫苗"));
        adapterList = new SelectedItemWithWindowAdapter(MaterieHistoryActivity.this, list);

        list1 = new ArrayList<>();
        list1.add(new SimpleModel("", "全部状态"));
        list1.add(new SimpleModel("wait", "待处理"));
        list1.add(new SimpleModel("done", "已处理"));
        list1.add(new SimpleModel("wait_approve", "待审核"));
        // The three OA states are added only when app state enables over-plan OA approval. Later
        // positions then shift, but the selection is looked up in the same list, so key and label
        // still match.
        if (IAppState.Factory.build().isMaterialFeedOverPlanOaApprove()) {
            list1.add(new SimpleModel("wait_oa_approve", "待OA审核"));
            list1.add(new SimpleModel("wait_ebs_approve", "OA审核通过待EBS审核"));
            list1.add(new SimpleModel("rejected_oa", "OA审核拒绝"));
        }
        list1.add(new SimpleModel("received", "已领料"));
        list1.add(new SimpleModel("rejected", "退回"));
        adapterList1 = new SelectedItemWithWindowAdapter(MaterieHistoryActivity.this, list1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the reply screen (889) and the OA screen (888) reload from page 1, and only when
        // they return RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == WARNNIGFARMERINFO_RESULT) {
                pageIndex = 1;
                queryData();
            } else if (requestCode == 888) {
                pageIndex = 1;
                queryData();
            }
        }
    }

    private void queryData() {
        // On page 1 the old rows are cleared first, so the response replaces them; later pages are
        // appended in setMaterielHistoryData.
        if (pageIndex == 1) {
            mList.clear();
            adapter.notifyDataSetChanged();
        }
        // Each request carries all current filters plus the page number and PAGE_SIZE.
        MaterielHistoryReq req = new MaterielHistoryReq();
        req.setStatus(state);
        req.setMaterilType(type);
        req.setBeginDate(beginDate);
        req.setEndDate(endDate);
        req.setContractId(contractId);
        req.setPageIndex(pageIndex);
        req.setPageSize(PAGE_SIZE);
        getPresenter().loadMaterielHistoryData(req);
    }


    /**
     * The three header rows open the type popup, the state popup or the date picker.
     */
    @OnClick({R.id.ll_type, R.id.ll_state, R.id.ll_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_type:
                showTypeOrTower(view);
                break;
            case R.id.ll_state:
                showStateOrTower(view);
                break;
            case R.id.ll_date:
                showSelectDate(tvDate, new DateSelect() {
                    @Override
                    public void okClick(String selectName, String startDate, String endDate) {
                        // The chosen range replaces both dates and reloads from page 1. The
                        // qualified name is needed because the parameter endDate hides the field.
                        beginDate = startDate;
                        MaterieHistoryActivity.this.endDate = endDate;
                        pageIndex = 1;
                        queryData();
                    }
                });
                break;
        }
    }

    /**
     * The popup is built on the first call and reused. Picking a row closes it, marks the row,
     * updates the label and key, and reloads page 1.
     */
    private void showTypeOrTower(View view) {
        if (selectedWindow == null) {
            selectedWindow = new SelectValuePopupWindow2((MaterieHistoryActivity.this), adapterList, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedWindow.dismiss();
                    adapterList.setSelected(position);
                    tvType.setTextColor(ContextCompat.getColor(MaterieHistoryActivity.this, R.color.app_main_color));
                    tvType.setText(list.get(position).getValue());
                    // e.g. position 2 gives key "material_drug" and label "药品".
                    type = list.get(position).getKey();//物料实际编码
                    pageIndex = 1;
                    queryData();

                }
            });
        }
        selectedWindow.showAsDropDown(llType, 0, 0);
    }

    /**
     * Same flow as the type popup, using list1 and the state key.
     */
    private void showStateOrTower(View view) {
        if (selectedWindow1 == null) {
            selectedWindow1 = new SelectValuePopupWindow2((MaterieHistoryActivity.this), adapterList1, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    selectedWindow1.dismiss();
                    adapterList1.setSelected(position);
                    tvState.setTextColor(ContextCompat.getColor(MaterieHistoryActivity.this, R.color.app_main_color));
                    tvState.setText(list1.get(position).getValue());
                    state = list1.get(position).getKey();//状态
                    pageIndex = 1;
                    queryData();
                }
            });
        }
        selectedWindow1.showAsDropDown(llState, 0, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up arrow calls closed(); the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            closed();
        }
        return super.onOptionsItemSelected(item);
    }

    private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {
        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            pageIndex = 1;
            queryData();
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // e.g. at pageIndex 2 with totalPage 3, page 3 is requested. At 3 no request is sent
            // and the indicator is stopped after 1 second with a "no more" toast.
            if (pageIndex < totalPage) {
                pageIndex++;
                queryData();
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView.onRefreshComplete();
                        Toast.makeText(MaterieHistoryActivity.this, getResources().getString(R.string.query_no_more),
                                Toast.LENGTH_SHORT).show();
                    }
                }, 1000);
            }
        }
    };

    @Override
    public void setMaterielHistoryData(PageResult<MaterielHistoryModel> results) {
        // The refresh indicator is stopped first, so it ends even when the result is null.
        listView.onRefreshComplete();
        if (results != null) {
            // totalPage comes from each response; objects are appended to whatever queryData left
            // in mList.
            totalPage = results.getTotalPages();
            if (results.getObjects() != null) {
                mList.addAll(results.getObjects());
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void deleteSuccess(int pareantPosition) {
        showMsg("删除成功");
        // Removes by the position passed into deleteMateriel; the row that goes is whatever sits
        // at that index when the reply arrives.
        mList.remove(pareantPosition);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void saveMaterielInfoRequestSuccess(String code) {
        // "true" means saved, and the list reloads from page 1. Any other code is message text
        // that is checked against two phrases.
        if ("true".equals(code)) {
            pageIndex = 1;
            queryData();
        } else {
            // Over-limit reply: the dialog offers to send the stored request, flagged "Y", to the
            // OA screen with the boolean extra true. On RESULT_OK, request code 888 reloads the
            // list.
            if (code.contains("超过可申请数量")) {
                AlertMsg msg = new AlertMsg();
                msg.setTitle("超预算提醒");
                msg.setContent(code);
                msg.setOk("补充材料\n提交审批");
                msg.setCancel("返回修改");
                msg.setOnPositiveClick((dialogInterface, i) -> {
                    if (materielsRequest != null) {
                        materielsRequest.setSendOaApproveFlag("Y");
                        Intent intent = new Intent(MaterieHistoryActivity.this, RequestFeedOAActivity.class);
                        intent.putExtra("request", materielsRequest);
                        intent.putExtra(Constants.INTENT_EXTRA_BOOLEAN, true);
                        startActivityForResult(intent, 888);
                    }
                });
                showAlertMsgNew(msg);
            } else if (code.contains("饲料计划领用量")) {
                AlertMsg msg = new AlertMsg();
                msg.setTitle("上阶段饲料提示：");
                msg.setContent(code);
                msg.setOk("补充材料\n提交审批");
                msg.setCancel("返回修改");
                msg.setOnPositiveClick((dialogInterface, i) -> {
                    if (materielsRequest != null) {
                        materielsRequest.setSendOaApproveFlag("Y");
                        Intent intent = new Intent(MaterieHistoryActivity.this, RequestFeedOAActivity.class);
                        intent.putExtra(Constants.INTENT_EXTRA_BOOLEAN, false);
                        intent.putExtra("request", materielsRequest);
                        startActivityForResult(intent, 888);
                    }
                });
                showAlertMsgNew(msg);
            }
        }
    }

    @Override
    public void rejectSuccess(String code) {
        // After a rejection, page 1 is reloaded so the row shows its new state.
        pageIndex = 1;
        queryData();
    }

    /**
     * The content is rendered as HTML, with FROM_HTML_MODE_LEGACY on API 24 and up and the
     * single-argument form below that. Button texts default to "确定" and "取消" when unset.
     */
    public void showAlertMsgNew(final AlertMsg msg) {
        android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(MaterieHistoryActivity.this);
        alertDialogBuilder.setTitle(msg.getTitle());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            alertDialogBuilder.setMessage(Html.fromHtml(msg.getContent(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            alertDialogBuilder.setMessage(Html.fromHtml(msg.getContent()));
        }
        if (msg.getOk() == null) msg.setOk("确定");
        if (msg.getCancel() == null) msg.setCancel("取消");
        alertDialogBuilder.setPositiveButton(msg.getOk(), msg.getOnPositiveClick());
        alertDialogBuilder.setNegativeButton(msg.getCancel(), msg.getOnNegativeClick());
        android.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}

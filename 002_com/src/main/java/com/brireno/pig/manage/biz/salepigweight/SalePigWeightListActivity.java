/*
 * Shows the sales weight estimates for one contract, one batch at a time, and lets the user add,
 * edit and delete them. initView reads the contract from the intent, titles the page and sets up
 * the refresh layout and list; onCreate then asks the presenter for the contract's batches. When
 * the batches arrive, the first one is selected and its estimates are requested. The batch
 * chooser, pull-to-refresh and an OK result from an add or edit screen all reload the list for the
 * current batch. Edit and delete first ask the presenter whether the record may change, and
 * checkCanDeleteSuccess routes the answer to a confirm dialog, a refusal dialog or an edit screen.
 */
package com.brireno.pig.manage.biz.salepigweight;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.CustomDialog;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.salepigweight.adapter.BottomBatchChoiceAdapter;
import com.brireno.pig.manage.biz.salepigweight.adapter.SalePigListAdapter;
import com.brireno.pig.manage.biz.salepigweight.bean.SaleWeightItemBean;
import com.brireno.pig.manage.biz.salepigweight.iview.ISalePigWeightListActivityView;
import com.brireno.pig.manage.biz.salepigweight.presenter.ISalePigWeightListActivityPresenter;
import com.brireno.pig.manage.biz.salepigweight.presenter.SalePigWeightListActivityPresenterImpl;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.Constants;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SalePigWeightListActivity extends AppBaseActivity<ISalePigWeightListActivityPresenter> implements ISalePigWeightListActivityView {

    /**
     * These four views, plus tv_batch_info and tv_left_title, are filled by the view binder; they
     * are null until it runs and again after unbind.
     */
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView rv_content;
    FrameLayout fl_add_month;
    FrameLayout fl_add_week;

    //选中的批次信息和合同信息
    PorkerBatchProfilesModel selectBatch;
    /**
     * Read from the intent in initView; loadData and the add and edit launches dereference it, so
     * they need an intent that carries it.
     */
    private ContractsModel selectContract;

    private List<SaleWeightItemBean> listDatas = new ArrayList<>();//列表展示数据
    private SalePigListAdapter salePigListAdapter;//适配器
    TextView tv_batch_info;//多批次
    TextView tv_left_title;
    /**
     * The batch chooser adapter is built over this same list instance, so a position in that
     * dialog indexes straight into it.
     */
    List<PorkerBatchProfilesModel> batchInfoList = new ArrayList<>();//批次信息

    /**
     * For either code, onActivityResult reloads the current batch's list when the result is
     * RESULT_OK; the launches below pass these codes to the month and week screens.
     */
    private final int REQUEST_CODE_ADD_WEEK = 35;//当前页面的requestCode
    private final int REQUEST_CODE_ADD_MONTH = 36;//当前页面的requestCode





    @Override
    protected void initView() {
        setContentView(R.layout.activity_sale_pig_weight_list);
        AppUtils.immersionBarStatusBar(this);
        // When the extra is missing, the title keeps its layout text and selectContract stays
        // null.
        selectContract = getIntent().getParcelableExtra(Constants.INTENT_EXTRA_DATA);

        if(selectContract!=null){
            String s = selectContract.getContractBatchCode()+ "的销售估重";
            tv_left_title.setText(s);
        }

        initViewAfterSetContent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadData reads selectContract, which is assigned only in initView, so initView must
        // already have run when this line is reached.
        loadData();
    }

    private void initViewAfterSetContent() {
        initSmartRefresh();
        initRecylverView();
    }

    private void initRecylverView() {
        salePigListAdapter = new SalePigListAdapter(listDatas);
        salePigListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete:
                        // The third argument tags the request, 0 for delete and 1 for edit;
                        // checkCanDeleteSuccess gets it back as haveOption and branches on it.
                        getPresenter().checkCanDelete(salePigListAdapter.getItem(position).getUid(), position, 0);
                        break;
                    case R.id.btn_edit:
                        getPresenter().checkCanDelete(salePigListAdapter.getItem(position).getUid(), position, 1);
                        break;
                }
            }
        });

        // Inflated with no parent; the adapter shows it while listDatas is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        salePigListAdapter.setEmptyView(view);

        rv_content.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item except the first gets an 8dp gap above it, so the list starts flush
                // with the top.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = ConvertUtils.dp2px(8);
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(salePigListAdapter);


    }

    private void initSmartRefresh() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With no batch selected there is nothing to load, so the refresh is ended at once
                // instead of leaving the spinner running.
                if(selectBatch != null){
                    getPresenter().loadSalesEstimateList(selectBatch.getUid());
                }else{
                    smartRefreshLayout.finishRefresh();
                }
            }
        });
    }


    private void loadData() {
        // The result comes back through onBatchInfoListLoadSuccess, which selects the first batch
        // and starts the estimate load.
        getPresenter().loadBatchInfoList(selectContract.getUid());
    }

    @Override
    protected ISalePigWeightListActivityPresenter initPresenter() {
        return new SalePigWeightListActivityPresenterImpl();
    }


    //各种点击事件
    void onClick(View view) {
        // The binder routes the month and week add buttons, the batch label and the back button
        // here. Both add buttons need a selected batch; without one they only show a toast asking
        // the user to pick a batch first.
        switch (view.getId()) {
            case R.id.fl_add_month:
                //为月份填写销售估重表
                if (selectBatch == null) {
                    ToastUtils.showShort("请先选择批次");
                    return;
                }

                // The farmer id comes from selectContract; the result comes back to
                // onActivityResult under the code passed here.
                SalePigMonthAddActivity.startSalePigMonthAddActivity(this, selectBatch, selectContract.getFarmerId(),REQUEST_CODE_ADD_WEEK);
                break;
            case R.id.fl_add_week:
                if (selectBatch == null) {
                    ToastUtils.showShort("请先选择批次");
                    return;
                }
                SalePigWeekAddActivity.startSalePigWeekAddActivity(this, selectBatch, selectContract.getFarmerId(),REQUEST_CODE_ADD_MONTH);


                return;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_batch_info:
                showBatchInfoDialog();
                break;
                
        }
    }


    @Override
    public void onBatchInfoListLoadSuccess(List<PorkerBatchProfilesModel> portBatchList) {
        // A null or empty list leaves selectBatch null, so the add buttons and pull-to-refresh do
        // nothing until batches load.
        if (portBatchList != null && portBatchList.size() > 0) {
            selectBatch = portBatchList.get(0);
            String text = portBatchList.get(0).getBatchCode();
            tv_batch_info.setText(text);
            // Marking the first batch checked lets the chooser dialog show it as selected the
            // first time it opens.
            selectBatch.setChecked(true);
            getPresenter().loadSalesEstimateList(selectBatch.getUid());
            // This appends rather than replaces, so each successful call adds its batches to those
            // already held.
            batchInfoList.addAll(portBatchList);
        } else {
            tv_batch_info.setText("暂无批次信息");
        }
    }


    /**
     * 列表加载成功
     *
     * @param salesEstimateList
     */
    @Override
    public void onSalesEstimateListLoadSuccess(List<SaleWeightItemBean> salesEstimateList) {
        // Both refresh and load-more are ended on every successful load, whether or not the list
        // is null.
        smartRefreshLayout.finishRefreshWithNoMoreData();
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        // A null list leaves the current rows shown. Otherwise listDatas, the list the adapter was
        // built with, is cleared and refilled in place, and then the adapter is told to redraw.
        if (salesEstimateList != null) {
            listDatas.clear();
            listDatas.addAll(salesEstimateList);
            salePigListAdapter.notifyDataSetChanged();
        }


    }


    //多批次时，点击批次号弹出上下页面的dialog

    private void showBatchInfoDialog() {

        // Without batches the dialog is not built; a toast says there is no batch information.
        if (batchInfoList == null || batchInfoList.size() == 0) {
            ToastUtils.showShort("没有批次信息");
            return;
        }
        BottomMenu.build(this)
                .setStyle(DialogSettings.STYLE.STYLE_KONGZUE)
                .setCustomView(R.layout.dialog_bottom_batch_choice, new BottomMenu.OnBindView() {
                    @Override
                    public void onBind(BottomMenu dialog, View v) {
                        // A new adapter over batchInfoList is built each time the dialog binds its
                        // view, so the checked flags stored on the batch models carry the
                        // selection from one opening to the next.
                        BottomBatchChoiceAdapter bottomBatchChoiceAdapter = new BottomBatchChoiceAdapter(batchInfoList);
                        RecyclerView recyclerView = v.findViewById(R.id.rv_choice);
                        recyclerView.setLayoutManager(new LinearLayoutManager(SalePigWeightListActivity.this));
                        recyclerView.setAdapter(bottomBatchChoiceAdapter);
                        View iv_close = v.findViewById(R.id.iv_close);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                            }
                        });

                        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                            @Override
                            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                super.onDraw(c, parent, state);
                                // Draws a light grey bar, 1dp high, in the gap above every visible
                                // child except the first, spanning the padded width;
                                // getItemOffsets below reserves that gap.
                                Paint paint = new Paint();
                                paint.setColor(Color.parseColor("#F5F5F5"));
                                int childCount = parent.getChildCount();
                                for (int i = 0; i < childCount; i++) {
                                    View child = parent.getChildAt(i);
                                    if (parent.getChildAdapterPosition(child) != 0) {
                                        float top = child.getTop() - ConvertUtils.dp2px(1);
                                        float left = parent.getPaddingLeft();
                                        float bottom = child.getTop();
                                        float right = parent.getWidth() - parent.getPaddingRight();
                                        c.drawRect(left, top, right, bottom, paint);
                                    }
                                }
                            }

                            @Override
                            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                                super.getItemOffsets(outRect, view, parent, state);
                                if (parent.getChildAdapterPosition(view) != 0) {
                                    // The 1dp top offset for every row but the first makes the
                                    // space that onDraw paints as a divider.
                                    outRect.top = ConvertUtils.dp2px(1);
                                }
                            }
                        });
                        bottomBatchChoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                bottomBatchChoiceAdapter.clearAllSelected();
                                bottomBatchChoiceAdapter.getItem(position).setChecked(true);
                                bottomBatchChoiceAdapter.notifyDataSetChanged();
                                dialog.doDismiss();
                                // The dialog adapter and this code use the same list, so position
                                // picks the same batch here; the label and the estimate list then
                                // switch to it.
                                selectBatch = batchInfoList.get(position);
                                tv_batch_info.setText(selectBatch.getBatchCode());
                                getPresenter().loadSalesEstimateList(selectBatch.getUid());
                            }
                            });

                    }
                })
                .setShowCancelButton(false)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled add or edit, cause no reload; for
        // either request code, an OK result reloads the estimates of the batch still selected.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == REQUEST_CODE_ADD_WEEK){
                if(selectBatch!=null){

                 getPresenter().loadSalesEstimateList(selectBatch.getUid());
                }
            }else if(requestCode == REQUEST_CODE_ADD_MONTH){
                if(selectBatch!=null){

                    getPresenter().loadSalesEstimateList(selectBatch.getUid());
                }
            }
        }
    }

    @Override
    public void deleteSuccess(int pos) {
        if(salePigListAdapter != null){
            // The presenter was given pos with the delete request; the row at that position is
            // removed locally without reloading the list.
            salePigListAdapter.remove(pos);
        }
    }

    //弹出不可删除的dialog
    public void showEnableDeleteDialog(int pos) {
        // The cancel button and divider are hidden, leaving one acknowledge button; the message
        // says a sales plan exists, so the record can't be edited or deleted. setCancelable(false)
        // keeps the dialog open until that button is tapped. pos is not used.
        CustomDialog.show(this, R.layout.dialog_delete_confrim, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_content = v.findViewById(R.id.tv_content);
                TextView tv_ok = v.findViewById(R.id.tv_ok);
                tv_cancel.setVisibility(View.GONE);
                v.findViewById(R.id.view_line_vertical).setVisibility(View.GONE);
                tv_ok.setText("我知道了");
                tv_content.setText("销售计划已编制，该估重记录不能修改及删除");
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });

            }
        }).setCancelable(false);
    }

    /**
     * Asks the user to confirm deleting this sales estimate; cancel just closes the dialog, and OK
     * closes it and sends the delete for the row at pos.
     */
    public void showDeleteDialog(int pos) {
        CustomDialog.show(this, R.layout.dialog_delete_confrim, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                TextView tv_content = v.findViewById(R.id.tv_content);
                TextView tv_ok = v.findViewById(R.id.tv_ok);
                tv_content.setText("确认删除本次销售估重？");
                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });
                tv_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                        // The row is read from listDatas when OK is tapped. Its type picks the
                        // delete call: any value other than "week", including null, is deleted as
                        // a month estimate.
                        SaleWeightItemBean saleWeightItemBean = listDatas.get(pos);
                        String estimateType = saleWeightItemBean.getEstimateType();
                        if("week".equals(estimateType)){
                            //周份删除
                            getPresenter().deleteWeekWeight(saleWeightItemBean.getUid(),pos);
                        }else{
                            //月份删除
                            getPresenter().deleteMonthWeight(saleWeightItemBean.getUid(),pos);
                        }
                    }
                });

            }
        }).setCancelable(false);
    }

    @Override
    public void checkCanDeleteSuccess(boolean canEditAndDelete, int position,int haveOption) {
        // haveOption is the tag given to checkCanDelete: 0 means delete, and any other value is
        // treated as edit. A refusal shows the same cannot-change dialog in both cases.
        if(haveOption == 0){
            //选择的是删除
            if (canEditAndDelete) {
                showDeleteDialog(position);
            } else          {
                showEnableDeleteDialog(position);
            }
        }else{
            //选择的是编辑
            if(canEditAndDelete){
                //可以编辑
                //判断是月份还是周份
                String estimateType = salePigListAdapter.getItem(position).getEstimateType();
                // As with delete, only the type "week" opens the week screen; every other type,
                // null included, opens the month screen in edit mode with the row's bean.
                if("week".equals(estimateType)){
                    //为周份
                    SalePigWeekAddActivity.startSalePigWeekAddActivityEditMode(this,selectBatch,selectContract.getFarmerId(),REQUEST_CODE_ADD_MONTH,salePigListAdapter.getItem(position));
                }else{
                    //为月份
                    SalePigMonthAddActivity.startSalePigMonthAddActivityEditMode(this,selectBatch,selectContract.getFarmerId(),REQUEST_CODE_ADD_MONTH,salePigListAdapter.getItem(position));
                }
            }else{
                //不可以编辑
                showEnableDeleteDialog(position);
            }
        }
    }
}

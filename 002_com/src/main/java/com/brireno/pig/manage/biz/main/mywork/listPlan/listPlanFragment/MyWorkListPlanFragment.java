/*
 * Shows a paged, pull-to-refresh list of launch plans for one status type and lets the user
 * approve or return each one. Data flows from queryData, which builds a QueryLaunchplansDto,
 * through the presenter and back into setData, which appends rows to allDatas, the list given to
 * the adapter. pageIndex and totalPage track paging: pulling down restarts at page one, and
 * pulling up fetches the next page. Approving or returning goes through a confirmation dialog, and
 * when the audit call finishes, auditOK reloads from page one. mContext is non-null only between
 * onAttach and onDetach.
 */
package com.brireno.pig.manage.biz.main.mywork.listPlan.listPlanFragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.ApplySellListAdapter;
import com.brireno.pig.manage.base.AppBaseFragment;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.sell.AuditLaunchPlanServiceDto;
import com.brireno.pig.manage.data.modelv1.sell.LaunchPlansExModel;
import com.brireno.pig.manage.data.modelv1.sell.QueryLaunchplansDto;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.IAppState;

import java.util.ArrayList;
import java.util.List;

public class MyWorkListPlanFragment extends AppBaseFragment<IListPlanFragmentPresenter> implements IListPlanFragmentView {

    /**
     * Rows requested per page; every queryData call in this class passes it.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Rows gathered across pages. The same list object is given to the adapter in
     * onActivityCreated, and this class only changes it in place (clear and addAll).
     */
    private List<LaunchPlansExModel> allDatas = new ArrayList<>();
    private Context mContext;
    /**
     * Set from each result and 0 until the first page arrives, so a pull-up before then takes the
     * no-more branch, because 1 < 0 is false.
     */
    private int totalPage = 0;// 获取总页数
    private int pageIndex = 1;// 当前页数
    /**
     * Status type sent with every query; it is null until the first loadData(String) call sets it.
     */
    public String type;

    @Bind(R.id.listView)
    PullToRefreshListView listView;
    ApplySellListAdapter mAdapter;
    public static final String ARG_PARAM1 = "param1";
    /**
     * Set true by the first loadData(String), which turns later calls into no-ops, so type stays
     * fixed after that.
     */
    private boolean hasCome = false;

    public static MyWorkListPlanFragment newInstance() {
        MyWorkListPlanFragment fragment = new MyWorkListPlanFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public MyWorkListPlanFragment() {
        // Required empty public constructor
    }
    @Override
    protected IListPlanFragmentPresenter initPresenter() {
        return new ListPlanFragmentPresenter();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mywork_listplan_ready, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // mContext was set in onAttach, which the lifecycle runs before this callback.
        mAdapter = new ApplySellListAdapter(mContext, allDatas);
        mAdapter.setListener(new ApplySellListAdapter.OnIsOKClickListener() {
            @Override
            public void onOKClick(LaunchPlansExModel model) {
                // Only the approve path checks this flag. It is cleared here and set back by
                // dialog cancel, the cancel button or auditOK, so another approval cannot start
                // while one is pending.
                if(isSaveSeecces){
                    showSubmitDialog("您确定要通过本条上市申请吗?", model, true);
                    // RESULT_OK is set on the host as soon as the dialog opens, before the user
                    // confirms; the base context is assumed to be an Activity.
                    Context context = getBaseContext();
                    if (context != null) {
                        ((Activity) context).setResult(Activity.RESULT_OK);
                    }
                    isSaveSeecces = false;
                }
            }

            @Override
            public void onNoClick(LaunchPlansExModel model) {
                showSubmitDialog("您确定要退回本条上市申请吗?", model, false);
                Context context = getBaseContext();
                if (context != null) {
                    ((Activity) context).setResult(Activity.RESULT_OK);
                }
            }
        });
        listView.setAdapter(mAdapter);
        // Shown by the list while the adapter has no rows.
        listView.setEmptyView(new EmptyView(mContext).contentView);
        listView.setOnRefreshListener(refreshListener);
    }

    /**
     * Gates onOKClick; true means a new approval dialog may open.
     */
    private boolean isSaveSeecces = true;

    /**
     * 提交审核信息对话框
     * @param msg
     */
    public void showSubmitDialog(String msg, final LaunchPlansExModel model, final boolean isOK) {
        // One DTO per dialog, filled only when submit is pressed, from the captured model and
        // isOK.
        final AuditLaunchPlanServiceDto dto = new AuditLaunchPlanServiceDto();

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // 获取自定义的dialog_item布局
        View dialog_item = LayoutInflater.from(mContext).inflate(R.layout.listplan_dialog_item, null);
        TextView tv_msg = (TextView) dialog_item.findViewById(R.id.tv_msg);
        tv_msg.setText(msg);
        // 把自定义布局文件应用到builder上
        builder.setView(dialog_item);
        // 创建出来一个dialog
        final AlertDialog dialog = builder.create();
        // Back press or touching outside cancels without using the cancel button, so approval has
        // to be re-enabled here as well.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                isSaveSeecces = true;
            }
        });
        // 显示dialog
        dialog.show();

        // 绑定自定义的布局 item_dialog的ui控件
        Button btn_submit = (Button) dialog_item.findViewById(R.id.btn_submit);
        Button btn_cancel = (Button) dialog_item.findViewById(R.id.btn_cancel);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit leaves the flag cleared; auditOK resets it when the request finishes,
                // after either success or error.
                dialog.dismiss();

                dto.setPlanId(model.getUid());
                dto.setOrgId(model.getOrgId());
                dto.setApproved(isOK);
                getPresenter().auditLaunchPlan(dto);

            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                isSaveSeecces = true;
            }
        });
    }

    public void loadData(String type){
        // Runs the first query only once, starting at pageIndex, which is 1 unless a pull-up has
        // already moved it.
        if(!hasCome){
            this.type = type;
            queryData(pageIndex, PAGE_SIZE, type);
            hasCome = true;
        }
    }
    public void queryData(int pageIndex, int pageSize, String statusType) {
        // Page one means a fresh load, so old rows are dropped from allDatas before the request is
        // sent; the list stays empty until setData arrives.
        if (pageIndex == 1) {
            allDatas.clear();
        }

        QueryLaunchplansDto dto = new QueryLaunchplansDto();
        // The org id is set only when Constants.UserTypeName is 2 and a login exists; otherwise
        // the DTO is sent without it.
        if (Constants.UserTypeName == 2) {
            LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
            if (loginInfo != null) {
                dto.setOgrId(loginInfo.getOrgRolesModel(mContext).getOrgId());
            }
        }
        dto.setStatusType(statusType);
        dto.setPageIndex(pageIndex);
        dto.setPageSize(pageSize);

        getPresenter().loadData(dto);

    }


    @Override
    public void setData(PageResult<LaunchPlansExModel> result) {
        // Stops the spinner, records the page count and appends only non-empty pages.
        // notifyDataSetChanged still runs for a null or empty page, so a list cleared for page one
        // redraws.
        listView.onRefreshComplete();
        totalPage = result.getTotalPages();
        if (result.getObjects() != null && result.getObjects().size() > 0) {
            allDatas.addAll(result.getObjects());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void auditOK() {
        // Reached after both success and error of an audit; it re-enables approval and rebuilds
        // the list from page one.
        isSaveSeecces = true;
        pageIndex = 1;
        queryData(pageIndex, PAGE_SIZE, type);
    }


    @Override
    public void showErrorMsg(int msgStyle, String info) {
        super.showErrorMsg(msgStyle, info);
        // A page-one query may already have cleared allDatas, so the adapter is refreshed to show
        // that state, and the pull spinner is stopped.
        mAdapter.notifyDataSetChanged();
        listView.onRefreshComplete();
    }

    private PullToRefreshBase.OnRefreshListener2<ListView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ListView>() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Pulling down resets paging; queryData clears the rows because the page is 1.
            pageIndex = 1;
            queryData(pageIndex, PAGE_SIZE, type);
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            // Example: with totalPage 3, pulls from page 1 fetch page 2 and then page 3, and at
            // page 3 the else branch runs. No request is made there, so the spinner is stopped by
            // hand after one second.
            if (pageIndex < totalPage) {
                pageIndex++;
                queryData(pageIndex, PAGE_SIZE, type);
            } else {
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // The fragment may have detached during the one-second delay, which leaves
                        // mContext null.
                        if (mContext == null || listView == null) {
                            return;
                        }
                        listView.onRefreshComplete();
                        Toast.makeText(
                                mContext,
                                mContext.getResources().getString(
                                        R.string.query_no_more), Toast.LENGTH_SHORT)
                                .show();
                    }
                }, 1000);
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Used by the adapter, the dialogs, EmptyView and the toast.
        this.mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the delayed toast runnable can tell that the fragment has detached.
        mContext = null;
    }

}

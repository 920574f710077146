/*
 * Lists meeting audit records for the logged-in organization, either pending (tab 0) or finished
 * (any other tab), ten per page, and lets the user pass or reject a row with a required comment.
 * onActivityCreated reads the tab, sets up the list and refresh layout, then loadNetData sends a
 * JSON request to the presenter, which answers through setRecyclerViewData and setTotalCount.
 * Tapping a row's confirm or cancel button records the item and the choice and opens a comment
 * dialog; submitting it sends a ReqCheckAgreen through agreenMeeting. On success a
 * CheckRefreshEvent is posted, and every registered instance, this one included, reloads from page
 * 1 in refresh. The EventBus registration made in initView is removed in onDestroyView.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v3.CustomDialog;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseFragment;
import com.brireno.pig.manage.base.Helpers;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.adapter.AdapterCheckPending;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.AuditStatus;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.ResMeetingItemBean;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.event.CheckRefreshEvent;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.req.ReqCheckAgreen;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.req.ReqOrgBean;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.ipresenter.CheckPendingFragmentPresenterImpl;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.ipresenter.ICheckPendingFragmentPresenter;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.iview.IUnCheckOrCheckCompleteFragment;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.OrgRolesModel;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.IAppState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UnCheckOrCheckCompleteFragment extends AppBaseFragment<ICheckPendingFragmentPresenter> implements IUnCheckOrCheckCompleteFragment {
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;

    TextView tv_total;

    private List<ResMeetingItemBean> resCheckPendingBeans = new ArrayList<>();
    AdapterCheckPending adapterCheckPending;
    /**
     * Next page to request: reset to 1 by pull-to-refresh and by refresh, and increased only after
     * a non-null response.
     */
    int page = 1; //分页

    int clickPos = -1;

    /**
     * Row whose button was tapped last; confirm and cancel read its uid and version.
     */
    ResMeetingItemBean clickResCheckPendingBean = null;

    /**
     * Comment typed in the dialog, kept so that confirm or cancel can attach it as the audit
     * description.
     */
    private String descDetail = null;

    private int tabIndex = 0; //查看tab 0=待审核 ，1 已完成

    /**
     * Read when the dialog is submitted: 0 calls confirm, any other value calls cancel.
     */
    private int cacelAgreeFlag = 0; //同意 0 ；1 拒绝


    /**
     * The tab index is stored in the arguments under INTENT_EXTRA_INT and read back in
     * onActivityCreated, which falls back to 0 when it is absent.
     */
    public static UnCheckOrCheckCompleteFragment newInstance(int tabIndex) {
        Bundle bundle = new Bundle();
        UnCheckOrCheckCompleteFragment fragment = new UnCheckOrCheckCompleteFragment();
        bundle.putInt(Constants.INTENT_EXTRA_INT, tabIndex);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected ICheckPendingFragmentPresenter initPresenter() {
        return new CheckPendingFragmentPresenterImpl();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_uncheck_or_complete, null, false);
        // Registered each time the view is created and unregistered in onDestroyView, so the two
        // calls stay paired across view recreation.
        EventBus.getDefault().register(this);
        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The tab must be read before loadNetData because it picks the audit flag, and the adapter
        // and refresh layout must exist before a response reaches setRecyclerViewData.
        tabIndex = getArguments().getInt(Constants.INTENT_EXTRA_INT, 0);
        initRecyclerView();
        initSmartRefresh();
        loadNetData();
    }

    private void loadNetData() {
        ReqOrgBean reqOrgBean = new ReqOrgBean();
        LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
        // With no login info no request is sent at all.
        if (loginInfo != null) {
            OrgRolesModel orgRolesModel = loginInfo.getOrgRolesModel(getBaseContext());
            // Uses the uid of the current role's organization when there is one, otherwise the uid
            // of the login's organization.
            reqOrgBean.setOrgId(orgRolesModel != null ? orgRolesModel.getUid() : loginInfo.getOrganize().getUid());
            reqOrgBean.setPageIndex(page);
            // Page size 10 matches the "fewer than 10" test in setRecyclerViewData that decides
            // whether more pages remain.
            reqOrgBean.setPageSize(10);
            if (tabIndex == 0) {
                reqOrgBean.setAuditFlag("N");
            } else {
                reqOrgBean.setAuditFlag("Y");
            }
            getPresenter().queryReceivePigletAuditByOrgIdServiceImpl(Helpers.jsonHelper().toJson(reqOrgBean));
        }
    }


    private void initSmartRefresh() {
        smartRefreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadNetData();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is not reset here, so the request asks for the page after the last one
                // received.
                loadNetData();
            }
        });
    }

    private void initRecyclerView() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.header_total, null, false);
        // The total count text sits in the list header and is filled in by setTotalCount.
        tv_total = headerView.findViewById(R.id.tv_total);

        adapterCheckPending = new AdapterCheckPending(resCheckPendingBeans);
        adapterCheckPending.addHeaderView(headerView);

        View emptyView = LayoutInflater.from(getBaseContext()).inflate(R.layout.layout_empty_view, null, false);
        adapterCheckPending.setEmptyView(emptyView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapterCheckPending);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adapter position 0 is the header, so the header gets no gap and every row below
                // it gets 8dp on top.
                if (parent.getChildAdapterPosition(view) != 0) {
                    outRect.top = ConvertUtils.dp2px(8);
                }
            }
        });

        adapterCheckPending.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickPos = position;
                clickResCheckPendingBean = adapterCheckPending.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_confirm:
                        cacelAgreeFlag = 0;
                        showConfirmInputDialog();
                        break;
                    case R.id.tv_cancel:
                        cacelAgreeFlag = 1;
                        showConfirmInputDialog();
                        break;
                }
            }
        });
    }

    /**
     * Same request as confirm but with FAIL_AUDIT; if no row was recorded, uid and version stay
     * unset.
     */
    private void cancel() {
        ReqCheckAgreen reqCheckAgreen = new ReqCheckAgreen();
        if (clickResCheckPendingBean != null) {
            reqCheckAgreen.setUid(clickResCheckPendingBean.getUid());
            reqCheckAgreen.setVersion(clickResCheckPendingBean.getVersion());
        }
        if (!TextUtils.isEmpty(descDetail)) {
            reqCheckAgreen.setAuditDesc(descDetail);
        }
        reqCheckAgreen.setAuditStatus(AuditStatus.FAIL_AUDIT.getCode());
        getPresenter().agreenMeeting(reqCheckAgreen);
    }

    @Override
    public void setRecyclerViewData(List<ResMeetingItemBean> datas) {
        // A null response ends both refresh and load-more with no more data. It empties the list
        // only on page 1 and leaves page unchanged.
        if (datas == null) {
            smartRefreshLayout.finishRefreshWithNoMoreData();
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
            if (page == 1) {
                resCheckPendingBeans.clear();
                adapterCheckPending.notifyDataSetChanged();
            }
            return;
        }
        // Example: page 1 returns 10 items, so the list is replaced, the refresh ends normally and
        // page becomes 2; page 2 then returns 4 items, which are appended, load-more is marked
        // finished and page becomes 3.
        if (page == 1) {
            resCheckPendingBeans.clear();
            resCheckPendingBeans.addAll(datas);
            adapterCheckPending.notifyDataSetChanged();
            if (datas.size() < 10) {
                smartRefreshLayout.finishRefreshWithNoMoreData();
            } else {
                smartRefreshLayout.finishRefresh();
            }

        } else {
            adapterCheckPending.addData(datas);
            if (datas.size() < 10) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
        page++;
    }

    @Override
    public void agreenSuccess() {
        // Posting the event reaches refresh on every registered instance, for example both tabs,
        // so each reloads from page 1.
        CheckRefreshEvent checkRefreshEvent = new CheckRefreshEvent();
        EventBus.getDefault().post(checkRefreshEvent);
    }

    @Override
    public void cancelSuccess() {
        CheckRefreshEvent checkRefreshEvent = new CheckRefreshEvent();
        EventBus.getDefault().post(checkRefreshEvent);
    }

    private void confirm() {
        ReqCheckAgreen reqCheckAgreen = new ReqCheckAgreen();
        if (clickResCheckPendingBean != null) {
            reqCheckAgreen.setUid(clickResCheckPendingBean.getUid());
            reqCheckAgreen.setVersion(clickResCheckPendingBean.getVersion());
        }
        if (!TextUtils.isEmpty(descDetail)) {
            reqCheckAgreen.setAuditDesc(descDetail);
        }
        reqCheckAgreen.setAuditStatus(AuditStatus.PASS_AUDIT.getCode());
        getPresenter().agreenMeeting(reqCheckAgreen);
    }

    private void showConfirmInputDialog() {
        // Assumes getBaseContext returns an AppCompatActivity; otherwise the cast throws.
        CustomDialog.show(((AppCompatActivity) getBaseContext()), R.layout.dialog_meeting_check_confirm, new CustomDialog.OnBindView() {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                EditText et_content = v.findViewById(R.id.et_content);
                v.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A blank or whitespace-only comment shows a toast and leaves the dialog
                        // open. Otherwise the untrimmed text is stored, the dialog closes, and
                        // cacelAgreeFlag chooses between confirm and cancel.
                        if (StringUtils.isTrimEmpty(et_content.getText().toString())) {
                            ToastUtils.showShort("请填写审核意见");
                            return;
                        }
                        descDetail = et_content.getText().toString();
                        dialog.doDismiss();
                        if (cacelAgreeFlag == 0) {
                            confirm();
                        } else {
                            cancel();
                        }

                    }
                });

                v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });
            }
        });
    }

    @Override
    public void setTotalCount(int total) {
        tv_total.setText("共" + total + "条");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void refresh(CheckRefreshEvent checkRefreshEvent) {
        // Page is reset so that the reply replaces the list instead of being appended to it.
        page = 1;
        loadNetData();
    }
}

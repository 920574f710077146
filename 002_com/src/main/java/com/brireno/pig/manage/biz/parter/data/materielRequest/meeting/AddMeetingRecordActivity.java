/*
 * Shows the meeting records of one contract, which is passed in through the intent, and lets the
 * user add, edit or cancel them. The presenter loads the list and calls back into
 * setPageResultInfo, which refills the list the adapter shares. The list is reloaded when a cancel
 * succeeds and whenever a MeetingRecordRefreshEvent is posted. Tapping the cancel child of an item
 * stores its position and asks for confirmation before the presenter is called. Both add buttons
 * and the edit child open AddMeetingActivity with the current contract.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.meeting;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v3.CustomDialog;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.adapter.AddMeetingAdapter;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.ResMeetingItemBean;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.bean.event.MeetingRecordRefreshEvent;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.ipresenter.AddMeetingRecordActivityPresenterImpl;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.ipresenter.IAddMeetingRecordActivityPresenter;
import com.brireno.pig.manage.biz.parter.data.materielRequest.meeting.iview.IAddMeetingRecordActivityView;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.utils.AppUtils;
import com.brireno.pig.manage.utils.Constants;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddMeetingRecordActivity extends AppBaseActivity<IAddMeetingRecordActivityPresenter> implements IAddMeetingRecordActivityView {


    /**
     * Assigned by the view binder during setup; null again after unbind.
     */
    TextView tv_urgent;
    TextView tv_left_title;
    SmartRefreshLayout smart_refresh;
    FrameLayout fl_add;
    RecyclerView rv_content;

    /**
     * The contract whose records are shown. It is read once from the intent and may be null, in
     * which case no load is made and the title is left unchanged.
     */
    private ContractsModel selectContract;
    AddMeetingAdapter addMeetingAdapter;
    /**
     * The same list instance is handed to the adapter, so setPageResultInfo changes what is shown
     * by mutating it in place rather than replacing it.
     */
    List<ResMeetingItemBean> meetingItemBeanList = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_meeting_record);
        // Read before anything uses it: onCreate, the item listeners and the event handler all
        // check it for null.
        selectContract = getIntent().getParcelableExtra(Constants.INTENT_EXTRA_DATA);
        initRecyclerView();
        AppUtils.immersionBarStatusBar(this);
        if (selectContract != null) {
            // The title is the contract's batch code followed by a fixed suffix.
            tv_left_title.setText(selectContract.getContractBatchCode() + "的进苗过会");
        }
    }

    /**
     * Works with selectContract and smart_refresh only after super.onCreate has returned, so both
     * must have been set up by then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so refresh events are received for the
        // whole life of the activity.
        EventBus.getDefault().register(this);
        if (selectContract != null) {
            getPresenter().loadMeetingRecord(selectContract.getUid());
        }
        // Pull-to-refresh is off and load-more is on until setPageResultInfo decides otherwise.
        smart_refresh.setEnableRefresh(false);
        smart_refresh.setEnableLoadMore(true);
    }

    @Override
    protected IAddMeetingRecordActivityPresenter initPresenter() {
        return new AddMeetingRecordActivityPresenterImpl();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_content.setLayoutManager(linearLayoutManager);
        addMeetingAdapter = new AddMeetingAdapter(meetingItemBeanList);
        // Shown by the adapter whenever meetingItemBeanList is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null, false);
        addMeetingAdapter.setEmptyView(emptyView);
        rv_content.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // Every item, including the first, gets an 8 dp gap above it.
                outRect.top = ConvertUtils.dp2px(8);
            }
        });
        addMeetingAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        // Stored so that deleteSuccess knows which row to remove. It keeps the
                        // last tapped position even if that dialog was dismissed.
                        delpos = position;
                        CustomDialog.show(AddMeetingRecordActivity.this, R.layout.dialog_delete_confrim, new CustomDialog.OnBindView() {
                            @Override
                            public void onBind(final CustomDialog dialog, View v) {
                                v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.doDismiss();
                                        Map<String, Object> map = new HashMap<>();
                                        // position is the one captured when the item was tapped,
                                        // so the uid is read from whatever item sits at that index
                                        // when OK is pressed. The request body is a JSON object
                                        // holding only the uid.
                                        map.put("uid", addMeetingAdapter.getItem(position).getUid());
                                        // The presenter reports back through cancelSuccess, which
                                        // reloads the whole list rather than removing a single
                                        // row.
                                        getPresenter().cacelMeeting(GsonUtils.toJson(map));
                                    }
                                });
                                v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.doDismiss();
                                    }
                                });
                            }
                        });
                        break;
                    case R.id.tv_edit:
                        if (selectContract != null) {
                            // Opens the edit screen with the tapped record and the current
                            // contract. It is skipped when no contract was passed in.
                            AddMeetingActivity
                                    .startEditAddMeetingActivity(AddMeetingRecordActivity.this, true, addMeetingAdapter.getItem(position), selectContract);
                        }
                        break;
                }

            }
        });
        rv_content.setAdapter(addMeetingAdapter);
    }

    private int delpos = -1;

    /**
     * Receives every click routed by the view binder; ids without a case here are ignored.
     */
    void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_urgent:
                // tv_urgent and fl_add open the same screen and differ only in the boolean passed,
                // true for tv_urgent.
                AddMeetingActivity.startAddMeetingActivity(this, true, selectContract);
                break;
            case R.id.fl_add:
                AddMeetingActivity.startAddMeetingActivity(this, false, selectContract);
                break;
        }

    }

    /**
     * Both branches mark loading as finished with no more data. The whole list is replaced with
     * the returned page rather than appended to. For example, three returned beans replace the
     * current rows with those three. An empty list shows the empty view and disables load-more,
     * and so does a null result, but a null result leaves the current rows in place.
     */
    @Override
    public void setPageResultInfo(List<ResMeetingItemBean> beans) {
        if (beans != null) {
            smart_refresh.finishLoadMoreWithNoMoreData();
            if (beans.isEmpty()) {
                smart_refresh.setEnableLoadMore(false);
            }
            meetingItemBeanList.clear();
            meetingItemBeanList.addAll(beans);
            addMeetingAdapter.notifyDataSetChanged();
        } else {
            smart_refresh.finishLoadMoreWithNoMoreData();
            smart_refresh.setEnableLoadMore(false);
        }
    }

    @Override
    public void deleteSuccess() {
        // A delpos of -1 means no cancel has been tapped yet, so nothing is removed.
        if (delpos != -1) {
            addMeetingAdapter.remove(delpos);
        }
    }

    @Override
    public void cancelSuccess() {
        // Reloads from the presenter rather than editing the list locally.
        if (selectContract != null) {
            getPresenter().loadMeetingRecord(selectContract.getUid());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Without it, EventBus would keep this activity
        // reachable after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Public because EventBus calls it. It repeats the same load as cancelSuccess, so any screen
     * can make this list refresh by posting the event.
     */
    @Subscribe
    public void needRefresh(MeetingRecordRefreshEvent meetingRecordRefreshEvent) {
        if (selectContract != null) {
            getPresenter().loadMeetingRecord(selectContract.getUid());
        }
    }
}

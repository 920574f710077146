/*
 * Shows a two-level reason picker that slides up from the bottom. The left list holds top-level
 * reasons from IAppState.getDeathNewReason(), and the right list holds the filtered children of
 * the selected one. The "firstReasonId" and "secondReasonId" extras preselect earlier choices and
 * scroll to them; without them the first top-level reason is marked. Selection lives in each
 * DataDefineData's selected flag. The chosen top-level item is returned, along with the uid and
 * name of any "CS1" item.
 */
package com.brireno.pig.manage.biz.parter.data.death;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.biz.parter.data.death.adapter.ReasonOneAdapter;
import com.brireno.pig.manage.biz.parter.data.death.adapter.ReasonTwoAdapter;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.IAppState;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetReaonChooseActivity extends AppCompatActivity {

    RecyclerView rvReason1;
    RecyclerView rvReason2;
    View view_top;

    private LinearLayoutManager linearLayoutManagerOne;
    private List<DataDefineData> mOneData = new ArrayList<>();
    private ReasonOneAdapter reasonOneAdapter;
    private List<DataDefineData> mTwoData = new ArrayList<>();
    private ReasonTwoAdapter reasonTwoAdapter;
    private String firstReasonId,secondReasonId;
    /**
     * -1 means no preselected row; a position is set only when an incoming id matches.
     */
    private int selectedPosition1 = -1,selectedPosition2 = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_choose_reason);
        overridePendingTransition(R.anim.activity_bttom_enter, R.anim.activity_bottom_exit);
        ButterKnife.bind(this);
        initStatusBar(this);
        initView();
        // initView must run first, because it creates both adapters and reads the incoming ids
        // that setDdSourceData needs.
        initData();
    }

    public void initStatusBar(Activity activity) {
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.transparent)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                .init();
    }


    private void initData() {
        // Flags are reset on the objects returned by IAppState, so a selection from an earlier
        // opening does not carry over.
        List<DataDefineData> list = IAppState.Factory.build().getDeathNewReason();

        if (list == null) return;
        for (DataDefineData data :
                list) {
            data.setSelected(false);
            if (data.isHasChildren()) {
                for (DataDefineData child : data.getFilterChild()) {
                    child.setSelected(false);
                }
            }
        }
        if (list != null)
            setDdSourceData(list);
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /**
     * Copies every top-level item into mOneData. When firstReasonId matches one, it marks that
     * item, loads its filtered children into mTwoData and records both positions. Example: ids "A"
     * and "b2" against [X, A], where A's children are [b1, b2], give selectedPosition1 = 1 and
     * selectedPosition2 = 1.
     */
    public void setDdSourceData(List<DataDefineData> ddAllTypes) {
        mOneData.clear();
        for (int i = 0; i < ddAllTypes.size(); i++) {
            mOneData.add(ddAllTypes.get(i));
            if(!TextUtils.isEmpty(firstReasonId)){
                if(firstReasonId.equals(ddAllTypes.get(i).getUid())){
                    ddAllTypes.get(i).setSelected(true);
                    this.mTwoData.clear();
                    this.mTwoData.addAll(ddAllTypes.get(i).getFilterChild());
                    selectedPosition1 = mOneData.indexOf(ddAllTypes.get(i));
                    for(DataDefineData data : ddAllTypes.get(i).getFilterChild()){
                        // Children are touched only when a secondReasonId was passed; otherwise
                        // their flags are left as they were.
                        if(!TextUtils.isEmpty(this.secondReasonId)){
                            if(this.secondReasonId.equals(data.getUid())){
                                data.setSelected(true);
                                selectedPosition2 = mTwoData.indexOf(data);
                            }else{
                                data.setSelected(false);
                            }
                        }
                    }
                }else{
                    ddAllTypes.get(i).setSelected(false);
                }
            }
        }
        // 默认选中第一个
        if(TextUtils.isEmpty(firstReasonId)){
            if(mOneData.size()>0){
                mOneData.get(0).setSelected(true);
                this.mTwoData.clear();
                if (mOneData.get(0).isHasChildren()) {
                    this.mTwoData.addAll(mOneData.get(0).getFilterChild());
                }
            }
        }

        // Both adapters wrap mOneData and mTwoData directly, so they must be notified after the
        // lists are rebuilt in place.
        reasonOneAdapter.notifyDataSetChanged();
        reasonTwoAdapter.notifyDataSetChanged();
        if(selectedPosition1!=-1)
            rvReason1.scrollToPosition(selectedPosition1);
        if(selectedPosition2!=-1)
            rvReason2.scrollToPosition(selectedPosition2);

    }

    private void initReasonOneAdapter() {

        reasonOneAdapter = new ReasonOneAdapter(mOneData);
        linearLayoutManagerOne = new LinearLayoutManager(this);
        rvReason1.setLayoutManager(linearLayoutManagerOne);
        rvReason1.setAdapter(reasonOneAdapter);

        reasonOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The old selection's children are unflagged before the list is cleared, so going
                // back to that parent later shows no stale child choice.
                BottomSheetReaonChooseActivity.this.clearTmpTwoReasonData();

                DataDefineData ddCodeItemData = mOneData.get(position);

                // A parent without children leaves the right list empty, and checkChildSelect
                // accepts that parent.
                if (mOneData.get(position).isHasChildren()) {
                    mTwoData.addAll(mOneData.get(position).getFilterChild());
                }
                reasonOneAdapter.clearAndSelected(position);
                reasonTwoAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initReasonTwoAdapter() {
        reasonTwoAdapter = new ReasonTwoAdapter(mTwoData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvReason2.setLayoutManager(linearLayoutManager);
        rvReason2.setAdapter(reasonTwoAdapter);

        reasonTwoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // checkChildSelect later looks for a child whose selected flag is set.
                reasonTwoAdapter.clearAndSelected(position);
            }
        });
    }

    private void clearTmpTwoReasonData() {
        for (int i = 0; i < mTwoData.size(); i++) {
            mTwoData.get(i).setSelected(false);
        }
        mTwoData.clear();
    }


    protected void initView() {
        initReasonOneAdapter();
        initReasonTwoAdapter();

        // After 600 ms the backdrop is dimmed to 0.1 alpha. The null check covers the callback
        // firing after unbind has cleared view_top.
        view_top.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view_top != null)
                    view_top.setAlpha(0.1f);
            }
        }, 600);
        // These ids are read after the adapters exist but before initData, which uses them in
        // setDdSourceData.
        firstReasonId = getIntent().getStringExtra("firstReasonId");
        secondReasonId = getIntent().getStringExtra("secondReasonId");
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish() so the same bottom-sheet animation pair also plays on
        // close.
        overridePendingTransition(R.anim.activity_bttom_enter, R.anim.activity_bottom_exit);
    }



    void onclickView(View view) {
        switch (view.getId()) {
            case R.id.view_top:
            case R.id.iv_close:
                // Tapping the backdrop or the close icon makes the backdrop fully transparent and
                // closes without setting a result.
                view_top.setAlpha(0.0f);
                finish();
                break;
            case R.id.btn_confirm:
                commit();
                break;
        }
    }

    /**
     * Confirm needs a selected top-level reason and, if that reason has children, a selected
     * child. Either failure shows a toast and keeps the sheet open.
     */
    void commit(){
        Intent intent = new Intent();
        DataDefineData selReasonOne = reasonOneAdapter.getSelectedReason();
        if(selReasonOne==null){
            ToastUtils.showShort("请先选择主要原因");
            return;
        }
        else{
            if(!checkChildSelect(selReasonOne)){
                ToastUtils.showShort("请先选择次要原因");
                return;
            }
        }
        // Looked up by ddCode among the top-level items, whichever one is selected. When no such
        // item exists, the two extras are left out.
        DataDefineData ddCodeItemData = getddCodeItemData("CS1");
        if (ddCodeItemData != null) {
            intent.putExtra("EXECUTE_UID", ddCodeItemData.getUid());
            intent.putExtra("EXECUTE_NAME",ddCodeItemData.getDdName());
        }

        // Only the top-level item goes into the result; no separate extra is added for the child.
        intent.putExtra(Constants.INTENT_EXTRA_DATA,selReasonOne);
        setResult(RESULT_OK,intent);
        finish();
    }

    private DataDefineData getddCodeItemData(String ddCode) {
        for (DataDefineData item : mOneData) {
            if (ddCode.equals(item.getDdCode())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Example: an item without children gives true. An item flagged as having children but with an
     * empty filtered list also gives true. Filtered children [b1, b2] with neither selected give
     * false, and with b2 selected give true.
     */
    boolean checkChildSelect(DataDefineData item){
        if(item.isHasChildren()){
            if(item.getFilterChild().isEmpty()){
                return true;
            }
            for (DataDefineData child: item.getFilterChild()) {
                if(child.isSelected()){
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}

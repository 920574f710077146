/*
 * Shows a bottom-sheet screen where the user picks a first-level death reason and, when that
 * reason has children, a second-level one, then returns the first-level DataDefineData to the
 * caller as the activity result. onCreate must run initView before initData. initView builds both
 * adapters and reads the firstReasonId and secondReasonId extras. initData loads the reason list
 * from IAppState and hands it to setDdSourceData, which needs those adapters and ids to preselect
 * and scroll. mOneData and mTwoData are the lists the two adapters are built on; they are only
 * changed in place, and the adapters are notified after each change.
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

import com.blankj.utilcode.util.CollectionUtils;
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
import java.util.Iterator;
import java.util.List;

public class BottomSheetReaonChooseActivity2 extends AppCompatActivity {
    private List<DataDefineData> mOneData = new ArrayList<>();
    private List<DataDefineData> mTwoData = new ArrayList<>();
    /**
     * Index of the preselected first- and second-level item, or -1 when nothing matched; used only
     * to scroll the lists after loading.
     */
    private int selectedPosition1 = -1;
    private int selectedPosition2 = -1;
    private LinearLayoutManager linearLayoutManagerOne;
    private String firstReasonId;//上一页的的一级原因
    private String secondReasonId;//上一页的的二级原因

    private ReasonOneAdapter reasonOneAdapter;
    private ReasonTwoAdapter reasonTwoAdapter;

    /**
     * Package-private so the ViewBinder can assign them in bind and clear them in unbind, which
     * leaves them null after onDestroy.
     */
    RecyclerView rvReason1;
    RecyclerView rvReason2;
    View view_top;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bottom_choose_reason);
        // Plays the bottom-sheet slide animation on entry; finish plays the same pair on exit.
        overridePendingTransition(R.anim.activity_bttom_enter, R.anim.activity_bottom_exit);
        ButterKnife.bind(this);
        initStatusBar(this);
        initView();
        initData();
    }

    /**
     * Makes the status bar transparent and sets the soft keyboard to adjust nothing, so the
     * sheet's layout does not resize when a keyboard shows.
     */
    public void initStatusBar(Activity activity) {
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.transparent)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                .init();
    }


    /**
     * Loads the reason tree and decides how much of it to show. When no first-level name contains
     * both "(" and ")", only items whose name contains "途损" or "应激" are kept, and under "应激" items
     * only children containing "销售现场应激" survive; otherwise the full list is used. Example: names
     * 途损, 疾病, 应激 give count 0, so 疾病 is dropped; if one name were 疾病(A), count would be 1 and all
     * three would stay.
     */
    private void initData() {
        List<DataDefineData> deathNewReason = IAppState.Factory.build().getDeathNewReason();
        if (deathNewReason == null) return;
        int count = 0;
        for (DataDefineData o : deathNewReason) {
            // Clears selection flags left on these objects from an earlier use, so setDdSourceData
            // starts from an unselected tree.
            o.setSelected(false);
            if (!CollectionUtils.isEmpty(o.getFilterChild())) {
                for (DataDefineData child : o.getFilterChild()) {
                    child.setSelected(false);
                }
            }
            if (o.getDdName().indexOf("(") != -1 && o.getDdName().indexOf(")") != -1) {
                count++;
            }
        }
        if (deathNewReason != null) {
            if (count == 0) {
                // Removal happens on a new list, so the list IAppState returned keeps all its
                // items; the items themselves are the same objects.
                List<DataDefineData> deathReasonlist = new ArrayList<>();
                deathReasonlist.addAll(deathNewReason);
                for (Iterator<DataDefineData> iterator = deathReasonlist.iterator(); iterator.hasNext(); ) {
                    DataDefineData ddSecond = iterator.next();
                    if (!ddSecond.getDdName().contains("途损") && !ddSecond.getDdName().contains("应激")) {
                        iterator.remove();
                    }
                    // Also runs for an item just removed, but an item removed above never contains
                    // "应激", so only kept items reach this child filter.
                    if (ddSecond.getDdName().contains("应激")) {
                        if (!CollectionUtils.isEmpty(ddSecond.getFilterChild())) {
                            Iterator<DataDefineData> iteratorSecond = ddSecond.getFilterChild().iterator();
                            while (iteratorSecond.hasNext()) {
                                DataDefineData nextSecond = iteratorSecond.next();
                                if (!nextSecond.getDdName().contains("销售现场应激")) {
                                    iteratorSecond.remove();
                                }
                            }
                        }
                    }
                }
                setDdSourceData(deathReasonlist);
            } else {
                setDdSourceData(deathNewReason);
            }
        }
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    /**
     * Copies list into mOneData and restores the previous choice. The item whose uid equals
     * firstReasonId is marked selected, and its filterChild list fills mTwoData. Among those
     * children, only the one matching secondReasonId stays selected. With no firstReasonId, the
     * first item is selected instead and its children fill mTwoData. Ends by notifying both adapters
     * and scrolling to any preselected positions.
     */
    public void setDdSourceData(List<DataDefineData> list) {
        this.mOneData.clear();
        for (int i = 0; i < list.size(); i++) {
            this.mOneData.add(list.get(i));
            if (TextUtils.isEmpty(firstReasonId)) {
                continue;
            }
            if (firstReasonId.equals(list.get(i).getUid())) {
                list.get(i).setSelected(true);
                this.mTwoData.clear();
                this.mTwoData.addAll(list.get(i).getFilterChild());
                // Always equals i here, since mOneData holds exactly the items added so far.
                selectedPosition1 = mOneData.indexOf(list.get(i));
                for (DataDefineData dataDefineData : list.get(i).getFilterChild()) {
                    if (TextUtils.isEmpty(secondReasonId)) {
                        continue;
                    }
                    if (secondReasonId.equals(dataDefineData.getUid())) {
                        dataDefineData.setSelected(true);
                        selectedPosition2 = mTwoData.indexOf(dataDefineData);
                    } else {
                        dataDefineData.setSelected(false);
                    }
                }
            } else {
                list.get(i).setSelected(false);
            }
        }
        // Default selection when the caller passed no first-level id; the size check covers an
        // empty list.
        if (TextUtils.isEmpty(firstReasonId) && mOneData.size() > 0) {
            mOneData.get(0).setSelected(true);
            this.mTwoData.clear();
            if (mOneData.get(0).isHasChildren()) {
                this.mTwoData.addAll(mOneData.get(0).getFilterChild());
            }
        }

        // The adapters were built on mOneData and mTwoData, so notifying them after the in-place
        // changes is what redraws both lists.
        this.reasonOneAdapter.notifyDataSetChanged();
        this.reasonTwoAdapter.notifyDataSetChanged();
        if (selectedPosition1 != -1) {
            rvReason1.scrollToPosition(selectedPosition1);
        }
        if (selectedPosition2 != -1) {
            rvReason2.scrollToPosition(selectedPosition2);
        }
    }

    private void initReasonOneAdapter() {
        reasonOneAdapter = new ReasonOneAdapter(mOneData);
        linearLayoutManagerOne = new LinearLayoutManager(this);
        rvReason1.setLayoutManager(linearLayoutManagerOne);
        rvReason1.setAdapter(reasonOneAdapter);
        reasonOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops the previous second-level list and its selected flags before loading the
                // tapped item's children, so a child that is no longer shown cannot stay selected.
                // Items without children leave the second list empty.
                clearTmpTwoReasonData();
                DataDefineData dataDefineData = mOneData.get(position);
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
                reasonTwoAdapter.clearAndSelected(position);
            }
        });
    }

    //清空数据
    private void clearTmpTwoReasonData() {
        // Flags are cleared before the list is emptied because the same child objects remain in
        // their parent's filterChild list, which checkChildSelect later reads.
        for (int i = 0; i < mTwoData.size(); i++) {
            mTwoData.get(i).setSelected(false);
        }
        mTwoData.clear();
    }


    protected void initView() {
        initReasonOneAdapter();
        initReasonTwoAdapter();
        // After 600 ms the top view is dimmed to alpha 0.1. The null check covers an activity
        // already destroyed, since unbind sets view_top to null.
        view_top.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view_top != null) {
                    view_top.setAlpha(0.1f);
                }
            }
        }, 600);

        // Read after the adapters exist but before initData, which uses them for preselection;
        // either may be null.
        firstReasonId = getIntent().getStringExtra("firstReasonId");
        secondReasonId = getIntent().getStringExtra("secondReasonId");
    }

    @Override
    public void finish() {
        // The transition is set right after super.finish() so it replaces the default exit
        // animation.
        super.finish();
        overridePendingTransition(R.anim.activity_bttom_enter, R.anim.activity_bottom_exit);
    }

    void onclickView(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                commit();

                break;
            case R.id.view_top:
            case R.id.iv_close:
                // Makes the top view fully transparent right before finishing.
                view_top.setAlpha(0f);
                finish();
                break;
        }
    }

    /**
     * Validates the choice and returns it. Shows a toast and stops when no first-level reason is
     * selected, or when that reason has a non-empty child list with no child selected. The result
     * carries the first-level item under Constants.INTENT_EXTRA_DATA; the second-level choice
     * travels only as the selected flag on its children. If mOneData holds an item with ddCode
     * CS1, its uid and name are added as EXECUTE_UID and EXECUTE_NAME.
     */
    void commit() {
        Intent intent = new Intent();
        DataDefineData selectedReason = reasonOneAdapter.getSelectedReason();
        if (selectedReason == null) {
            ToastUtils.showShort("请先选择主要原因");
            return;
        }
        if (!checkChildSelect(selectedReason)) {
            ToastUtils.showShort("请先选择次要原因");
            return;
        }
        DataDefineData data = getddCodeItemData("CS1");
        if (data != null) {
            intent.putExtra("EXECUTE_UID", data.getUid());
            intent.putExtra("EXECUTE_NAME", data.getDdName());
        }

        intent.putExtra(Constants.INTENT_EXTRA_DATA, selectedReason);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Linear search of the first-level list that returns the first item whose ddCode equals the
     * argument, or null; calling equals on the argument tolerates items with a null code.
     */
    private DataDefineData getddCodeItemData(String ddCode) {
        for (DataDefineData o : mOneData) {
            if (ddCode.equals(o.getDdCode())) {
                return o;
            }
        }
        return null;
    }

    /**
     * Returns true when the reason has no children, when its filterChild list is empty, or when at
     * least one child is selected. Example: hasChildren true with children A and B, neither
     * selected, gives false, and commit stops with a toast.
     */
    boolean checkChildSelect(DataDefineData selectedReason) {
        if (selectedReason.isHasChildren()) {
            if (selectedReason.getFilterChild().isEmpty()) return true;

            for (DataDefineData child : selectedReason.getFilterChild()) {
                if (child.isSelected()) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }


}

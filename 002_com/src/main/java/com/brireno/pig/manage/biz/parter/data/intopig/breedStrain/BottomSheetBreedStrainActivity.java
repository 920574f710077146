/*
 * Shows a bottom sheet with breeds in one list and the strains of the chosen breed in a second
 * list, filtered by the name typed above them. It returns the chosen ids and names to the caller
 * as a result. onCreate asks the presenter to load data, and the result comes back through
 * onBreedStrainDataLoaded into setDdSourceData. That method preselects the breed and strain whose
 * ids came in the intent. The adapters created in initView must exist before data arrives, because
 * setDdSourceData notifies them. mAllStrainData holds the current breed's full strain list, and
 * mThreeData, which backs the strain adapter, is rebuilt from it on every filter.
 */
package com.brireno.pig.manage.biz.parter.data.intopig.breedStrain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.parter.data.death.adapter.ReasonOneAdapter;
import com.brireno.pig.manage.biz.parter.data.death.adapter.ReasonThreeAdapter;
import com.brireno.pig.manage.data.modelv1.DataDefineData;
import com.brireno.pig.manage.view.AutoEndEditText2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BottomSheetBreedStrainActivity extends AppBaseActivity<IBottomSheetBreedStrainPresenter>
        implements IBottomSheetBreedStrainView {

    /**
     * Package-private so the view binder can assign these views; they are null after unbind.
     */
    RecyclerView rvReason1;
    RecyclerView rvReason2;
    View view_top;
    AutoEndEditText2 etStrainName;

    private ReasonOneAdapter reasonOneAdapter;
    private LinearLayoutManager linearLayoutManagerOne;
    private List<DataDefineData> mOneData = new ArrayList<>();   //一级数据源

    private ReasonThreeAdapter reasonThreeAdapter;
    private List<DataDefineData> mThreeData = new ArrayList<>();  //三级数据源


    /**
     * The unfiltered strains of the selected breed; filterStrainData copies the matching ones into
     * mThreeData.
     */
    private List<DataDefineData> mAllStrainData = new ArrayList<>();
    /**
     * Read by commit; set on load, on a breed click and on a strain click.
     */
    private DataDefineData mSelectedBreed;
    private DataDefineData mSelectedStrain;

    /**
     * Ids passed in under "breedId" and "strainId", used only to preselect rows in
     * setDdSourceData.
     */
    private String firstReasonId;
    private String secondReasonId;

    /**
     * A value of -1 means nothing was preselected, so setDdSourceData neither scrolls nor
     * highlights that list.
     */
    private int selectedPosition1 = -1;
    private int selectedPosition2 = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Plays the bottom enter and exit animations on opening; finish repeats the call on
        // closing.
        overridePendingTransition(R.anim.activity_bttom_enter, R.anim.activity_bottom_exit);
        initStatusBar(this);
        initData();
    }

    @Override
    protected IBottomSheetBreedStrainPresenter initPresenter() {
        return new BottomSheetBreedStrainPresenter();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.dialog_bottom_choose_reason);
        initReasonOneAdapter();
        initReasonThreeAdapter();

        // After 600 ms the top view becomes 10% opaque; the null check covers the binder having
        // cleared the field before the delayed task runs.
        view_top.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view_top != null) {
                    view_top.setAlpha(0.1f);
                }
            }
        }, 600);

        // Every query change from the edit text filters the current breed's strains again.
        etStrainName.setOnEditChangeToQuery(new AutoEndEditText2.OnEditChangeToQuery() {
            @Override
            public void doQuery(String text) {
                filterStrainData(text);
            }
        });

        firstReasonId = getIntent().getStringExtra("breedId");
        secondReasonId = getIntent().getStringExtra("strainId");
    }

    public void initStatusBar(Activity ctx) {
        // Makes the status bar transparent and uses ADJUST_NOTHING, so the sheet is not resized
        // when the keyboard opens.
        ImmersionBar.with(ctx).fitsSystemWindows(true).statusBarColor(R.color.transparent).keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING).init();
    }

    private void initData() {
        getPresenter().loadBreedStrainData();
    }

    @Override
    public void onBreedStrainDataLoaded(List<DataDefineData> list) {
        setDdSourceData(list);
    }

    /**
     * Copies the breeds into mOneData. If the breed with firstReasonId is found, it is selected,
     * its children fill mThreeData, and the strain with secondReasonId is selected. For example,
     * breeds [A, B] with breedId = B and strainId = B's second strain give selectedPosition1 = 1
     * and selectedPosition2 = 1, and both lists scroll there. Without a breed id, the first breed
     * is selected instead.
     */
    public void setDdSourceData(List<DataDefineData> oneList) {
        mOneData.clear();
        boolean isQueryChild;

        for (int i = 0; i < oneList.size(); i++) {
            mOneData.add(oneList.get(i));

            // With no incoming breed id the loop only copies, leaving every selection flag as it
            // arrived.
            if (!TextUtils.isEmpty(firstReasonId)) {
                if (firstReasonId.equals(oneList.get(i).getUid())) {
                    oneList.get(i).setSelected(true);
                    mSelectedBreed = oneList.get(i);

                    mThreeData.clear();
                    List<DataDefineData> twoList = oneList.get(i).getFilterChild();

                    if (twoList != null)
                        mThreeData.addAll(twoList);

                    selectedPosition1 = i;

                    // Strain flags are changed only when a strain id was passed; otherwise they
                    // keep whatever state they had.
                    isQueryChild = !TextUtils.isEmpty(secondReasonId);

                    if (twoList != null) {
                        for (int n = 0; n < twoList.size(); n++) {
                            DataDefineData secondLevelData = twoList.get(n);
                            if (isQueryChild) {
                                if (secondReasonId.equals(secondLevelData.getUid())) {
                                    secondLevelData.setSelected(true);
                                    selectedPosition2 = n;
                                } else {
                                    secondLevelData.setSelected(false);
                                }
                            }
                        }
                    }

                    // The chosen strain is read back from the breed node rather than from
                    // selectedPosition2.
                    mSelectedStrain = oneList.get(i).getSelectedChildReason();
                } else {
                    oneList.get(i).setSelected(false);
                }
            }
        }

        // The fallback selects the first breed; its strains are shown only when that breed has any
        // filtered children.
        if (TextUtils.isEmpty(firstReasonId)) {
            if (mOneData.size() > 0) {
                mOneData.get(0).setSelected(true);
                mSelectedBreed = mOneData.get(0);
                mSelectedStrain = mOneData.get(0).getSelectedChildReason();

                if (CollectionUtils.isNotEmpty(mOneData.get(0).getFilterChild())) {
                    mThreeData.clear();
                    mThreeData.addAll(mOneData.get(0).getFilterChild());
                }
            }
        }

        reasonOneAdapter.notifyDataSetChanged();
        reasonThreeAdapter.notifyDataSetChanged();

        if (selectedPosition1 != -1) {
            rvReason1.scrollToPosition(selectedPosition1);
        }

        if (selectedPosition2 != -1) {
            rvReason2.scrollToPosition(selectedPosition2);
        }

        List<DataDefineData> threeList = null;
        // Uses the preselected breed when its index is valid, otherwise the first breed, so later
        // filtering starts from the strains that are on screen.
        if (selectedPosition1 >= 0 && selectedPosition1 < mOneData.size()) {
            threeList = mOneData.get(selectedPosition1).getFilterChild();
        } else if (mOneData.size() > 0) {
            threeList = mOneData.get(0).getFilterChild();
        }

        mAllStrainData.clear();
        if (threeList != null) {
            mAllStrainData.addAll(threeList);
        }

        // Highlights the preselected strain in the adapter; scrolling alone does not mark it.
        if (selectedPosition2 != -1) {
            reasonThreeAdapter.setSelectedPosition(selectedPosition2);
        }
    }

    private void initReasonOneAdapter() {
        reasonOneAdapter = new ReasonOneAdapter(mOneData);
        linearLayoutManagerOne = new LinearLayoutManager(this);
        rvReason1.setLayoutManager(linearLayoutManagerOne);
        rvReason1.setAdapter(reasonOneAdapter);
        // A breed click unflags and empties the shown strains, makes the clicked breed current and
        // drops any chosen strain. It then reloads mAllStrainData from that breed and refilters
        // with the text still in the box, so a query such as "la" carries over to the new breed.
        reasonOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clearTmpThreeReasonData();
                mSelectedBreed = mOneData.get(position);
                mSelectedStrain = null;
                reasonOneAdapter.clearAndSelected(position);
                reasonThreeAdapter.clearSelection();

                mAllStrainData.clear();
                List<DataDefineData> threeList = mOneData.get(position).getFilterChild();
                if (threeList != null)
                    mAllStrainData.addAll(threeList);

                filterStrainData(etStrainName.getText().toString());
            }
        });
    }

    private void initReasonThreeAdapter() {
        reasonThreeAdapter = new ReasonThreeAdapter(mThreeData);
        LinearLayoutManager linearLayoutManagerThree = new LinearLayoutManager(this);
        rvReason2.setLayoutManager(linearLayoutManagerThree);
        rvReason2.setAdapter(reasonThreeAdapter);
        reasonThreeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mThreeData, the filtered list, so it matches the row the user
                // tapped even while a query is active.
                reasonThreeAdapter.setSelectedPosition(position);
                mSelectedStrain = mThreeData.get(position);
            }
        });
    }

    /**
     * Empty text shows every strain of the current breed. Otherwise the match is a
     * case-insensitive substring test on ddName, and strains without a name are skipped. For
     * example, "LA" matches "Large White", because "large white" contains "la". The result is
     * sorted by DataDefineData's natural order before the adapter is notified.
     */
    private void filterStrainData(String strainName) {
        mThreeData.clear();
        if (TextUtils.isEmpty(strainName)) {
            mThreeData.addAll(mAllStrainData);
        } else {
            String queryLower = strainName.toLowerCase();
            for (DataDefineData data : mAllStrainData) {
                String dataName = data.getDdName();
                if (dataName == null) {
                    continue;
                }
                dataName = dataName.toLowerCase();
                if (dataName.contains(queryLower)) {
                    mThreeData.add(data);
                }
            }
        }

        // 数据排序
        Collections.sort(mThreeData);
        reasonThreeAdapter.notifyDataSetChanged();
    }

    /**
     * Only the strains currently shown are unflagged before the list is emptied, so none of them
     * stays marked after the breed changes.
     */
    private void clearTmpThreeReasonData() {
        for (int i = 0; i < mThreeData.size(); i++) {
            mThreeData.get(i).setSelected(false);
        }
        mThreeData.clear();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_bttom_enter, R.anim.activity_bottom_exit);
    }

    /**
     * The top strip and the close icon both dismiss without setting a result; the strip is made
     * fully transparent first.
     */
    void onclickView(View view) {
        switch (view.getId()) {
            case R.id.view_top:
            case R.id.iv_close:
                view_top.setAlpha(0);
                finish();
                break;

            case R.id.btn_confirm:
                commit();
                break;

            default:
                break;
        }
    }

    /**
     * Requires a breed, and also a strain whenever checkChildSelect says one is needed. It returns
     * RESULT_OK with breedId and breedName. strainId and strainName are added only when a strain
     * was chosen. The keys match the ones initView reads, so the result can be passed back in to
     * preselect.
     */
    void commit() {
        Intent intent = new Intent();
        if (mSelectedBreed == null) {
            ToastUtils.showShort("请先选择品种");
            return;
        }

        if (!checkChildSelect(mSelectedBreed)) {
            ToastUtils.showShort("请先选择品系");
            return;
        }

        intent.putExtra("breedId", mSelectedBreed.getUid());
        intent.putExtra("breedName", mSelectedBreed.getDdName());

        if (mSelectedStrain != null) {
            intent.putExtra("strainId", mSelectedStrain.getUid());
            intent.putExtra("strainName", mSelectedStrain.getDdName());
        }

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Returns false only when the breed has children, its filtered child list is not empty and no
     * strain is chosen. A breed without children, or with an empty filtered list, passes without a
     * strain.
     */
    boolean checkChildSelect(DataDefineData data) {
        if (data.isHasChildren()) {
            if (data.getFilterChild().isEmpty()) {
                return true;
            } else {
                if (mSelectedStrain == null) {
                    return false;
                }
            }
        }
        return true;
    }
}

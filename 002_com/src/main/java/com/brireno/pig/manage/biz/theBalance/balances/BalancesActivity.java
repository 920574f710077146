/*
 * Shows the leftover feed and drug records for one contract, one batch at a time. onCreate reads
 * the contract and farmer from the intent, builds two expandable-list adapters and asks the
 * presenter for the contract's batches. setBatchs fills the spinner, whose selection drives
 * initClouts, and setClouts splits the returned records into feed and drug groups. Spinner
 * positions index batchsesList directly, so the two must stay aligned. Pull-down refresh, a return
 * from either add screen and a successful delete all reload the selected batch, while the submit
 * flag lets only one delete request run at a time.
 */
package com.brireno.pig.manage.biz.theBalance.balances;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.BalancesDrugExListAdapter;
import com.brireno.pig.manage.adapter.BalancesFeedExListAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.theBalance.addBalance.AddBalanceActivity;
import com.brireno.pig.manage.biz.theBalance.drugBalance.DrugBalanceActivity;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.myBalances.MCloutDetail;
import com.brireno.pig.manage.data.modelv1.myBalances.MClouts;
import com.brireno.pig.manage.data.modelv1.myBalances.MCloutsDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.BatchsWithStocktakingDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.BatchsWithStocktakingInfo;
import com.brireno.pig.manage.data.modelv1.stocktakings.DeleteStocktakingDto;
import com.brireno.pig.manage.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class BalancesActivity extends AppBaseActivity<IBalancesPresenter> implements IBalancesView {
    private static final String TAG = BalancesActivity.class.getSimpleName();
    @Bind(R.id.mToolbar)
    Toolbar mToolbar;
    @Bind(R.id.sp_common_spinner)
    Spinner sp_common_spinner;
    @Bind(R.id.exlist_feed)
    ExpandableListView exListFeed;
    @Bind(R.id.exlist_drug)
    ExpandableListView exListDrug;
    @Bind(R.id.txt_feed_title)
    TextView txtFeedTitle;
    @Bind(R.id.txt_drug_title)
    TextView txtDrugTitle;
    @Bind(R.id.scroll_balances)
    PullToRefreshScrollView scrollView;
    @Bind(R.id.ll_balance_feed)
    RelativeLayout llBalanceFeed;
    @Bind(R.id.ll_balance_drug)
    RelativeLayout llBalanceDrug;
    /**
     * Request code shared by both child screens; onActivityResult reloads the selected batch when
     * either screen returns RESULT_OK.
     */
    public static final int REQUEST_UPDATE_BALANCE = 1;
    public static final String INENT_STATE_UNDERWAY = "underway";

    /**
     * Spinner labels; setBatchs fills this list and batchsesList in the same step, so entry i here
     * is the batch code of batchsesList entry i.
     */
    private ArrayList<String> spList = new ArrayList<>();
    private FarmerInfoExData farmer;
    private ContractsModel contracts;
    private String state;
    /**
     * Batches that have a non-empty code, in spinner order; also passed whole to the child screens
     * along with the current spinner position.
     */
    private ArrayList<BatchsWithStocktakingInfo> batchsesList = new ArrayList<>();
    private String contractId;
    /**
     * Code of the last batch picked in the spinner, handed to both adapters each time setClouts
     * runs.
     */
    private String batchCode = "";
    private boolean isUpdate;
    /**
     * Groups shown in each list. They are cleared and refilled in place, never reassigned, so the
     * references given to the adapters in onCreate stay the ones being updated.
     */
    private List<MClouts> feedDatas = new ArrayList<>();
    private List<MClouts> drugDatas = new ArrayList<>();
    private BalancesFeedExListAdapter feedExListAdapter;
    private BalancesDrugExListAdapter drugExListAdapter;
    /**
     * Pull-down reloads the batch under the spinner. The refresh indicator is stopped later in
     * setClouts, or at once here when no valid batch is selected; pull-up does nothing.
     */
    private PullToRefreshBase.OnRefreshListener2<ScrollView> refreshListener = new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

        @Override
        public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            int curSpPos = sp_common_spinner.getSelectedItemPosition();
            // The position is -1 (INVALID_POSITION) while the spinner has nothing selected, for
            // example before any batches have loaded.
            if (curSpPos < 0 || curSpPos >= batchsesList.size()) {
                scrollView.onRefreshComplete();
                return;
            }
            BatchsWithStocktakingInfo batchInfo = batchsesList.get(curSpPos);
            if (batchInfo != null)
                initClouts(batchInfo.getUid());
        }

        @Override
        public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

        }

    };

    @Override
    protected void initView() {
        setContentView(R.layout.activity_balances2);
    }

    /**
     * Reads contracts, so it must run after the intent extras are read. Without a contract the
     * title stays unset, but the toolbar still becomes the action bar with an up button.
     */
    private void initToolbar() {
        if (contracts != null) {
            mToolbar.setTitle(String.format("%1$s的剩余物料处理", contracts.getContractBatchCode()));
        }
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras must be read before initToolbar, which builds the title from the contract's
        // batch code.
        contracts = getIntent().getParcelableExtra("pactInfo");
        farmer = getIntent().getParcelableExtra("farmer");
        initToolbar();
        // When the contract has no uid, batch lookups are keyed by the fixed value "000".
        contractId = contracts.getUid() == null ? "000" : contracts.getUid();
        llBalanceFeed.setVisibility(View.VISIBLE);
        isUpdate = true;
        drugExListAdapter = new BalancesDrugExListAdapter(this, drugDatas, isUpdate);
        feedExListAdapter = new BalancesFeedExListAdapter(this, feedDatas, isUpdate);
        exListDrug.setAdapter(drugExListAdapter);
        exListFeed.setAdapter(feedExListAdapter);
        // Drug rows delete by batch: the request carries the selected batch's uid, and requestId
        // is only passed on to the presenter.
        drugExListAdapter.setiClickListenerWithItem(new BalancesDrugExListAdapter.IClickListenerWithItem() {
            @Override
            public void onItemDelete(String requestId) {
                DeleteStocktakingDto dto = new DeleteStocktakingDto();
                int curSpPos = sp_common_spinner.getSelectedItemPosition();
                BatchsWithStocktakingInfo batchInfo = batchsesList.get(curSpPos);
                dto.setBatchId(batchInfo.getUid());
                // submit is cleared before the request and set back by setError, which the
                // presenter calls after every delete response or failure, so taps made while a
                // delete is pending are ignored.
                if (submit) {
                    submit = false;
                    getPresenter().deleteBalanceById(dto, requestId);
                }
            }
        });

        // Feed rows delete by their own requestId; an empty id shows an error message instead of
        // sending a request.
        feedExListAdapter.setiClickListenerWithItem(new BalancesFeedExListAdapter.IClickListenerWithItem() {
            @Override
            public void onItemDelete(String requestId) {
                if (!TextUtils.isEmpty(requestId)) {
                    DeleteStocktakingDto dto = new DeleteStocktakingDto();
                    dto.setRequestId(requestId);
                    if (submit) {
                        submit = false;
                        getPresenter().deleteBalanceById(dto, requestId);
                    }
                } else {
                    showMsg("当前记录数据异常.");
                }
            }
        });
        scrollView.setOnRefreshListener(refreshListener);
        // Each expand or collapse changes how many rows the list shows, so its height is
        // recalculated through Tools.setListViewHeight.
        exListDrug.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                Tools.setListViewHeight(getContext(), exListDrug);
            }
        });
        exListDrug.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                Tools.setListViewHeight(getContext(), exListDrug);
            }
        });
        exListFeed.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                Tools.setListViewHeight(getContext(), exListFeed);
            }
        });
        exListFeed.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                Tools.setListViewHeight(getContext(), exListFeed);
            }
        });

        // Selecting a batch loads its records; a null entry yields an empty id, which initClouts
        // ignores.
        sp_common_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (null != batchsesList && batchsesList.size() > 0) {
                    BatchsWithStocktakingInfo theBatch = batchsesList.get(position);
                    initClouts(theBatch != null ? theBatch.getUid() : "");
                    batchCode = theBatch.getBatchCode();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        // Starts the chain: the batch list arrives in setBatchs, and its spinner selection leads
        // to the first records load.
        initBatchs();
    }

    /**
     * Asks for this contract's batches, keyed by contractId; the answer comes back through
     * setBatchs.
     */
    private void initBatchs() {
        BatchsWithStocktakingDto dto = new BatchsWithStocktakingDto();
        dto.setContractId(contractId);
        getPresenter().getBatchs(dto);
    }

    /**
     * An empty batchId sends no request, so no setClouts call follows.
     */
    private void initClouts(String batchId) {
        if (!TextUtils.isEmpty(batchId)) {
            MCloutsDto dto = new MCloutsDto();
            dto.setBatchId(batchId);
            getPresenter().getClouts(dto);
        }
    }

    @Override
    protected IBalancesPresenter initPresenter() {
        return new BalancesPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            closed();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Opens the drug screen for the selected batch, passing the whole batch list and the spinner
     * position. When there are no batches, only a message is shown.
     */
    @OnClick(R.id.ll_balance_drug)
    public void toDrugBalance() {
        setUpdate(false);
        if (batchsesList != null && batchsesList.size() > 0) {
            int curSpPos = sp_common_spinner.getSelectedItemPosition();
            if (batchsesList != null && batchsesList.size() > 0) {
                Intent intent = new Intent(this, DrugBalanceActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("spPositon", curSpPos);
                bundle.putParcelableArrayList("batchsesList", batchsesList);
                bundle.putParcelable("farmer", farmer);
                bundle.putParcelable("pactInfo", contracts);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_UPDATE_BALANCE);
            }
        } else {
            showMsg("进苗批次号为空,不能添加余料处理记录.");
        }

    }

    /**
     * Works like toDrugBalance but opens AddBalanceActivity for feed; both screens report back
     * under REQUEST_UPDATE_BALANCE.
     */
    @OnClick(R.id.ll_balance_feed)
    public void toAddBalance() {
        setUpdate(false);
        if (batchsesList != null && batchsesList.size() > 0) {
            int curSpPos = sp_common_spinner.getSelectedItemPosition();
            if (batchsesList != null && batchsesList.size() > 0) {
                Intent intent = new Intent(this, AddBalanceActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("spPositon", curSpPos);
                bundle.putParcelableArrayList("batchsesList", batchsesList);
                bundle.putParcelable("farmer", farmer);
                bundle.putParcelable("pactInfo", contracts);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_UPDATE_BALANCE);
            }
        } else {
            showMsg("进苗批次号为空,不能添加余料处理记录.");
        }
    }


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_UPDATE_BALANCE: {
                    // The reload of the selected batch is posted to run 200 ms later on a Handler
                    // for this thread, not run directly inside the callback.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            int curSpPos = sp_common_spinner.getSelectedItemPosition();
                            initClouts(batchsesList.get(curSpPos).getUid());
                        }
                    }, 200);

                }
                break;

                default:
                    break;
            }
        }
    }

    /**
     * Keeps only batches that have a non-empty code and adds each one to batchsesList and spList
     * together, so spinner position i maps to batchsesList entry i. For input [A, (empty code),
     * B], the spinner shows A and B, and position 1 picks B.
     */
    @Override
    public void setBatchs(List<BatchsWithStocktakingInfo> batchs) {
        if (batchs != null && batchs.size() > 0) {
            batchsesList.clear();
            spList.clear();
            for (int i = 0; i < batchs.size(); i++) {
                if (!TextUtils.isEmpty(batchs.get(i).getBatchCode())) {
                    batchsesList.add(batchs.get(i));
                    spList.add(batchs.get(i).getBatchCode());
                }
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.item_spinner_test, spList);
            sp_common_spinner.setAdapter(adapter);
            // Selecting the first entry lets the item-selected listener load that batch's records.
            sp_common_spinner.setSelection(0);
        } else {
            // A null or empty answer, including a failed load, hides both titles and swaps in a
            // refresh listener that only stops the indicator, since there is no batch to reload.
            txtFeedTitle.setVisibility(View.GONE);
            txtDrugTitle.setVisibility(View.GONE);
            scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                    scrollView.onRefreshComplete();
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

                }
            });

        }
    }

    /**
     * Stops the refresh indicator and the loading view first, so a null list from a failed load
     * still ends them. Each record's details are split by materiel type into a drug group and a
     * feed group, and both groups keep the record's transfered value. Other types are dropped and
     * empty groups are skipped; for details [drug, feed, drug], the drug list gains one group of
     * two and the feed list one group of one.
     */
    @Override
    public void setClouts(List<MClouts> cloutsList) {
        scrollView.onRefreshComplete();
        showLoadingView(false);
        drugDatas.clear();
        feedDatas.clear();
        if (cloutsList != null && cloutsList.size() > 0) {
            for (MClouts clouts : cloutsList) {
                if (clouts.getTransferDetailList() != null && clouts.getTransferDetailList().size() > 0) {
                    List<MCloutDetail> drugSubList = new ArrayList<>();
                    List<MCloutDetail> feedSubList = new ArrayList<>();
                    for (MCloutDetail detail : clouts.getTransferDetailList()) {
                        if ("material_drug".equals(detail.getMaterielType())) {
                            drugSubList.add(detail);
                        } else if ("material_feed".equals(detail.getMaterielType())) {
                            feedSubList.add(detail);
                        }
                    }
                    if (drugSubList.size() > 0) {
                        MClouts group = new MClouts();
                        group.setTransfered(clouts.getTransfered());
                        group.setTransferDetailList(drugSubList);
                        drugDatas.add(group);
                    }

                    if (feedSubList.size() > 0) {
                        MClouts group = new MClouts();
                        group.setTransfered(clouts.getTransfered());
                        group.setTransferDetailList(feedSubList);
                        feedDatas.add(group);
                    }

                }
            }
        }
        // A section title shows only when its list holds at least one group.
        if (drugDatas.size() > 0) {
            txtDrugTitle.setVisibility(View.VISIBLE);
        } else {
            txtDrugTitle.setVisibility(View.GONE);
        }
        if (feedDatas.size() > 0) {
            txtFeedTitle.setVisibility(View.VISIBLE);
        } else {
            txtFeedTitle.setVisibility(View.GONE);
        }
        // Both adapters get the code of the last batch picked in the spinner, and then both lists
        // are resized for their new row counts.
        drugExListAdapter.setBatch(batchCode);
        feedExListAdapter.setBatch(batchCode);
        Tools.setListViewHeight(getContext(), exListDrug);
        Tools.setListViewHeight(getContext(), exListFeed);
    }


    /**
     * True while no delete is pending; the delete listeners in onCreate check and clear it.
     */
    boolean submit = true;

    /**
     * Called by the presenter after every delete outcome, success included, to allow the next
     * delete.
     */
    @Override
    public void setError() {
        submit = true;
    }

    /**
     * After a successful delete, shows the message and reloads the selected batch so the list
     * reflects the removal.
     */
    @Override
    public void setDeleteMsg(String msg, String requestId) {
        showMsg(msg);
        initClouts(batchsesList.get(sp_common_spinner.getSelectedItemPosition()).getUid());
    }


}

/*
 * Opens one batch's history in three tabs held in a single container. onCreate reads the batch id,
 * contract, farmer and feed day from the Intent, adds all three fragments and hides two of them. A
 * RadioGroup listener then switches which one is visible. The drug list is asked for data at once,
 * while the immune and material lists wait until their tab is first chosen. A fragment callback
 * marks the screen as updated, so closing it returns RESULT_OK.
 */
package com.brireno.pig.manage.biz.historyFeed;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioGroup;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.historyFeed.drug.DrugListFragment;
import com.brireno.pig.manage.biz.historyFeed.immune.ImmuneListFragment;
import com.brireno.pig.manage.biz.historyFeed.material.MaterialFragment;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;

/**
 * 巡场历史：用药、免疫、物料三个页签，各页签第一次打开时加载本批次的记录。
 */
public class HistoryFeedActivity extends AppBaseActivity<IHistoryFeedPresenter> implements IHistoryFeedView,
        DrugListFragment.OnFragmentInteractionListener, ImmuneListFragment.OnFragmentInteractionListener,
        MaterialFragment.OnFragmentInteractionListener {

    private String batchId;
    private ContractsModel contract;
    private FarmerInfoExData farmer;
    /**
     * Intent extra "feedday"; 0 when the extra is missing.
     */
    private int feedDay;

    private DrugListFragment drugFragment;
    private ImmuneListFragment immuneFragment;
    private MaterialFragment materialFragment;
    /**
     * Each flag is set before its load starts, so reselecting a tab in the same activity instance
     * never loads its data twice.
     */
    private boolean immuneLoaded;
    private boolean materialLoaded;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_history_feed);
    }

    @Override
    protected IHistoryFeedPresenter initPresenter() {
        return new HistoryFeedPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        batchId = getIntent().getStringExtra("batchId");
        contract = getIntent().getParcelableExtra("pactInfo");
        farmer = getIntent().getParcelableExtra("farmer");
        feedDay = getIntent().getIntExtra("feedday", 0);

        Toolbar toolbar = findViewById(R.id.mToolbar);
        // With no contract extra the title falls back to a plain history title instead of
        // dereferencing null.
        toolbar.setTitle(contract != null ? contract.getContractBatchCode() + "的历史记录" : "历史记录");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar just installed by setSupportActionBar, so it is
        // not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        drugFragment = DrugListFragment.newInstance();
        drugFragment.getDrugListData(batchId, contract, farmer);
        immuneFragment = ImmuneListFragment.newInstance();
        materialFragment = MaterialFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After a recreation the FragmentManager brings back the old fragments in this container;
        // they are removed so that the three new instances are not stacked on top of them.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored != null && restored.getId() == R.id.fl_history_content) {
                transaction.remove(restored);
            }
        }
        // commitNow runs the adds at once, so later show() transactions find all three fragments
        // already added.
        transaction
                .add(R.id.fl_history_content, drugFragment)
                .add(R.id.fl_history_content, immuneFragment)
                .add(R.id.fl_history_content, materialFragment)
                .hide(immuneFragment)
                .hide(materialFragment)
                .commitNow();

        RadioGroup tabs = findViewById(R.id.rg_history_tabs);
        // Either of the two lazy tabs is shown before its first load is started; any other id,
        // including the drug tab, just shows the drug list.
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_history_immune) {
                show(immuneFragment);
                if (!immuneLoaded) {
                    immuneLoaded = true;
                    immuneFragment.getImmuneListData(batchId, contract, farmer);
                }
            } else if (checkedId == R.id.rb_history_material) {
                show(materialFragment);
                if (!materialLoaded) {
                    materialLoaded = true;
                    materialFragment.getMaterialViewData(batchId, contract, feedDay);
                }
            } else {
                show(drugFragment);
            }
        });
        // When this changes the selection it fires the listener above, which shows the drug list;
        // that list is already visible because it was not hidden.
        tabs.check(R.id.rb_history_drug);
    }

    /**
     * Hides all three and shows one in a single transaction, so exactly one tab is visible
     * afterwards.
     */
    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .hide(drugFragment)
                .hide(immuneFragment)
                .hide(materialFragment)
                .show(fragment)
                .commitNow();
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        // Any interaction from a child fragment counts as a change, so closed() later returns
        // RESULT_OK to the caller.
        setUpdate(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything gives an empty options menu; only the
        // toolbar's up arrow acts.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // closed() finishes the activity; the event is still passed to super afterwards.
            closed();
        }
        return super.onOptionsItemSelected(item);
    }
}

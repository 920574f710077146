/*
 * Acts as a menu for one contract's history. initView stores the contract, farmer and progress
 * flag passed in by the caller. Four click handlers, wired by the view binder, each open a
 * different history screen with those same three extras. When no contract arrived, a handler shows
 * a toast asking the user to retry instead of navigating. The presenter carries no logic of its
 * own.
 */
package com.brireno.pig.manage.biz.history.feedinfo;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.history.checkinfo.HistoryCheckInfoActivity;
import com.brireno.pig.manage.biz.history.druginfo.HistoryDrugInfoActivity;
import com.brireno.pig.manage.biz.history.immuneinfo.HistoryImmuneInfoActivity;
import com.brireno.pig.manage.biz.parter.data.death.deathdetail.DeathDetailActivity;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;

import java.util.List;

public class HistoryFeedInfoActivity extends AppBaseActivity<IHistoryFeedInfoPresenter> implements IHistoryFeedInfoView {

    private static final String TAG = HistoryFeedInfoActivity.class.getSimpleName();
    /**
     * Null when the launching intent carried no pactInfo extra; every handler checks it before
     * navigating.
     */
    private ContractsModel contracts;
    private FarmerInfoExData farmer;
    /**
     * Copied from the underway extra and passed on unchanged; null if the caller omitted it.
     */
    String state;


    /**
     * Opens check history. farmer and state are forwarded even when they are null; only contracts
     * is required.
     */
    public void onCheckClick(){
        if(contracts != null){
            Intent intent = new Intent(this, HistoryCheckInfoActivity.class);
            intent.putExtra("pactInfo",contracts);
            intent.putExtra("farmer", farmer);
            intent.putExtra("underway", state);
            startActivity(intent);
        }else{
            // Shown when contracts is null, which happens whenever the launching intent had no
            // pactInfo extra.
            Toast.makeText(this,"没有获取到养户信息，请重试~",Toast.LENGTH_SHORT).show();
        }
    }

    public void onDeathClick(){
        if(contracts != null){
            Intent intent = new Intent(this, DeathDetailActivity.class);
            intent.putExtra("pactInfo",contracts);
            intent.putExtra("underway", state);
            intent.putExtra("farmer", farmer);
            startActivity(intent);
        }else{
            Toast.makeText(this,"没有获取到养户信息，请重试~",Toast.LENGTH_SHORT).show();
        }
    }

    public void onImmuneClick(){
        if(contracts != null){
            Intent intent = new Intent(this, HistoryImmuneInfoActivity.class);
            intent.putExtra("pactInfo",contracts);
            intent.putExtra("underway", state);
            intent.putExtra("farmer", farmer);
            startActivity(intent);
        }else{
            Toast.makeText(this,"没有获取到养户信息，请重试~",Toast.LENGTH_SHORT).show();
        }
    }

    public void onDrugClick(){
        if(contracts != null){
            Intent intent = new Intent(this, HistoryDrugInfoActivity.class);
            intent.putExtra("pactInfo",contracts);
            intent.putExtra("underway", state);
            intent.putExtra("farmer", farmer);
            startActivity(intent);
        }else{
            Toast.makeText(this,"没有获取到养户信息，请重试~",Toast.LENGTH_SHORT).show();
        }
    }

    List<View> mListviews;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_history_feed_info);
        // The keys pactInfo, underway and farmer match the ones the handlers write, so each value
        // reaches the next screen under the same name.
        contracts = getIntent().getParcelableExtra("pactInfo");
        state = getIntent().getStringExtra("underway");
        farmer = getIntent().getParcelableExtra("farmer");
    }






    @Override
    protected IHistoryFeedInfoPresenter initPresenter() {
        return new HistoryFeedInfoPresenter();
    }
}

/*
 * Lists the stocktaking records of a contract's batches and lets the user add, edit or delete
 * them. onCreate reads the contract from the intent and asks the presenter for its batches;
 * setBatchsWithStocktaking fills the spinner, and the spinner's selection listener requests that
 * batch's records, which setDetailWithStocktaking puts into allDatas for the adapter. Add and edit
 * open AddStocktakingActivity for a result, and a successful return reloads the selected batch.
 * Deletes go through the presenter one at a time, gated by submit.
 */
package com.brireno.pig.manage.biz.stocktaking.stocktakings;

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
import android.widget.Spinner;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.StocktakingsAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.stocktaking.addStocktaking.AddStocktakingActivity;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.stocktakings.BatchsWithStocktakingDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.BatchsWithStocktakingInfo;
import com.brireno.pig.manage.data.modelv1.stocktakings.DeleteStocktakingDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.DetailWithStocktakingDto;
import com.brireno.pig.manage.data.modelv1.stocktakings.DetailWithStocktakingInfo;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.IAppState;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class StocktakingsActivity extends AppBaseActivity<IStocktakingsPresenter> implements IStocktakingsView, StocktakingsAdapter.IClickListenerWithItem {
    private static final String TAG = "StocktakingsActivity";
    /**
     * Shared request code for the add and edit screens; onActivityResult reloads records only for
     * this code with RESULT_OK.
     */
    public static final int REQUEST_UPDATE_BALANCE = 1;


    Toolbar mToolbar;
    Spinner sp_common_spinner;
    PullToRefreshListView listView;

    private StocktakingsAdapter stocktakingsAdapter;
    /**
     * Batch codes shown in the spinner; each entry sits at the same index as its batch in
     * batchsesList, which is how a spinner position is turned back into a batch.
     */
    private ArrayList<String> spList=new ArrayList<>();
    private ArrayList<BatchsWithStocktakingInfo> batchsesList=new ArrayList<>();

    /**
     * Backing list shared with stocktakingsAdapter; it is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing the same list.
     */
    private List<DetailWithStocktakingInfo> allDatas=new ArrayList<>();

    private String contractId;
    private ContractsModel contracts;
    private FarmerInfoExData farmer;

    private int currentIndex=0;

    /**
     * True when no delete request is pending; onItemDelete clears it and setError sets it back
     * once the presenter reports the outcome.
     */
    boolean submit=true;
    @Override
    protected void initView() {
        setContentView( R.layout.activity_stocktakings);

    }

    private void initToolbar() {
        // Without a contract the toolbar keeps the layout's title; otherwise the title is the
        // contract batch code followed by a fixed suffix.
        if (contracts!=null){

            String title= String.format("%1$s的盘点",contracts.getContractBatchCode());

            mToolbar.setTitle(title);
        }

        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The contract comes from the "pactInfo" extra and is dereferenced right below, so the
        // caller must supply it.
        contracts=getIntent().getParcelableExtra("pactInfo");
        farmer=getIntent().getParcelableExtra("farmer");

        contractId=contracts.getUid()==null?"000":contracts.getUid();
        initToolbar();

        this.sp_common_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Selections are ignored until batches have arrived; the position indexes
                // batchsesList directly because the spinner adapter is built from spList in the
                // same order. A null entry yields an empty id, which initInfos rejects.
                if (batchsesList!=null&&batchsesList.size()>0){
                    BatchsWithStocktakingInfo bean=batchsesList.get(position);
                    String uid=bean!=null?bean.getUid():"";
                    initInfos(uid);
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The adapter reports edit and delete taps back through onItemEdit and onItemDelete; with
        // no records the list shows the EmptyView content.
        stocktakingsAdapter=new StocktakingsAdapter(getContext(),allDatas);
        stocktakingsAdapter.setiClickListenerWithItem(this);
        listView.setEmptyView(new EmptyView(getContext()).contentView);
        listView.setAdapter(stocktakingsAdapter);

        initBatchs();

    }

    private void initBatchs() {
        // No request is sent without login info or a contract uid; only a message is shown and the
        // spinner stays empty.
        if (IAppState.Factory.build().getLoginInfo() == null||TextUtils.isEmpty(contracts.getUid())) {
            showMsg("登录参数异常,请重新登录..");
            return;
        }
        BatchsWithStocktakingDto batchsWithStocktakingDto=new BatchsWithStocktakingDto();
        batchsWithStocktakingDto.setContractId(contracts.getUid());
        getPresenter().getBatchsWithStocktaking(batchsWithStocktakingDto);
    }


    private void initInfos(String batchId) {
        // A missing login or empty batch id skips the load silently, leaving the current records
        // on screen.
        if (IAppState.Factory.build().getLoginInfo() == null||TextUtils.isEmpty(batchId)) {
            return;
        }
        DetailWithStocktakingDto detailWithStocktakingDto=new DetailWithStocktakingDto();
        detailWithStocktakingDto.setBatchId(batchId);
        getPresenter().getDetailWithStocktaking(detailWithStocktakingDto);
    }


    @Override
    protected IStocktakingsPresenter initPresenter() {
        return new StocktakingsPresenter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                closed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void toAddBalance() {
        // Adding needs at least one batch; the add screen receives the whole batch list, the
        // current spinner position and the contract.
        if (batchsesList==null||batchsesList.size()<=0){
            showMsg("批次号为空,不能添加盘点记录.");
            return;
        }
        setUpdate(false);

        int spPositon= sp_common_spinner.getSelectedItemPosition();

        if (batchsesList!=null&&batchsesList.size()>0){
            Intent intent=new Intent(this, AddStocktakingActivity.class);
            Bundle bundle=new Bundle();
            bundle.putInt("spPositon",spPositon);
            bundle.putParcelableArrayList("batchsesList",batchsesList);
            bundle.putParcelable("pactInfo",contracts);
            intent.putExtras(bundle);
            startActivityForResult(intent,REQUEST_UPDATE_BALANCE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data);

        if ( resultCode == RESULT_OK) {
            if (requestCode == REQUEST_UPDATE_BALANCE ) {
                // reload the records of the selected batch shortly after returning
                new  Handler().postDelayed(new Runnable(){
                    public void run() {
                        // The selection is read when the delayed task runs, so the reload uses
                        // whichever batch is selected at that moment.
                        int spPositon= sp_common_spinner.getSelectedItemPosition();
                        BatchsWithStocktakingInfo bean=batchsesList.get(spPositon);
                        String uid=bean.getUid();
                        initInfos(uid);
                    }
                }, 200);
            }
        }
    }


    @Override
    public void setBatchsWithStocktaking(List<BatchsWithStocktakingInfo> list) {
        // A null or empty reply leaves the previous batches and spinner untouched. Batches with an
        // empty code are dropped from both lists together, keeping their indexes aligned: codes A,
        // "", C give two spinner entries, A at 0 and C at 1.
        if (list!=null&&list.size()>0){

            batchsesList.clear();

            spList.clear();
            for (int i=0;i<list.size();i++){
                if (!TextUtils.isEmpty(list.get(i).getBatchCode())){
                    batchsesList.add(list.get(i));
                    spList.add(list.get(i).getBatchCode());
                }
            }

            final ArrayAdapter<String> cocodityNamesAdapter = new ArrayAdapter<String>(getContext(), R.layout.item_spinner_test,spList);

            sp_common_spinner.setAdapter(cocodityNamesAdapter);
            // Records are requested only from the spinner's selection listener, so selecting
            // position 0 here is what leads to the first batch's records being loaded.
            sp_common_spinner.setSelection(0);

        }
    }

    @Override
    public void setDetailWithStocktaking(List<DetailWithStocktakingInfo> birthList) {
        // Clearing before the null check means a null reply, which the presenter sends after a
        // failed load, empties the list and shows the empty view.
        allDatas.clear();
        if (birthList!=null&&birthList.size()>0){
            allDatas.addAll(birthList);
        }
        stocktakingsAdapter.notifyDataSetChanged();
    }


    @Override
    public void setError() {
        // Called after every delete response, successful or not, so it re-enables deletion rather
        // than signalling only errors.
        submit=true;
    }

    @Override
    public void setDeleteMsg(String msg,int position) {
        showMsg(msg);
        // position is the index captured when onItemDelete issued the delete.
        allDatas.remove(position);
        stocktakingsAdapter.notifyDataSetChanged();
    }


    @Override
    public void onItemEdit(int position) {

        if (allDatas!=null&&allDatas.size()>0){

            DetailWithStocktakingInfo info=allDatas.get(position);
            if (!TextUtils.isEmpty(info.getUid())){

                Intent intent=new Intent(this, AddStocktakingActivity.class);
                Bundle bundle=new Bundle();

                // Unlike the add path, the edit screen also gets the record's uid and its date as
                // year-month-day text, alongside the batch list, spinner position and contract.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String inventoryDate=simpleDateFormat.format(info.getInventoryDate());

                bundle.putString("inventoryDate",inventoryDate);
                bundle.putString("inventoryId",info.getUid());
                bundle.putInt("spPositon",sp_common_spinner.getSelectedItemPosition());
                bundle.putParcelableArrayList("batchsesList",batchsesList);
                bundle.putParcelable("pactInfo",contracts);
                intent.putExtras(bundle);
                startActivityForResult(intent,REQUEST_UPDATE_BALANCE);
            }else {
                // A record without a uid can be neither edited nor deleted; the user only sees a
                // message.
                showMsg("当前记录数据异常.");
            }

        }
    }

    @Override
    public void onItemDelete(int position) {

        if (allDatas!=null&&allDatas.size()>0){

            DetailWithStocktakingInfo info=allDatas.get(position);
            if (!TextUtils.isEmpty(info.getUid())){
                DeleteStocktakingDto dto=new DeleteStocktakingDto();
                dto.setUid(info.getUid());

                // While a delete is pending, further delete taps are dropped without feedback.
                if (submit){
                    submit=false;
                    getPresenter().deleteStocktakingById(dto,position);
                }
            }else {
                showMsg("当前记录数据异常.");
            }
        }
    }

}

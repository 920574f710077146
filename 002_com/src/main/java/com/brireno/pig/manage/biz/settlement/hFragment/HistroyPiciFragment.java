/*
 * Shows one farmer's pig batches as a paged list, with a spinner that narrows the list to one
 * batch or back to all, and a row menu that opens record screens for a batch. Requests go out
 * through the presenter from loadData, pull-to-refresh and load-more. Answers return to setData or
 * showErrorMsg, which keep pageIndex in step and rebuild both lists. batchList feeds the spinner
 * and adapterData feeds the list, so onViewCreated must create both adapters before any answer
 * arrives. The contracts model from the arguments is shared, and most screens rewrite it with the
 * chosen batch's contract id and code.
 */
package com.brireno.pig.manage.biz.settlement.hFragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.HistoryBatchListAdapter;
import com.brireno.pig.manage.base.AppBaseFragment;
import com.brireno.pig.manage.biz.history.checkinfo.HistoryCheckInfoActivity;
import com.brireno.pig.manage.biz.history.druginfo.HistoryDrugInfoActivity;
import com.brireno.pig.manage.biz.history.immuneinfo.HistoryImmuneInfoActivity;
import com.brireno.pig.manage.biz.history.material.MaterialUsedActivity;
import com.brireno.pig.manage.biz.parter.data.death.deathdetail.DeathDetailActivity;
import com.brireno.pig.manage.biz.parter.data.intopig.IntoPigDetail.IntoPigDetailActivity;
import com.brireno.pig.manage.biz.parter.data.sell.sellList.SellListActivity;
import com.brireno.pig.manage.biz.settlement.pigpenSelect.PigpenSelectActivity;
import com.brireno.pig.manage.biz.theBalance.balances.BalancesActivity;
import com.brireno.pig.manage.data.modelv1.PageResult;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesExModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.view.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HistroyPiciFragment extends AppBaseFragment<IhpPresenter> implements IhpView {

    /**
     * Spinner entries: index 0 is a placeholder with a null uid that stands for all batches,
     * followed by every batch loaded so far across pages; onItemSelected and setData both rely on
     * that first slot.
     */
    private List<PorkerBatchProfilesExModel> batchList;
    /**
     * Rows of the list: either the one batch picked in the spinner or all loaded batches without
     * the placeholder; row positions from the adapter callbacks index into it.
     */
    private List<PorkerBatchProfilesExModel> adapterData;
    /**
     * ArrayAdapter shows each model by its toString() text in the item_spinner layout.
     */
    private ArrayAdapter<PorkerBatchProfilesExModel> batchAdapter;
    private HistoryBatchListAdapter adapter;
    private PullToRefreshLayout ptrl;
    private ListView listView;
    private OnFragmentInteractionListener mListener;
    private Context mContext;
    private FarmerInfoExData farmer;
    private ContractsModel contracts;
    private String state;
    /**
     * Rows asked for per request; page numbers start at 1.
     */
    private int pageSize=100;
    /**
     * Page last requested; at 1 the next result replaces the lists, above 1 it is appended.
     */
    private int pageIndex=1;
    /**
     * Taken from each result's getTotalCount(); onLoadMore stops asking once pageIndex reaches it.
     */
    private int pageCount;
    /**
     * Package-private so the generated ViewBinder can assign it; onViewCreated dereferences it, so
     * binding has to have happened by then.
     */
    Spinner spinner;
    /**
     * Makes loadData send at most one request per fragment instance; it is set even when farmer is
     * null, so a later call does not retry.
     */
    private boolean hasCome=false;
    /**
     * Android re-creates fragments through a public no-argument constructor, so state has to come
     * from the arguments Bundle.
     */
    public HistroyPiciFragment() {

    }

    /**
     * Packs the contract, state string and farmer under the keys onCreate reads back; the
     * framework keeps the arguments Bundle across re-creation.
     */
    public static HistroyPiciFragment newInstance(ContractsModel contracts, String underway, FarmerInfoExData farmer) {
        HistroyPiciFragment fragment = new HistroyPiciFragment();
        Bundle args = new Bundle();
        args.putParcelable("pactInfo", contracts);
        args.putString("underway", underway);
        args.putParcelable("farmer", farmer);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getContext();
        // Without arguments, contracts, state and farmer stay null: loadData then sends nothing
        // and onClick only shows a toast.
        if (getArguments() != null) {
            contracts = getArguments().getParcelable("pactInfo");
            state = getArguments().getString("underway");
            farmer = getArguments().getParcelable("farmer");
        }
    }

    @Override
    protected IhpPresenter initPresenter() {
        // Supplies the presenter behind getPresenter(), so batch requests from this fragment are
        // handled by hpPresenter.
        return new hpPresenter();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_histroy_pici, container, false);
    }

    /**
     * Sends the first-page request on the first call only, and only when farmer is set; the answer
     * arrives later in setData.
     */
    public void loadData() {
        if(!hasCome){
            QueryBatchsRequest quest=new QueryBatchsRequest();
            if (farmer != null) {
                quest.setFarmerId(farmer.getUid());
                quest.setPageIndex(pageIndex);
                quest.setPageSize(pageSize);
                getPresenter().getBatchListInfoData(quest);
            }
            hasCome=true;
        }

    }



    /**
     * Handles pull gestures from ptrl: refresh reloads page 1, and load-more requests the next
     * page.
     */
    public class MyListener implements PullToRefreshLayout.OnRefreshListener{

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // Both contracts and farmer are needed before a refresh request goes out.
            if (contracts != null && farmer != null) {
                QueryBatchsRequest quest = new QueryBatchsRequest();
                // Resetting to 1 makes setData replace both lists instead of appending to them.
                pageIndex=1;
                quest.setPageIndex(pageIndex);
                quest.setPageSize(pageSize);
                quest.setFarmerId(farmer.getUid());
                getPresenter().getBatchListInfoData(quest);


            }
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // Example: with pageCount 3 and pageIndex 3 no request is sent, so the message shows
            // and both indicators are finished here, since no answer will come to finish them.
            if(pageIndex>=pageCount){
                showMsg("没有更多数据...");
                ptrl.refreshFinish(0);
                ptrl.loadmoreFinish(0);
            }else{
                if (contracts != null) {
                    QueryBatchsRequest quest = new QueryBatchsRequest();
                    // Incremented before sending, so setData sees a value above 1 and appends;
                    // showErrorMsg steps it back if the request fails.
                    pageIndex++;
                    quest.setPageIndex(pageIndex);
                    quest.setPageSize(pageSize);
                    quest.setFarmerId(farmer.getUid());
                    getPresenter().getBatchListInfoData(quest);


                }

            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ptrl = (PullToRefreshLayout) view.findViewById(R.id.refresh_view);
        ptrl.setOnRefreshListener(new MyListener());
        listView = (ListView) view.findViewById(R.id.content_view);
        batchList=new ArrayList<>();
        // Seeds the spinner with the null-uid placeholder so it has an entry before any data
        // arrives; setData re-creates the same entry on each page-1 result.
        PorkerBatchProfilesExModel model = new PorkerBatchProfilesExModel();
        model.setUid(null);
        model.setBatchCode("全部批次");
        batchList.add(model);
        batchAdapter =new ArrayAdapter<PorkerBatchProfilesExModel>(mContext,R.layout.item_spinner,batchList);
        spinner.setAdapter(batchAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The callback uses adapterData and adapter, which are created further down in
                // this method, so it must only run after onViewCreated has returned.
                PorkerBatchProfilesExModel curModel = (PorkerBatchProfilesExModel) parent.getAdapter().getItem(position);
                // A non-null uid is a real batch, so the list shows just that one; the null-uid
                // placeholder restores every loaded batch, for example spinner [all, A, B] gives
                // rows [A, B].
                if(curModel.getUid()!=null){
                    adapterData.clear();
                    adapterData.add(curModel);
                    adapter.notifyDataSetChanged();
                }else{
                    adapterData.clear();
                    adapterData.addAll(batchList);
                    adapterData.remove(0);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        adapterData =new ArrayList<>();
        adapter=new HistoryBatchListAdapter(getContext(), adapterData);
        listView.setAdapter(adapter);
        // Each callback's position indexes adapterData, so it names the row the user touched even
        // while the spinner filter is on.
        adapter.setOnMenuClickListener(new HistoryBatchListAdapter.OnMenuClickListener() {
            @Override
            public void onPigpenImgClick(int position) {
                Intent intent=new Intent(mContext,PigpenSelectActivity.class);
                // The pigpen screen gets only the batch uid, under batchId.
                intent.putExtra("batchId", adapterData.get(position).getUid());
                startActivity(intent);
            }

            @Override
            public void onMenuClick(final int position) {
                AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
                builder.setTitle("请选择操作");
                // Item order must match the switch below: indexes 0 to 7 map to the eight button
                // ids in the same order.
                String[] items={"进苗","免疫","耗料","死淘","盘点","用药","出栏","余料处理"};
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A bare View that carries only an id lets the shared onClick dispatch on
                        // getId() as if a button had been pressed; an unmatched index keeps the
                        // default id, which matches no case.
                        View view=new View(getContext());
                        switch (which){
                            case 0:
                                view.setId(R.id.btn_intopig);
                                break;
                            case 1:
                                view.setId(R.id.btn_immune);
                                break;
                            case 2:
                                view.setId(R.id.btn_fodder);
                                break;
                            case 3:
                                view.setId(R.id.btn_death);
                                break;
                            case 4:
                                view.setId(R.id.btn_check);
                                break;
                            case 5:
                                view.setId(R.id.btn_drug);
                                break;
                            case 6:
                                view.setId(R.id.btn_out);
                                break;
                            case 7:
                                view.setId(R.id.btn_Balances);
                                break;
                            default:
                                break;
                        }
                        // position comes from the row whose menu was opened, and the batch is read
                        // from adapterData only when an item is chosen.
                        HistroyPiciFragment.this.onClick(view,position,contracts,adapterData.get(position));

                    }
                });
                builder.create().show();
            }
        });


    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener; with any other host, attaching throws.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference on detach stops the fragment from holding its former activity.
        mListener = null;
    }

    /**
     * Acts only when contracts is set. Most cases first overwrite the uid and batch code of
     * contracts with exModel's contract id and batch code, and because contracts is a field, later
     * actions start from those values. The state string goes under underway in most cases but
     * under history for the into-pig and death screens. The sales screen receives the contract id
     * alone instead of the model.
     */
    public void onClick(View v,int position,ContractsModel pactInfo, PorkerBatchProfilesExModel exModel) {
        if (contracts != null) {
            Intent intent = null;
            switch (v.getId()) {
                case R.id.btn_fodder: {//耗料
                    intent = new Intent(mContext, MaterialUsedActivity.class);
                    contracts.setUid(exModel.getContractId());
                    contracts.setContractBatchCode(exModel.getBatchCode());
                    intent.putExtra("pactInfo",contracts);
                    intent.putExtra("batchId", exModel.getUid());
                    intent.putExtra("underway", state);
                    startActivity(intent);
                }
                break;
                case R.id.btn_drug: { //用药
                    intent = new Intent(mContext, HistoryDrugInfoActivity.class);
                    contracts.setUid(exModel.getContractId());
                    contracts.setContractBatchCode(exModel.getBatchCode());
                    intent.putExtra("pactInfo",contracts);
                    intent.putExtra("batchId", exModel.getUid());
                    intent.putExtra("underway", state);
                    startActivity(intent);
                }
                break;
                case R.id.btn_Balances: { //余料处理
                    intent = new Intent(mContext, BalancesActivity.class);
                    // This screen gets the farmer and no batchId.
                    intent.putExtra("farmer", farmer);
                    contracts.setUid(exModel.getContractId());
                    contracts.setContractBatchCode(exModel.getBatchCode());
                    intent.putExtra("underway", state);
                    intent.putExtra("pactInfo", contracts);
                    startActivity(intent);
                }
                break;
                case R.id.btn_out: { //出栏
                    intent = new Intent(mContext, SellListActivity.class);
                    contracts.setUid(exModel.getContractId());
                    contracts.setContractBatchCode(exModel.getBatchCode());
                    intent.putExtra("contractId", contracts.getUid());
                    intent.putExtra("batchId", exModel.getUid());
                    intent.putExtra("underway", state);
                    startActivity(intent);
                }
                break;
                case R.id.btn_intopig: { //进苗
                    intent = new Intent(mContext, IntoPigDetailActivity.class);
                    // A fresh ContractsModel is built here, so this case leaves the shared
                    // contracts untouched.
                    ContractsModel intoPact=new ContractsModel();
                    intoPact.setUid(exModel.getContractId());
                    intoPact.setContractBatchCode(exModel.getBatchCode());
                    intent.putExtra("pactInfo", intoPact);
                    intent.putExtra("history", state);
                    intent.putExtra("batchId", exModel.getUid());
                    startActivity(intent);
                }
                break;
                case R.id.btn_immune: { //免疫
                    intent = new Intent(mContext, HistoryImmuneInfoActivity.class);
                    contracts.setUid(exModel.getContractId());
                    contracts.setContractBatchCode(exModel.getBatchCode());
                    intent.putExtra("batchId", exModel.getUid());
                    intent.putExtra("pactInfo", contracts);
                    intent.putExtra("underway", state);
                    startActivity(intent);
                }
                break;
                case R.id.btn_death: {//死淘
                    intent = new Intent(mContext, DeathDetailActivity.class);
                    contracts.setUid(exModel.getContractId());
                    contracts.setContractBatchCode(exModel.getBatchCode());
                    intent.putExtra("pactInfo", contracts);
                    intent.putExtra("batchId", exModel.getUid());
                    intent.putExtra("history", state);
                    startActivity(intent);
                }
                break;
                case R.id.btn_check: { //盘点
                    intent = new Intent(mContext, HistoryCheckInfoActivity.class);
                    contracts.setUid(exModel.getContractId());
                    contracts.setContractBatchCode(exModel.getBatchCode());
                    intent.putExtra("pactInfo",contracts);
                    intent.putExtra("batchId", exModel.getUid());
                    intent.putExtra("underway", state);
                    startActivity(intent);
                }
                break;
            }

        } else {
            // Shown when no contract came with the arguments.
            Toast.makeText(mContext, "没有获取到养户信息，请重试~", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A failed load-more steps pageIndex back, for example from 2 to 1, so the next load-more asks
     * for the same page and the loaded rows stay. A failed first page empties the list. Both
     * indicators finish either way.
     */
    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        if(pageIndex>1){
            pageIndex--;
        }else{
            adapterData.clear();
            adapter.notifyDataSetChanged();
        }
        ptrl.refreshFinish(0);
        ptrl.loadmoreFinish(0);
    }

    /**
     * A null result, which the presenter sends on error, only stops the indicators. On page 1 both
     * lists restart from a fresh placeholder, and later pages are appended. Example: page 1
     * returning A and B gives spinner [all, A, B] and rows [A, B]; page 2 returning C gives [all,
     * A, B, C] and [A, B, C]. Rebuilding the rows also drops any single-batch spinner filter.
     */
    @Override
    public void setData(PageResult<PorkerBatchProfilesExModel> result) {
        ptrl.refreshFinish(0);
        ptrl.loadmoreFinish(0);
        if(result!=null){
            // pageCount is refreshed from every answer, not just the first.
            pageCount=result.getTotalCount();
            if(pageIndex==1){
                adapterData.clear();
                batchList.clear();
                PorkerBatchProfilesExModel model = new PorkerBatchProfilesExModel();
                model.setUid(null);
                model.setBatchCode("全部批次");
                batchList.add(model);
            }
            // getObjects() must not be null, because ArrayList.addAll throws on a null collection.
            batchList.addAll(result.getObjects());
            batchAdapter.notifyDataSetChanged();
            // batchList already holds every loaded page, so rebuild the list from it
            adapterData.clear();
            adapterData.addAll(batchList);
            // Index 0 is the placeholder copied from batchList, which the rows must not show.
            adapterData.remove(0);
            adapter.notifyDataSetChanged();
        }

    }

    private List<PorkerBatchProfilesExModel> filter(List<PorkerBatchProfilesExModel> list,String batchCode){
        if(list==null)return  null;
        List<PorkerBatchProfilesExModel> data=new ArrayList<>();
        for(PorkerBatchProfilesExModel model:list){
            if(model.getBatchCode().contains(batchCode)){
                data.add(model);
            }
        }
        return data;
    }

    /**
     * Hosts must implement this: onAttach enforces it, and onButtonPressed forwards a Uri to it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}

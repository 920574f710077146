/*
 * Shows the transfer history of a contract's batches for a farmer and starts new transfers.
 * onCreate reads the contract and farmer from the launching intent, then asks the presenter for
 * the contract's batches and for the farmer's transfer setting. The batches fill the spinner, and
 * each spinner selection stores its position and requests that batch's transfers, which replace
 * the list contents. Tapping a row opens a read-only detail dialog. Both add buttons launch the
 * transfer screen with the same extras except the transfer type, and a successful return reloads
 * the list for the selected batch.
 */
package com.brireno.pig.manage.biz.pigTransfer.pigTransferListInfo;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.IntoPigDetailPigpenAdapter;
import com.brireno.pig.manage.adapter.PigTransfeListAdapter;
import com.brireno.pig.manage.base.AppBaseActivity;
import com.brireno.pig.manage.biz.pigTransfer.PigTransferActivity;
import com.brireno.pig.manage.data.modelv1.PorkerBatchProfilesModel;
import com.brireno.pig.manage.data.modelv1.QueryBatchsRequest;
import com.brireno.pig.manage.data.modelv1.farmer.ContractsModel;
import com.brireno.pig.manage.data.modelv1.farmer.FarmerInfoExData;
import com.brireno.pig.manage.data.modelv1.pigTransfer.PigTransferInfoDto;
import com.brireno.pig.manage.data.modelv1.pigTransfer.PigTransferListRequest;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class PigTransfeListInfoActivity extends AppBaseActivity<IPigTransfeListInfoPresenter> implements IPigTransfeListInfoView {

    /**
     * Shared request code for both add buttons; onActivityResult reloads the list only when this
     * code comes back with RESULT_OK.
     */
    public static final int REQUEST_UPDATE_TRANSFE = 0x01;

    /**
     * Assigned by the view binder during binding and cleared again on unbind.
     */
    Toolbar mToolbar;
    Spinner spPch;
    Button btnAddTransfe;
    PullToRefreshListView listView;


    private ContractsModel contracts;
    private FarmerInfoExData farmer;

    /**
     * Index of the selected spinner batch; it picks the batch for list requests and is passed on
     * as batchPosition, so it must stay within batchsesList.
     */
    private int spPosition = 0;
    private PigTransfeListAdapter adapter;
    /**
     * The adapter holds this same list instance, so updates must change it in place rather than
     * replace it.
     */
    private List<PigTransferInfoDto> mList;
    /**
     * Kept as an ArrayList because it is passed as a parcelable array list extra; it also backs
     * the spinner adapter.
     */
    private ArrayList<PorkerBatchProfilesModel> batchsesList = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pig_transfe_list_info);
    }

    @Override
    protected IPigTransfeListInfoPresenter initPresenter() {
        return new PigTransfeListInfoPresenter();
    }

    public void onBtnAddTransfe() {
        Intent intent = new Intent(this, PigTransferActivity.class);
        intent.putExtra("pactInfo", contracts);
        intent.putExtra("farmer", farmer);
        // Only the transfeType value differs between this method and onBtnAddTransfeToFarm.
        intent.putExtra("transfeType", "transfeToFarmer");
        intent.putParcelableArrayListExtra("batchInfoList", batchsesList);
        intent.putExtra("batchPosition", spPosition);
        startActivityForResult(intent, REQUEST_UPDATE_TRANSFE);

    }

    public void onBtnAddTransfeToFarm() {
        Intent intent = new Intent(this, PigTransferActivity.class);
        intent.putExtra("pactInfo", contracts);
        intent.putExtra("farmer", farmer);
        intent.putExtra("transfeType", "transfeToFarm");
        intent.putParcelableArrayListExtra("batchInfoList", batchsesList);
        intent.putExtra("batchPosition", spPosition);
        startActivityForResult(intent, REQUEST_UPDATE_TRANSFE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initToolbar and initBatchs, because both of them use the contract.
        contracts = getIntent().getParcelableExtra("pactInfo");
        farmer = getIntent().getParcelableExtra("farmer");
        initToolbar();
        initBatchs();
        // Without a farmer the setting query is skipped, so the add button is never changed by a
        // setting result.
        if (farmer != null)
            getPresenter().queryTransferGroupSettingService(farmer.getUid());

        mList = new ArrayList<>();
        adapter = new PigTransfeListAdapter(this, mList);
        // Row taps reported by the adapter open the detail dialog for that record.
        adapter.setmListener(dto -> showInfoDialog(dto));
        listView.setAdapter(adapter);
        listView.setEmptyView(new EmptyView(this).contentView);


        spPch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Together with onActivityResult, this is the only path that requests the transfer
                // list.
                spPosition = position;
                initPigTransferList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * Builds a non-cancelable dialog from a freshly inflated layout each time, so only the cancel
     * control can dismiss it.
     */
    private void showInfoDialog(PigTransferInfoDto dto) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_transfe_info, null);
        final AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(view)
                .create();
        ViewHolder holder = new ViewHolder(view);
        // Appending an empty string means a null value is displayed as the word null instead of
        // being passed to setText as null.
        holder.tvFromBatchCode.setText(dto.getFromBatchCode() + "");
        holder.tvTransferTime.setText(Tools.getDateString(dto.getTransferTime()) + "");
        // Transfers of type to_zzc go to an organisation rather than a farmer, so the in-pigpen
        // and contract sections are hidden and the destination shows the organisation name.
        if ("to_zzc".equals(dto.getType())) {
            holder.llIn.setVisibility(View.GONE);
            holder.llContract.setVisibility(View.GONE);
            holder.tvFarmerFarm.setText("转入种猪场");
            holder.tvFarmerFarmName.setText(dto.getToOrganizeName() + "");
        } else {
            holder.llIn.setVisibility(View.VISIBLE);
            holder.llContract.setVisibility(View.VISIBLE);
            holder.tvFarmerFarm.setText("转入养户");
            holder.tvFarmerFarmName.setText(dto.getToFarmerName() + "");
        }
        holder.tvToContractName.setText(dto.getToContractBatchCode() + "");
        holder.tvQuantity.setText(dto.getQuantity() + "头");
        // A missing weight is shown as zero: for example, null gives the string "0", which is
        // passed to subZeroAndDot before "kg" is appended.
        holder.tvTotalWeight.setText(Tools.subZeroAndDot(dto.getTotalWeight() == null ? "0" : dto.getTotalWeight().toString()) + "kg");
        if (dto.isCreateNewBatch()) {
            holder.tvIsNewBatch.setVisibility(View.VISIBLE);
        } else {
            holder.tvIsNewBatch.setVisibility(View.GONE);
        }
        // The out-pigpen section appears only when the record lists at least one pen.
        if (dto.getOutPigpenFields() == null || dto.getOutPigpenFields().size() <= 0) {
            holder.llOut.setVisibility(View.GONE);
        } else {
            holder.llOut.setVisibility(View.VISIBLE);
            IntoPigDetailPigpenAdapter adapter = new IntoPigDetailPigpenAdapter(mContext, dto.getOutPigpenFields());
            holder.lvOut.setAdapter(adapter);
            Tools.setListViewHeight(mContext, holder.lvOut);
        }
        // to_zzc is tested again because this block runs after the type branch above and would
        // otherwise make the in-pigpen section visible again for those transfers.
        if ("to_zzc".equals(dto.getType()) || dto.getInPigpenFields() == null || dto.getInPigpenFields().size() <= 0) {
            holder.llIn.setVisibility(View.GONE);
        } else {
            holder.llIn.setVisibility(View.VISIBLE);
            IntoPigDetailPigpenAdapter adapter = new IntoPigDetailPigpenAdapter(mContext, dto.getInPigpenFields());
            holder.lvIn.setAdapter(adapter);
            Tools.setListViewHeight(mContext, holder.lvIn);

        }
        holder.btnCancel.setOnClickListener(view1 -> dialog.dismiss());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Requests transfers from the current farmer for the batch at spPosition; when there is no
     * farmer, no request is sent and the list keeps its contents.
     */
    private void initPigTransferList() {
        if (farmer != null) {
            PigTransferListRequest request = new PigTransferListRequest();
            request.setFromFarmerId(farmer.getUid());
            request.setFromBatchId(batchsesList.get(spPosition).getUid());
            getPresenter().getPigTransferListInfo(request);
        }
    }

    private void initBatchs() {
        // Batches are queried by contract uid, and the result arrives in setBatchs.
        QueryBatchsRequest queryBatchsRequest = new QueryBatchsRequest();
        queryBatchsRequest.setContractID(contracts.getUid());
        getPresenter().getBatchs(queryBatchsRequest);
    }

    @Override
    public void setBatchs(List<PorkerBatchProfilesModel> list) {
        // A null or empty result, including the presenter's error path, leaves the previous
        // batches and spinner unchanged and only shows a message.
        if (list != null && list.size() > 0) {
            batchsesList.clear();
            batchsesList.addAll(list);
            // ArrayAdapter shows each batch model in the item_spinner_test layout using the
            // model's string form.
            ArrayAdapter adapter = new ArrayAdapter<PorkerBatchProfilesModel>(getContext(), R.layout.item_spinner_test, batchsesList);
            spPch.setAdapter(adapter);
            spPch.setSelection(0);
        } else {
            showMsg("没有查询到批次号...");
        }
    }

    @Override
    public void setPigTransfer(List<PigTransferInfoDto> list) {
        // Cleared first so that a null result, which is sent on error, empties the list and lets
        // the empty view show.
        mList.clear();
        if (list != null && list.size() > 0)
            mList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_UPDATE_TRANSFE) {
            initPigTransferList();
        }
    }

    private void initToolbar() {
        if (contracts != null) {
            // The title is built from the contract's batch code and is left unset when there is no
            // contract.
            mToolbar.setTitle(String.format("%1$s的转群操作", contracts.getContractBatchCode()));
        }
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home is handled by closed() and is still passed on to the superclass.
            closed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setButtonEnabele(boolean isEnable) {
        // Only the add-to-farmer button follows the setting result; the add-to-farm button is not
        // affected.
        btnAddTransfe.setEnabled(isEnable);
    }

    /**
     * Holds the detail dialog's views. Its constructor binds them from the inflated layout, so a
     * new holder is created for each dialog.
     */
    static class ViewHolder {
        TextView tvTransferTime;
        TextView tvQuantity;
        TextView tvTotalWeight;
        TextView tvFromBatchCode;
        LinearLayout llContract;
        TextView tvToContractName;
        TextView tvIsNewBatch;
        ListView lvOut;
        LinearLayout llOut;
        TextView tvFarmerFarm;
        TextView tvFarmerFarmName;
        ListView lvIn;
        LinearLayout llIn;
        TextView btnCancel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

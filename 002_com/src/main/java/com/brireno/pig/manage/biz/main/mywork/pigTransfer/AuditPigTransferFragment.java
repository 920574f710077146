/*
 * Lists pig transfer requests awaiting audit, shows the details of one request in a dialog, and
 * sends an approve or reject decision through the presenter. loadData stores the status filter in
 * type and calls queryData, which builds a request and asks the presenter to load it; the
 * presenter answers through setData, which refills allDatas, the list shared with the adapter.
 * Adapter callbacks open either the detail dialog or a confirmation dialog; after a confirmed
 * audit succeeds, showUploadMsg reports it and repeats the query with the stored type. mContext is
 * valid only between onAttach and onDetach.
 */
package com.brireno.pig.manage.biz.main.mywork.pigTransfer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.adapter.AuditPigTransferAdapter;
import com.brireno.pig.manage.adapter.IntoPigDetailPigpenAdapter;
import com.brireno.pig.manage.base.AppBaseFragment;
import com.brireno.pig.manage.data.modelv1.LoginInfo;
import com.brireno.pig.manage.data.modelv1.pigTransfer.PigTransferInfoDto;
import com.brireno.pig.manage.data.modelv1.pigTransfer.PigTransferListRequest;
import com.brireno.pig.manage.utils.Constants;
import com.brireno.pig.manage.utils.EmptyView;
import com.brireno.pig.manage.utils.IAppState;
import com.brireno.pig.manage.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class AuditPigTransferFragment extends AppBaseFragment<IAuditPigTransferPresenter> implements IAuditPigTransferView {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final int PAGE_SIZE = 10;
    /**
     * pageIndex stays 1 in the shown code, so each queryData call clears allDatas before loading.
     */
    private int totalPage = 0;
    private int pageIndex = 1;
    /**
     * The adapter holds this same list instance, so it must be cleared and refilled in place,
     * never replaced, or the adapter would keep showing stale rows.
     */
    private List<PigTransferInfoDto> allDatas = new ArrayList<>();
    PullToRefreshListView listView;
    private AuditPigTransferAdapter mAdapter;
    private Context mContext;
    /**
     * The status filter from the last loadData call, reused by showUploadMsg to refresh after an
     * audit.
     */
    public String type;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here rather than in initView because it needs mContext from onAttach and listView
        // to be already bound.
        mAdapter = new AuditPigTransferAdapter(mContext,allDatas);

        mAdapter.setOnIsOKClickListener(new AuditPigTransferAdapter.OnIsOKClickListener() {
            @Override
            public void onOKClick(PigTransferInfoDto pigTransferInfoDto) {
                // A fresh DTO carrying only the uid and the new status, so the audit request sends
                // no other fields of the listed record.
                PigTransferInfoDto model = new PigTransferInfoDto();
                model.setUid(pigTransferInfoDto.getUid());
                model.setAuditStatus("approved");
                showSubmitDialog("您确定要通过本条转群申请吗?",model,"审核通过.");
            }

            @Override
            public void onNoClick(PigTransferInfoDto pigTransferInfoDto) {
                PigTransferInfoDto model = new PigTransferInfoDto();
                model.setUid(pigTransferInfoDto.getUid());
                model.setAuditStatus("rejected");
                showSubmitDialog("您确定要退回本条转群申请吗?",model,"审核退回.");
            }

            @Override
            public void showInfo(PigTransferInfoDto pigTransferInfoDto) {
                showInfoDialog(pigTransferInfoDto);
            }
        });
        // Once set, the adapter reads allDatas; with zero rows the list shows the EmptyView
        // content.
        listView.setAdapter(mAdapter);
        listView.setEmptyView(new EmptyView(mContext).contentView);
    }

    /**
     * Fills the detail dialog from one transfer record. For type "to_zzc" the target is a breeding
     * farm: the in-pigpen and contract rows are hidden and the target organisation name is shown,
     * while any other type shows the farmer name and contract row.
     */
    private void showInfoDialog(PigTransferInfoDto model) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_transfe_info, null);
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(view).create();
        final ViewHolder holder = new ViewHolder(view);
        holder.tvFromBatchCode.setText(model.getFromBatchCode() + "");
        holder.tvTransferTime.setText(Tools.getDateString(model.getTransferTime()) + "");
        if("to_zzc".equals(model.getType())){
            holder.llIn.setVisibility(View.GONE);
            holder.llContract.setVisibility(View.GONE);
            holder.tvFarmerFarm.setText("转入种猪场");
            holder.tvFarmerFarmName.setText(model.getToOrganizeName() + "");
        }else{
            holder.llIn.setVisibility(View.VISIBLE);
            holder.llContract.setVisibility(View.VISIBLE);
            holder.tvFarmerFarm.setText("转入养户");
            holder.tvFarmerFarmName.setText(model.getToFarmerName() + "");
        }
        holder.tvToContractName.setText(model.getToContractBatchCode() + "");
        holder.tvQuantity.setText(model.getQuantity() + "头");
        // A null total weight is shown as "0" plus "kg" instead of passing null to the formatter.
        holder.tvTotalWeight.setText(Tools.subZeroAndDot(model.getTotalWeight()==null?"0":model.getTotalWeight().toString()) + "kg");
        if(model.isCreateNewBatch()){
            holder.tvIsNewBatch.setVisibility(View.VISIBLE);
        }else{
            holder.tvIsNewBatch.setVisibility(View.GONE);
        }
        // The out-pigpen section appears only when at least one out-pigpen entry exists;
        // setListViewHeight sizes the nested list so it can show inside the dialog.
        if(model.getOutPigpenFields() != null && model.getOutPigpenFields().size() > 0){
            holder.llOut.setVisibility(View.VISIBLE);
            IntoPigDetailPigpenAdapter adapter = new IntoPigDetailPigpenAdapter(mContext, model.getOutPigpenFields());
            holder.lvOut.setAdapter(adapter);
            Tools.setListViewHeight(mContext,holder.lvOut);
        }else{
            holder.llOut.setVisibility(View.GONE);
        }

        // This check runs after the type branch and decides the final visibility of llIn: a
        // non-"to_zzc" record with no in-pigpen entries ends with the section hidden even though
        // the branch above showed it.
        if(!"to_zzc".equals(model.getType()) && model.getInPigpenFields() != null && model.getInPigpenFields().size() > 0){
            holder.llIn.setVisibility(View.VISIBLE);
            IntoPigDetailPigpenAdapter adapter = new IntoPigDetailPigpenAdapter(mContext, model.getInPigpenFields());
            holder.lvIn.setAdapter(adapter);
            Tools.setListViewHeight(mContext,holder.lvIn);
        }else{
            holder.llIn.setVisibility(View.GONE);
        }

        holder.btnCancel.setOnClickListener(view1 -> dialog.dismiss());
        // Both touch-outside and back are disabled, so the dialog can be closed only through
        // btnCancel.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Holds the detail dialog's views; the constructor binds all fields through ButterKnife, so a
     * holder is usable as soon as it is built.
     */
    class ViewHolder {
        TextView tvFromBatchCode;
        TextView tvTransferTime;
        TextView tvFarmerFarm;
        TextView tvFarmerFarmName;
        TextView tvToContractName;
        TextView tvQuantity;
        TextView tvTotalWeight;
        TextView tvIsNewBatch;
        ListView lvOut;
        LinearLayout llOut;
        ListView lvIn;
        LinearLayout llIn;
        LinearLayout llContract;
        TextView btnCancel;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Shows a confirmation with the message typeName; only btnSubmit starts the audit, passing
     * model and SuccessMsg on to the presenter, whose success path later shows SuccessMsg via
     * showUploadMsg.
     */
    public void showSubmitDialog(String typeName,PigTransferInfoDto model,String SuccessMsg) {
        final android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(mContext);
        final View view = LayoutInflater.from(mContext).inflate(R.layout.listplan_dialog_item, null);
        final TextView textView = (TextView) view.findViewById(R.id.tv_msg);
        textView.setText(typeName);
        builder.setView(view);
        final android.support.v7.app.AlertDialog dialog = builder.create();
        // The buttons are looked up in the inflated view, which exists before show, so wiring them
        // after show still works.
        dialog.show();
        Button btnSubmit = (Button) view.findViewById(R.id.btn_submit);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first closes the dialog before the presenter request starts.
                dialog.dismiss();
                getPresenter().auditPigTransfer(model,SuccessMsg);

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }




    public AuditPigTransferFragment() {
        // Required empty public constructor
    }

    public static AuditPigTransferFragment newInstance() {
        AuditPigTransferFragment fragment = new AuditPigTransferFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Call this to start a listing: the stored type is used again on refresh after an audit.
     */
    public void loadData(String type) {
        this.type = type;
        queryData(pageIndex, PAGE_SIZE, type);
    }

    /**
     * pageSize is not put into the request here; auditStatus becomes the request's audit status,
     * and only when Constants.UserTypeName equals 2 and a login exists is the query limited to the
     * user's organisation id.
     */
    public void queryData(int pageIndex, int pageSize, String auditStatus) {
        if (pageIndex == 1) {
            allDatas.clear();
        }
        PigTransferListRequest queryModel = new PigTransferListRequest();
        if (Constants.UserTypeName == 2) {
            LoginInfo loginInfo = IAppState.Factory.build().getLoginInfo();
            if (loginInfo != null)
                queryModel.setFromOrganizeId(loginInfo.getOrgRolesModel(mContext).getOrgId());
        }
        queryModel.setAuditStatus(auditStatus);
        getPresenter().loadData(queryModel);
    }

    @Override
    protected IAuditPigTransferPresenter initPresenter() {
        return new AuditPigTransferPresenter();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_audit_pig_transfer, container, false);
    }

    /**
     * Called by the presenter with the result or, on error, with null; both cases end the
     * pull-to-refresh animation, and null or empty data leaves the list empty so the empty view
     * shows.
     */
    @Override
    public void setData(List<PigTransferInfoDto> data) {
        listView.onRefreshComplete();
        allDatas.clear();
        if (data != null && data.size() > 0) {
            allDatas.addAll(data);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUploadMsg(String SuccessMsg) {
        showMsg(SuccessMsg);
        Context context = getBaseContext();
        if(context != null){
            ((Activity) context).setResult(Activity.RESULT_OK);
        }
        queryData(pageIndex, PAGE_SIZE, this.type);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }
}

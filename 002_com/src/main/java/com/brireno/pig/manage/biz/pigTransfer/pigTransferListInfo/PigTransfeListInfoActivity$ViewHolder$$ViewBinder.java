/*
 * Fills the fields of the activity's dialog ViewHolder from the inflated transfer-detail layout,
 * with one required lookup and cast per id, and clears them again on unbind. The holder's
 * constructor triggers this binding through ButterKnife.bind, so every field is set before
 * showInfoDialog uses it. Unlike the activity binder, it implements the binder interface directly
 * and has no parent binding to run first.
 */
package com.brireno.pig.manage.biz.pigTransfer.pigTransferListInfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class PigTransfeListInfoActivity$ViewHolder$$ViewBinder<T extends PigTransfeListInfoActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Fourteen views are bound here and the same fourteen are nulled below; adding a field to
        // the holder needs a matching line in both methods.
        target.tvTransferTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_transferTime, "field 'tvTransferTime'"), R.id.tv_transferTime, "field 'tvTransferTime'");
        target.tvQuantity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_quantity, "field 'tvQuantity'"), R.id.tv_quantity, "field 'tvQuantity'");
        target.tvTotalWeight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_totalWeight, "field 'tvTotalWeight'"), R.id.tv_totalWeight, "field 'tvTotalWeight'");
        target.tvFromBatchCode = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fromBatchCode, "field 'tvFromBatchCode'"), R.id.tv_fromBatchCode, "field 'tvFromBatchCode'");
        // llContract wraps the destination contract row, which showInfoDialog hides for to_zzc
        // transfers.
        target.llContract = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_contract, "field 'llContract'"), R.id.ll_contract, "field 'llContract'");
        target.tvToContractName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_toContractName, "field 'tvToContractName'"), R.id.tv_toContractName, "field 'tvToContractName'");
        target.tvIsNewBatch = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_isNewBatch, "field 'tvIsNewBatch'"), R.id.tv_isNewBatch, "field 'tvIsNewBatch'");
        // The two nested list views and their wrapping layouts let the dialog show or hide the
        // out-pigpen and in-pigpen sections independently.
        target.lvOut = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_out, "field 'lvOut'"), R.id.lv_out, "field 'lvOut'");
        target.llOut = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_out, "field 'llOut'"), R.id.ll_out, "field 'llOut'");
        target.tvFarmerFarm = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_farmer_farm, "field 'tvFarmerFarm'"), R.id.tv_farmer_farm, "field 'tvFarmerFarm'");
        target.tvFarmerFarmName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_farmer_farm_name, "field 'tvFarmerFarmName'"), R.id.tv_farmer_farm_name, "field 'tvFarmerFarmName'");
        target.lvIn = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.lv_in, "field 'lvIn'"), R.id.lv_in, "field 'lvIn'");
        target.llIn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_in, "field 'llIn'"), R.id.ll_in, "field 'llIn'");
        // The cancel control is declared and cast as a TextView, so btn_cancel in the layout must
        // be a TextView or a subclass of it, or the cast fails.
        target.btnCancel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'"), R.id.btn_cancel, "field 'btnCancel'");
    }

    @Override
    public void unbind(T target) {

        // Clearing every field drops the holder's references to the dialog's views.
        target.tvTransferTime = null;
        target.tvQuantity = null;
        target.tvTotalWeight = null;
        target.tvFromBatchCode = null;
        target.llContract = null;
        target.tvToContractName = null;
        target.tvIsNewBatch = null;
        target.lvOut = null;
        target.llOut = null;
        target.tvFarmerFarm = null;
        target.tvFarmerFarmName = null;
        target.lvIn = null;
        target.llIn = null;
        target.btnCancel = null;
    }
}

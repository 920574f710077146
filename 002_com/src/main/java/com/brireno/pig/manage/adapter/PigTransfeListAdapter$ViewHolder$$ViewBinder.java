/*
 * Connects the fourteen views of one transfer row to the fields of
 * PigTransfeListAdapter.ViewHolder, and releases them again. bind finds each id in the source view
 * with the ButterKnife Finder and casts it to the field's declared type. unbind sets the same
 * fields back to null. The ViewHolder constructor reaches this class through ButterKnife.bind,
 * which finds it by the holder's nested name plus the $$ViewBinder suffix.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class PigTransfeListAdapter$ViewHolder$$ViewBinder<T extends PigTransfeListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Every id is required: an absent id or a view of the wrong class makes the Finder throw with
    // the quoted field description. The row layout must therefore define all fourteen ids with
    // matching widget types.
    View view;
    view = finder.findRequiredView(source, R.id.txt_fromBatchCode, "field 'txtFromBatchCode'");
    target.txtFromBatchCode = finder.castView(view, R.id.txt_fromBatchCode, "field 'txtFromBatchCode'");
    view = finder.findRequiredView(source, R.id.txt_transferTime, "field 'txtTransferTime'");
    target.txtTransferTime = finder.castView(view, R.id.txt_transferTime, "field 'txtTransferTime'");
    view = finder.findRequiredView(source, R.id.txt_toFarmerName, "field 'txtToFarmerName'");
    target.txtToFarmerName = finder.castView(view, R.id.txt_toFarmerName, "field 'txtToFarmerName'");
    view = finder.findRequiredView(source, R.id.txt_toFarmName, "field 'txtToFarmName'");
    target.txtToFarmName = finder.castView(view, R.id.txt_toFarmName, "field 'txtToFarmName'");
    view = finder.findRequiredView(source, R.id.txt_toContractName, "field 'txtToContractName'");
    target.txtToContractName = finder.castView(view, R.id.txt_toContractName, "field 'txtToContractName'");
    view = finder.findRequiredView(source, R.id.txt_isNewBatch, "field 'txtIsNewBatch'");
    target.txtIsNewBatch = finder.castView(view, R.id.txt_isNewBatch, "field 'txtIsNewBatch'");
    view = finder.findRequiredView(source, R.id.txt_quantity, "field 'txtQuantity'");
    target.txtQuantity = finder.castView(view, R.id.txt_quantity, "field 'txtQuantity'");
    view = finder.findRequiredView(source, R.id.txt_totalWeight, "field 'txtTotalWeight'");
    target.txtTotalWeight = finder.castView(view, R.id.txt_totalWeight, "field 'txtTotalWeight'");
    view = finder.findRequiredView(source, R.id.txt_averageWeight, "field 'txtAverageWeight'");
    target.txtAverageWeight = finder.castView(view, R.id.txt_averageWeight, "field 'txtAverageWeight'");
    view = finder.findRequiredView(source, R.id.txt_auditStatusName, "field 'txtAuditStatusName'");
    target.txtAuditStatusName = finder.castView(view, R.id.txt_auditStatusName, "field 'txtAuditStatusName'");
    // The three destination containers are bound as LinearLayouts so getView can switch their
    // visibility according to the transfer type.
    view = finder.findRequiredView(source, R.id.ll_toContract, "field 'llToContract'");
    target.llToContract = finder.castView(view, R.id.ll_toContract, "field 'llToContract'");
    view = finder.findRequiredView(source, R.id.ll_toFarmer, "field 'llToFarmer'");
    target.llToFarmer = finder.castView(view, R.id.ll_toFarmer, "field 'llToFarmer'");
    view = finder.findRequiredView(source, R.id.ll_toFarm, "field 'llToFarm'");
    target.llToFarm = finder.castView(view, R.id.ll_toFarm, "field 'llToFarm'");
    // imgInfo is the only view that gets a click listener; getView attaches it on every bind.
    view = finder.findRequiredView(source, R.id.img_info, "field 'imgInfo'");
    target.imgInfo = finder.castView(view, R.id.img_info, "field 'imgInfo'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind, so a field added there needs a matching line here.
    target.txtFromBatchCode = null;
    target.txtTransferTime = null;
    target.txtToFarmerName = null;
    target.txtToFarmName = null;
    target.txtToContractName = null;
    target.txtIsNewBatch = null;
    target.txtQuantity = null;
    target.txtTotalWeight = null;
    target.txtAverageWeight = null;
    target.txtAuditStatusName = null;
    target.llToContract = null;
    target.llToFarmer = null;
    target.llToFarm = null;
    target.imgInfo = null;
  }
}

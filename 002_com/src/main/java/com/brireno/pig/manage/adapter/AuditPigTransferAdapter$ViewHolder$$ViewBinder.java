/*
 * Binds the seventeen views of one transfer audit row to AuditPigTransferAdapter.ViewHolder and
 * clears them again. ButterKnife looks this class up by its name when the holder's constructor
 * calls ButterKnife.bind. bind repeats the same two steps for each field. First, findRequiredView
 * looks up the id in the row and throws if it is absent. Then castView casts the result to the
 * field's declared type and throws on a mismatch. The quoted text only names the field in those
 * exception messages.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class AuditPigTransferAdapter$ViewHolder$$ViewBinder<T extends AuditPigTransferAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id is required, so the inflated row layout must contain each of them. That includes the
   * two destination containers, which getView hides by transfer type, and the button bar, which it
   * hides unless the request awaits approval. Removing any of these from the layout makes this
   * method throw when a row is first inflated.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_fromAdministratorName, "field 'txtFromAdministratorName'");
    target.txtFromAdministratorName = finder.castView(view, R.id.txt_fromAdministratorName, "field 'txtFromAdministratorName'");
    view = finder.findRequiredView(source, R.id.txt_transferTime, "field 'txtTransferTime'");
    target.txtTransferTime = finder.castView(view, R.id.txt_transferTime, "field 'txtTransferTime'");
    view = finder.findRequiredView(source, R.id.tv_fromBatchCode, "field 'tvFromBatchCode'");
    target.tvFromBatchCode = finder.castView(view, R.id.tv_fromBatchCode, "field 'tvFromBatchCode'");
    view = finder.findRequiredView(source, R.id.txt_toContractBatchCode, "field 'txtToContractBatchCode'");
    target.txtToContractBatchCode = finder.castView(view, R.id.txt_toContractBatchCode, "field 'txtToContractBatchCode'");
    view = finder.findRequiredView(source, R.id.txt_toFarm, "field 'txtToFarm'");
    target.txtToFarm = finder.castView(view, R.id.txt_toFarm, "field 'txtToFarm'");
    view = finder.findRequiredView(source, R.id.txt_feedingAge, "field 'txtFeedingAge'");
    target.txtFeedingAge = finder.castView(view, R.id.txt_feedingAge, "field 'txtFeedingAge'");
    view = finder.findRequiredView(source, R.id.txt_quantity, "field 'txtQuantity'");
    target.txtQuantity = finder.castView(view, R.id.txt_quantity, "field 'txtQuantity'");
    view = finder.findRequiredView(source, R.id.txt_totalWeight, "field 'txtTotalWeight'");
    target.txtTotalWeight = finder.castView(view, R.id.txt_totalWeight, "field 'txtTotalWeight'");
    view = finder.findRequiredView(source, R.id.txt_averageWeight, "field 'txtAverageWeight'");
    target.txtAverageWeight = finder.castView(view, R.id.txt_averageWeight, "field 'txtAverageWeight'");
    view = finder.findRequiredView(source, R.id.txt_reason, "field 'txtReason'");
    target.txtReason = finder.castView(view, R.id.txt_reason, "field 'txtReason'");
    // llButton, btnNo and btnOk form the reject and approve controls. llToFarm and llToContract
    // are the two destination rows, of which the adapter shows only one.
    view = finder.findRequiredView(source, R.id.ll_Button, "field 'llButton'");
    target.llButton = finder.castView(view, R.id.ll_Button, "field 'llButton'");
    view = finder.findRequiredView(source, R.id.btn_no, "field 'btnNo'");
    target.btnNo = finder.castView(view, R.id.btn_no, "field 'btnNo'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view = finder.findRequiredView(source, R.id.tv_Type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_Type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.ll_toFarm, "field 'llToFarm'");
    target.llToFarm = finder.castView(view, R.id.ll_toFarm, "field 'llToFarm'");
    view = finder.findRequiredView(source, R.id.ll_toContract, "field 'llToContract'");
    target.llToContract = finder.castView(view, R.id.ll_toContract, "field 'llToContract'");
    view = finder.findRequiredView(source, R.id.img_info, "field 'imgInfo'");
    target.imgInfo = finder.castView(view, R.id.img_info, "field 'imgInfo'");
  }

  /**
   * Nulls the same seventeen fields that bind set, so a holder kept after its row is gone holds no
   * views.
   */
  @Override public void unbind(T target) {
    target.txtFromAdministratorName = null;
    target.txtTransferTime = null;
    target.tvFromBatchCode = null;
    target.txtToContractBatchCode = null;
    target.txtToFarm = null;
    target.txtFeedingAge = null;
    target.txtQuantity = null;
    target.txtTotalWeight = null;
    target.txtAverageWeight = null;
    target.txtReason = null;
    target.llButton = null;
    target.btnNo = null;
    target.btnOk = null;
    target.tvType = null;
    target.llToFarm = null;
    target.llToContract = null;
    target.imgInfo = null;
  }
}

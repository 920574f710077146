/*
 * Attaches every view field of the sell-plan row holder to the view with the matching id in a row
 * layout, and clears those fields again. bind looks up each id in the source object through the
 * finder and casts the found view to the field's declared type. Each lookup and cast passes the
 * quoted field name for use in a failure message. unbind sets the same fields back to null. The
 * holder's constructor calls ButterKnife.bind, which reaches this binder by class name, so the
 * fields are filled before getView reads them.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

/**
 * T may be the holder or any subclass of it, so the same binder serves both; it only writes the
 * package-private fields the holder declares.
 */
public class ApplySellListAdapter$ViewHolder$$ViewBinder<T extends ApplySellListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row view passed in by the holder constructor. Every lookup is a required one, so
   * a layout that lacks any of these ids stops binding instead of leaving that field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup; each found view is stored in its field
    // before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_SellDate, "field 'tvSellDate'");
    target.tvSellDate = finder.castView(view, R.id.tv_SellDate, "field 'tvSellDate'");
    view = finder.findRequiredView(source, R.id.tv_PlanCount, "field 'tvPlanCount'");
    target.tvPlanCount = finder.castView(view, R.id.tv_PlanCount, "field 'tvPlanCount'");
    view = finder.findRequiredView(source, R.id.tv_PlanType, "field 'tvPlanType'");
    target.tvPlanType = finder.castView(view, R.id.tv_PlanType, "field 'tvPlanType'");
    view = finder.findRequiredView(source, R.id.tv_Type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_Type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_Batch, "field 'tvBatch'");
    target.tvBatch = finder.castView(view, R.id.tv_Batch, "field 'tvBatch'");
    view = finder.findRequiredView(source, R.id.tv_SellType, "field 'tvSellType'");
    target.tvSellType = finder.castView(view, R.id.tv_SellType, "field 'tvSellType'");
    view = finder.findRequiredView(source, R.id.tv_FeedDay, "field 'tvFeedDay'");
    target.tvFeedDay = finder.castView(view, R.id.tv_FeedDay, "field 'tvFeedDay'");
    view = finder.findRequiredView(source, R.id.tv_AllDay, "field 'tvAllDay'");
    target.tvAllDay = finder.castView(view, R.id.tv_AllDay, "field 'tvAllDay'");
    view = finder.findRequiredView(source, R.id.tv_PigCount, "field 'tvPigCount'");
    target.tvPigCount = finder.castView(view, R.id.tv_PigCount, "field 'tvPigCount'");
    view = finder.findRequiredView(source, R.id.tv_PigWeight, "field 'tvPigWeight'");
    target.tvPigWeight = finder.castView(view, R.id.tv_PigWeight, "field 'tvPigWeight'");
    // castView takes its result type from the assignment, so this id must be an AddPhotoBiggerView
    // in the layout, or the cast fails with this field name in the message.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    // Both buttons are bound whatever the user type; getView decides later whether their container
    // is shown and whether they get click handlers.
    view = finder.findRequiredView(source, R.id.btn_no, "field 'btnNo'");
    target.btnNo = finder.castView(view, R.id.btn_no, "field 'btnNo'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view = finder.findRequiredView(source, R.id.ll_Button, "field 'llButton'");
    target.llButton = finder.castView(view, R.id.ll_Button, "field 'llButton'");
    view = finder.findRequiredView(source, R.id.ll_batchCode, "field 'llBatchCode'");
    target.llBatchCode = finder.castView(view, R.id.ll_batchCode, "field 'llBatchCode'");
    view = finder.findRequiredView(source, R.id.ll_pigCount, "field 'llPigCount'");
    target.llPigCount = finder.castView(view, R.id.ll_pigCount, "field 'llPigCount'");
    view = finder.findRequiredView(source, R.id.ll_FarmerName, "field 'llFarmerName'");
    target.llFarmerName = finder.castView(view, R.id.ll_FarmerName, "field 'llFarmerName'");
    view = finder.findRequiredView(source, R.id.tv_FarmerName, "field 'tvFarmerName'");
    target.tvFarmerName = finder.castView(view, R.id.tv_FarmerName, "field 'tvFarmerName'");
    // The tv_01 and tv_02 labels are bound like the other fields; getView shows or hides them
    // together with the date and channel texts.
    view = finder.findRequiredView(source, R.id.tv_01, "field 'tv01'");
    target.tv01 = finder.castView(view, R.id.tv_01, "field 'tv01'");
    view = finder.findRequiredView(source, R.id.tv_02, "field 'tv02'");
    target.tv02 = finder.castView(view, R.id.tv_02, "field 'tv02'");
    view = finder.findRequiredView(source, R.id.ll_PlanWeight, "field 'llPlanWeight'");
    target.llPlanWeight = finder.castView(view, R.id.ll_PlanWeight, "field 'llPlanWeight'");
    view = finder.findRequiredView(source, R.id.tv_salesChannel, "field 'tvSalesChannel'");
    target.tvSalesChannel = finder.castView(view, R.id.tv_salesChannel, "field 'tvSalesChannel'");
    view = finder.findRequiredView(source, R.id.tv_SellTypeSex, "field 'tvSellTypeSex'");
    target.tvSellTypeSex = finder.castView(view, R.id.tv_SellTypeSex, "field 'tvSellTypeSex'");
    view = finder.findRequiredView(source, R.id.tv_SellReason, "field 'tvSellReason'");
    target.tvSellReason = finder.castView(view, R.id.tv_SellReason, "field 'tvSellReason'");
    view = finder.findRequiredView(source, R.id.linearSex, "field 'linearSex'");
    target.linearSex = finder.castView(view, R.id.linearSex, "field 'linearSex'");
    // lv_pigpen must be a ListView, since getView gives it a ListAdapter and sizes it through a
    // Tools helper.
    view = finder.findRequiredView(source, R.id.lv_pigpen, "field 'lvPigpen'");
    target.lvPigpen = finder.castView(view, R.id.lv_pigpen, "field 'lvPigpen'");
    view = finder.findRequiredView(source, R.id.ll_pigpen, "field 'llPigpen'");
    target.llPigpen = finder.castView(view, R.id.ll_pigpen, "field 'llPigpen'");
    view = finder.findRequiredView(source, R.id.ll_pigpen1, "field 'llPigpen1'");
    target.llPigpen1 = finder.castView(view, R.id.ll_pigpen1, "field 'llPigpen1'");
    view = finder.findRequiredView(source, R.id.ll_taotaiOaApplicationQuantity, "field 'llTaotaiOaApplicationQuantity'");
    target.llTaotaiOaApplicationQuantity = finder.castView(view, R.id.ll_taotaiOaApplicationQuantity, "field 'llTaotaiOaApplicationQuantity'");
    view = finder.findRequiredView(source, R.id.ll_taotaiOaApplicationNumber, "field 'llTaotaiOaApplicationNumber'");
    target.llTaotaiOaApplicationNumber = finder.castView(view, R.id.ll_taotaiOaApplicationNumber, "field 'llTaotaiOaApplicationNumber'");
    view = finder.findRequiredView(source, R.id.tv_taotaiOaApplicationQuantity, "field 'tvTaotaiOaApplicationQuantity'");
    target.tvTaotaiOaApplicationQuantity = finder.castView(view, R.id.tv_taotaiOaApplicationQuantity, "field 'tvTaotaiOaApplicationQuantity'");
    view = finder.findRequiredView(source, R.id.tv_taotaiOaApplicationNumber, "field 'tvTaotaiOaApplicationNumber'");
    target.tvTaotaiOaApplicationNumber = finder.castView(view, R.id.tv_taotaiOaApplicationNumber, "field 'tvTaotaiOaApplicationNumber'");
    // The field keeps its underscore name rv_file, and the message quotes that same name.
    view = finder.findRequiredView(source, R.id.rv_file, "field 'rv_file'");
    target.rv_file = finder.castView(view, R.id.rv_file, "field 'rv_file'");
  }

  /**
   * Clears exactly the 33 fields that bind sets, so the holder keeps no reference to the row's
   * views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvSellDate = null;
    target.tvPlanCount = null;
    target.tvPlanType = null;
    target.tvType = null;
    target.tvBatch = null;
    target.tvSellType = null;
    target.tvFeedDay = null;
    target.tvAllDay = null;
    target.tvPigCount = null;
    target.tvPigWeight = null;
    target.convenientBanner = null;
    target.btnNo = null;
    target.btnOk = null;
    target.llButton = null;
    target.llBatchCode = null;
    target.llPigCount = null;
    target.llFarmerName = null;
    target.tvFarmerName = null;
    target.tv01 = null;
    target.tv02 = null;
    target.llPlanWeight = null;
    target.tvSalesChannel = null;
    target.tvSellTypeSex = null;
    target.tvSellReason = null;
    target.linearSex = null;
    target.lvPigpen = null;
    target.llPigpen = null;
    target.llPigpen1 = null;
    target.llTaotaiOaApplicationQuantity = null;
    target.llTaotaiOaApplicationNumber = null;
    target.tvTaotaiOaApplicationQuantity = null;
    target.tvTaotaiOaApplicationNumber = null;
    target.rv_file = null;
  }
}

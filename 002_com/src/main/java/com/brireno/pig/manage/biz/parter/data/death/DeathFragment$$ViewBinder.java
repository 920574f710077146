/*
 * Binds the death-record fragment's views to its fields and click handlers. Each view is looked up
 * by id with findRequiredView, which throws if the layout lacks that id. castView then casts it to
 * the field's declared type, so layout ids and field types must stay in step. Three views get
 * click listeners: the date selector calls setTime with the clicked view, the pigpen text calls
 * onSelectPigpen, and the submit text calls onCommit. unbind nulls every stored field so the
 * fragment holds no views after unbinding.
 */
package com.brireno.pig.manage.biz.parter.data.death;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;

public class DeathFragment$$ViewBinder<T extends com.brireno.pig.manage.biz.parter.data.death.DeathFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, and each field assignment reads it right after its own
    // findRequiredView call, so the statements must stay paired.
    View view;
    // The string only names the field in the error thrown when the id is missing; it does not
    // affect binding.
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.mToolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_main, "field 'llMain'");
    target.llMain = finder.castView(view, R.id.ll_main, "field 'llMain'");
    // The handling and cause spinners, mDeathHandle here and mDeathCause further down, are only
    // stored; no listener is attached to them in this method.
    view = finder.findRequiredView(source, R.id.spinner_death_handle, "field 'mDeathHandle'");
    target.mDeathHandle = finder.castView(view, R.id.spinner_death_handle, "field 'mDeathHandle'");
    view = finder.findRequiredView(source, R.id.radioBtnYes, "field 'radioBtnYes'");
    target.radioBtnYes = finder.castView(view, R.id.radioBtnYes, "field 'radioBtnYes'");
    view = finder.findRequiredView(source, R.id.radioBtnNo, "field 'radioBtnNo'");
    target.radioBtnNo = finder.castView(view, R.id.radioBtnNo, "field 'radioBtnNo'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    // Three edit fields whose ids differ only in the suffixes Pt, Zxjj and Fyj; each is cast to
    // its own declared field type.
    view = finder.findRequiredView(source, R.id.edit_deathFromVirtualInventoryPt, "field 'editDeathFromVirtualInventoryPt'");
    target.editDeathFromVirtualInventoryPt = finder.castView(view, R.id.edit_deathFromVirtualInventoryPt, "field 'editDeathFromVirtualInventoryPt'");
    view = finder.findRequiredView(source, R.id.edit_deathFromVirtualInventoryZxjj, "field 'editDeathFromVirtualInventoryZxjj'");
    target.editDeathFromVirtualInventoryZxjj = finder.castView(view, R.id.edit_deathFromVirtualInventoryZxjj, "field 'editDeathFromVirtualInventoryZxjj'");
    view = finder.findRequiredView(source, R.id.edit_deathFromVirtualInventoryFyj, "field 'editDeathFromVirtualInventoryFyj'");
    target.editDeathFromVirtualInventoryFyj = finder.castView(view, R.id.edit_deathFromVirtualInventoryFyj, "field 'editDeathFromVirtualInventoryFyj'");
    // Container layouts are bound as plain fields with no listeners; any change to their
    // visibility or content is up to the fragment.
    view = finder.findRequiredView(source, R.id.ll_plan, "field 'llPlan'");
    target.llPlan = finder.castView(view, R.id.ll_plan, "field 'llPlan'");
    view = finder.findRequiredView(source, R.id.ll_yesPlan, "field 'llYesPlan'");
    target.llYesPlan = finder.castView(view, R.id.ll_yesPlan, "field 'llYesPlan'");
    view = finder.findRequiredView(source, R.id.et_other_reason, "field 'et_other_reason'");
    target.et_other_reason = finder.castView(view, R.id.et_other_reason, "field 'et_other_reason'");
    view = finder.findRequiredView(source, R.id.ll_new_mode, "field 'llNewMode'");
    target.llNewMode = finder.castView(view, R.id.ll_new_mode, "field 'llNewMode'");
    // The group and single photo RecyclerViews are two separate fields; this method binds them but
    // does not configure them.
    view = finder.findRequiredView(source, R.id.rv_group_photo, "field 'rvGroupPhoto'");
    target.rvGroupPhoto = finder.castView(view, R.id.rv_group_photo, "field 'rvGroupPhoto'");
    view = finder.findRequiredView(source, R.id.rv_single_photo, "field 'rvSinglePhoto'");
    target.rvSinglePhoto = finder.castView(view, R.id.rv_single_photo, "field 'rvSinglePhoto'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.ll_original_mode, "field 'llOriginalMode'");
    target.llOriginalMode = finder.castView(view, R.id.ll_original_mode, "field 'llOriginalMode'");
    // The date selector is both a field and a click target; the listener goes on the same view
    // instance just cast into tvDeathDateSelector.
    view = finder.findRequiredView(source, R.id.tv_death_date_selector, "field 'tvDeathDateSelector' and method 'setTime'");
    target.tvDeathDateSelector = finder.castView(view, R.id.tv_death_date_selector, "field 'tvDeathDateSelector'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // setTime receives the clicked view, unlike onSelectPigpen and onCommit, which take no
        // argument.
        target.setTime(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_death_deathweight, "field 'tvDeathDeathweight'");
    target.tvDeathDeathweight = finder.castView(view, R.id.tv_death_deathweight, "field 'tvDeathDeathweight'");
    view = finder.findRequiredView(source, R.id.spinner_piciNum_selector, "field 'spinnerPiciNumSelector'");
    target.spinnerPiciNumSelector = finder.castView(view, R.id.spinner_piciNum_selector, "field 'spinnerPiciNumSelector'");
    // Same pattern as the date selector: the view is stored in tv_death_pigpen and given a
    // listener that calls onSelectPigpen.
    view = finder.findRequiredView(source, R.id.tv_death_pigpen, "field 'tv_death_pigpen' and method 'onSelectPigpen'");
    target.tv_death_pigpen = finder.castView(view, R.id.tv_death_pigpen, "field 'tv_death_pigpen'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPigpen();
      }
    });
    view = finder.findRequiredView(source, R.id.spinner_death_cause, "field 'mDeathCause'");
    target.mDeathCause = finder.castView(view, R.id.spinner_death_cause, "field 'mDeathCause'");
    // mphoto receives the view with id addphoto; the field and id names differ, so trace it in the
    // layout by id.
    view = finder.findRequiredView(source, R.id.addphoto, "field 'mphoto'");
    target.mphoto = finder.castView(view, R.id.addphoto, "field 'mphoto'");
    view = finder.findRequiredView(source, R.id.tv_death_deathNumber, "field 'tv_death_deathNumber'");
    target.tv_death_deathNumber = finder.castView(view, R.id.tv_death_deathNumber, "field 'tv_death_deathNumber'");
    // sv_death and the count and warning views that follow are stored only, with no listeners.
    view = finder.findRequiredView(source, R.id.sv_death, "field 'sv_death'");
    target.sv_death = finder.castView(view, R.id.sv_death, "field 'sv_death'");
    view = finder.findRequiredView(source, R.id.rl_pigpen, "field 'rl_pigpen'");
    target.rl_pigpen = finder.castView(view, R.id.rl_pigpen, "field 'rl_pigpen'");
    view = finder.findRequiredView(source, R.id.rl_count_info, "field 'rlCountInfo'");
    target.rlCountInfo = finder.castView(view, R.id.rl_count_info, "field 'rlCountInfo'");
    view = finder.findRequiredView(source, R.id.tv_count_info, "field 'tvCountInfo'");
    target.tvCountInfo = finder.castView(view, R.id.tv_count_info, "field 'tvCountInfo'");
    view = finder.findRequiredView(source, R.id.ll_warn_info_group, "field 'll_warn_info_group'");
    target.ll_warn_info_group = finder.castView(view, R.id.ll_warn_info_group, "field 'll_warn_info_group'");
    view = finder.findRequiredView(source, R.id.ll_warn_info_single, "field 'll_warn_info_single'");
    target.ll_warn_info_single = finder.castView(view, R.id.ll_warn_info_single, "field 'll_warn_info_single'");
    view = finder.findRequiredView(source, R.id.ll_all_count, "field 'll_all_count'");
    target.ll_all_count = finder.castView(view, R.id.ll_all_count, "field 'll_all_count'");
    view = finder.findRequiredView(source, R.id.tv_all_death_count, "field 'tv_all_death_count'");
    target.tv_all_death_count = finder.castView(view, R.id.tv_all_death_count, "field 'tv_all_death_count'");
    // txt_submit is never stored in a field, only given a listener, so unbind has nothing to clear
    // for it and the listener stays on the view.
    view = finder.findRequiredView(source, R.id.txt_submit, "method 'onCommit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // DebouncingOnClickListener drops further clicks on any debounced view until the next
        // main-thread pass, so a quick double tap calls onCommit once.
        target.onCommit();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears each field set in bind, in the same order, so the fragment keeps no view references
    // after unbinding; click listeners remain attached to the views themselves.
    target.toolbar = null;
    target.llMain = null;
    target.mDeathHandle = null;
    target.radioBtnYes = null;
    target.radioBtnNo = null;
    target.radioGroup = null;
    target.editDeathFromVirtualInventoryPt = null;
    target.editDeathFromVirtualInventoryZxjj = null;
    target.editDeathFromVirtualInventoryFyj = null;
    target.llPlan = null;
    target.llYesPlan = null;
    target.et_other_reason = null;
    target.llNewMode = null;
    target.rvGroupPhoto = null;
    target.rvSinglePhoto = null;
    target.tvCode = null;
    target.llOriginalMode = null;
    target.tvDeathDateSelector = null;
    target.tvDeathDeathweight = null;
    target.spinnerPiciNumSelector = null;
    target.tv_death_pigpen = null;
    target.mDeathCause = null;
    target.mphoto = null;
    target.tv_death_deathNumber = null;
    target.sv_death = null;
    target.rl_pigpen = null;
    target.rlCountInfo = null;
    target.tvCountInfo = null;
    target.ll_warn_info_group = null;
    target.ll_warn_info_single = null;
    target.ll_all_count = null;
    // Any field added to bind needs a matching null assignment here.
    target.tv_all_death_count = null;
  }
}

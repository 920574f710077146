/*
 * Wires the views of the DeathCheckActivity layout to the activity's fields and click handler
 * through ButterKnife, on top of what the base binder attaches. bind looks up each required view
 * by resource id in source, casts it to the field's declared type and stores it on target. Seven
 * views also get a debouncing listener that forwards to target.onClick: the date selector, the
 * pigpen field, the two spinner ids, and the reject and confirm buttons. unbind clears the same
 * fields, so bind must run before the activity reads them and unbind only after it is done with
 * them.
 */
package com.brireno.pig.manage.activity.deathCheck;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;
import com.brireno.pig.manage.view.LineWrapRadioGroup;

import fj.edittextcount.lib.FJEditTextCount;

public class DeathCheckActivity$$ViewBinder<T extends DeathCheckActivity> extends AppBaseActivity$$ViewBinder<T> {
  /**
   * finder performs the lookups inside source, and every result is written straight into target's
   * fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so that inherited fields are already set before this class
    // assigns its own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from source, and castView throws if the view
    // does not fit the field type; the quoted text only feeds those error messages. Because the
    // fields are assigned one after another, a failure partway leaves the earlier fields set and
    // the later ones untouched.
    target.mToolbar = finder.castView(finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'"), R.id.mToolbar, "field 'mToolbar'");
    // The local view is reused for each id that needs both a field and a listener, so the listener
    // goes on the same instance that is stored in the field.
    view = finder.findRequiredView(source, R.id.tv_death_date_selector, "field 'tvDeathDateSelector' and method 'onClick'");
    target.tvDeathDateSelector = finder.castView(view, R.id.tv_death_date_selector, "field 'tvDeathDateSelector'");
    // DebouncingOnClickListener drops any debounced click, on any view, until the main thread runs
    // the re-enable it posts, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener in this binder calls the same onClick, so the activity must tell the
        // sources apart by the clicked view, for example its id.
        target.onClick(p0);
      }
    });
    target.radioBtnYes = finder.castView(finder.findRequiredView(source, R.id.radioBtnYes, "field 'radioBtnYes'"), R.id.radioBtnYes, "field 'radioBtnYes'");
    target.radioBtnNo = finder.castView(finder.findRequiredView(source, R.id.radioBtnNo, "field 'radioBtnNo'"), R.id.radioBtnNo, "field 'radioBtnNo'");
    target.radioGroup = finder.castView(finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'"), R.id.radioGroup, "field 'radioGroup'");
    target.llPlan = finder.castView(finder.findRequiredView(source, R.id.ll_plan, "field 'llPlan'"), R.id.ll_plan, "field 'llPlan'");
    target.llYesPlan = finder.castView(finder.findRequiredView(source, R.id.ll_yesPlan, "field 'llYesPlan'"), R.id.ll_yesPlan, "field 'llYesPlan'");
    target.tvBatchCode = finder.castView(finder.findRequiredView(source, R.id.tv_batch_code, "field 'tvBatchCode'"), R.id.tv_batch_code, "field 'tvBatchCode'");
    target.tvCode = finder.castView(finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'"), R.id.tv_code, "field 'tvCode'");
    target.tvDeathWeight = finder.castView(finder.findRequiredView(source, R.id.tv_death_deathweight, "field 'tvDeathWeight'"), R.id.tv_death_deathweight, "field 'tvDeathWeight'");
    target.tvDeathNumber = finder.castView(finder.findRequiredView(source, R.id.tv_death_deathNumber, "field 'tvDeathNumber'"), R.id.tv_death_deathNumber, "field 'tvDeathNumber'");
    // Same pattern as the date selector: the view is stored in a field and its clicks are
    // forwarded through the debouncer.
    view = finder.findRequiredView(source, R.id.tv_death_pigpen, "field 'tv_death_pigpen' and method 'onClick'");
    target.tv_death_pigpen = finder.castView(view, R.id.tv_death_pigpen, "field 'tv_death_pigpen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two spinner ids are stored in mDeathCause and mDeathHandle and also receive clicks;
    // castView fits each one to whatever type its field declares.
    view = finder.findRequiredView(source, R.id.spinner_death_cause, "field 'mDeathCause' and method 'onClick'");
    target.mDeathCause = finder.castView(view, R.id.spinner_death_cause, "field 'mDeathCause'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.spinner_death_handle, "field 'mDeathHandle' and method 'onClick'");
    target.mDeathHandle = finder.castView(view, R.id.spinner_death_handle, "field 'mDeathHandle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three inventory inputs only get field bindings with no listener, so any change handling
    // for them has to be set up by the activity.
    target.editDeathFromVirtualInventoryPt = finder.castView(finder.findRequiredView(source, R.id.edit_deathFromVirtualInventoryPt, "field 'editDeathFromVirtualInventoryPt'"), R.id.edit_deathFromVirtualInventoryPt, "field 'editDeathFromVirtualInventoryPt'");
    target.editDeathFromVirtualInventoryZxjj = finder.castView(finder.findRequiredView(source, R.id.edit_deathFromVirtualInventoryZxjj, "field 'editDeathFromVirtualInventoryZxjj'"), R.id.edit_deathFromVirtualInventoryZxjj, "field 'editDeathFromVirtualInventoryZxjj'");
    target.editDeathFromVirtualInventoryFyj = finder.castView(finder.findRequiredView(source, R.id.edit_deathFromVirtualInventoryFyj, "field 'editDeathFromVirtualInventoryFyj'"), R.id.edit_deathFromVirtualInventoryFyj, "field 'editDeathFromVirtualInventoryFyj'");
    // The three lists are only stored here; this binder sets no adapter or layout manager on them.
    target.rvGroupPhoto = finder.castView(finder.findRequiredView(source, R.id.rv_group_photo, "field 'rvGroupPhoto'"), R.id.rv_group_photo, "field 'rvGroupPhoto'");
    target.rvSinglePhoto = finder.castView(finder.findRequiredView(source, R.id.rv_single_photo, "field 'rvSinglePhoto'"), R.id.rv_single_photo, "field 'rvSinglePhoto'");
    target.rvFeedback = finder.castView(finder.findRequiredView(source, R.id.rv_feedback, "field 'rvFeedback'"), R.id.rv_feedback, "field 'rvFeedback'");
    target.rlCountInfo = finder.castView(finder.findRequiredView(source, R.id.rl_count_info, "field 'rlCountInfo'"), R.id.rl_count_info, "field 'rlCountInfo'");
    target.tvCountInfo = finder.castView(finder.findRequiredView(source, R.id.tv_count_info, "field 'tvCountInfo'"), R.id.tv_count_info, "field 'tvCountInfo'");
    target.ll_warn_info = finder.castView(finder.findRequiredView(source, R.id.ll_warn_info, "field 'll_warn_info'"), R.id.ll_warn_info, "field 'll_warn_info'");
    target.ll_warn_info_single = finder.castView(finder.findRequiredView(source, R.id.ll_warn_info_single, "field 'll_warn_info_single'"), R.id.ll_warn_info_single, "field 'll_warn_info_single'");
    target.tv_all_death_count = finder.castView(finder.findRequiredView(source, R.id.tv_all_death_count, "field 'tv_all_death_count'"), R.id.tv_all_death_count, "field 'tv_all_death_count'");
    target.ll_all_count = finder.castView(finder.findRequiredView(source, R.id.ll_all_count, "field 'll_all_count'"), R.id.ll_all_count, "field 'll_all_count'");
    target.et_other_reason = finder.castView(finder.findRequiredView(source, R.id.et_other_reason, "field 'et_other_reason'"), R.id.et_other_reason, "field 'et_other_reason'");
    // The reject and confirm buttons are bound only for clicks, and no field holds them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_reject, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The base unbind runs first, then every field set in bind is nulled so the activity stops
   * referencing its views; any read of these fields afterwards sees null.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mToolbar = null;
    target.tvDeathDateSelector = null;
    target.radioBtnYes = null;
    target.radioBtnNo = null;
    target.radioGroup = null;
    target.llPlan = null;
    target.llYesPlan = null;
    target.tvBatchCode = null;
    target.tvCode = null;
    target.tvDeathWeight = null;
    target.tvDeathNumber = null;
    target.tv_death_pigpen = null;
    target.mDeathCause = null;
    target.mDeathHandle = null;
    target.editDeathFromVirtualInventoryPt = null;
    target.editDeathFromVirtualInventoryZxjj = null;
    target.editDeathFromVirtualInventoryFyj = null;
    target.rvGroupPhoto = null;
    target.rvSinglePhoto = null;
    target.rvFeedback = null;
    target.rlCountInfo = null;
    target.tvCountInfo = null;
    target.ll_warn_info = null;
    target.ll_warn_info_single = null;
    target.tv_all_death_count = null;
    target.ll_all_count = null;
    target.et_other_reason = null;
  }
}

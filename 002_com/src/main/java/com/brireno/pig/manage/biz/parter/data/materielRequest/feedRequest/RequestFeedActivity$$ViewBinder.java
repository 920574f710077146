/*
 * Connects the feed request screen's layout views to fields of a RequestFeedActivity and routes
 * clicks to its handlers, after the base binder has attached the shared views. Each view is looked
 * up by id in the source, cast to the field's type and stored. The four clickable views (submit,
 * date, unit switch, add feed) also get a listener that calls the matching activity method. unbind
 * clears the same fields so the activity holds no views after teardown.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.feedRequest;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class RequestFeedActivity$$ViewBinder<T extends RequestFeedActivity> extends AppBaseActivity$$ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids makes binding fail
   * with the quoted field or method name in the message, instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.mToolbar, "field 'toolbar'"), R.id.mToolbar, "field 'toolbar'");
    // The view is kept in a local because it serves both as the txtSubmit field and as the source
    // of the OnSubmit click listener.
    view = finder.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'OnSubmit'");
    target.txtSubmit = finder.castView(view, R.id.txt_submit, "field 'txtSubmit'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls OnSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.OnSubmit();
      }
    });
    target.spinnerBatch = finder.castView(finder.findRequiredView(source, R.id.spinner_batch, "field 'spinnerBatch'"), R.id.spinner_batch, "field 'spinnerBatch'");
    target.txtStage = finder.castView(finder.findRequiredView(source, R.id.txt_stage, "field 'txtStage'"), R.id.txt_stage, "field 'txtStage'");
    target.txtPigQuantity = finder.castView(finder.findRequiredView(source, R.id.txt_pigQuantity, "field 'txtPigQuantity'"), R.id.txt_pigQuantity, "field 'txtPigQuantity'");
    view = finder.findRequiredView(source, R.id.txt_date, "field 'txtDate' and method 'setTime'");
    target.txtDate = finder.castView(view, R.id.txt_date, "field 'txtDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Only setTime receives the clicked view; the other handlers take no argument.
        target.setTime(p0);
      }
    });
    target.editDay = finder.castView(finder.findRequiredView(source, R.id.edit_day, "field 'editDay'"), R.id.edit_day, "field 'editDay'");
    view = finder.findRequiredView(source, R.id.txt_switchUnit, "field 'txtSwitchUnit' and method 'switchUnit'");
    target.txtSwitchUnit = finder.castView(view, R.id.txt_switchUnit, "field 'txtSwitchUnit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.switchUnit();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_addFeed, "field 'txtAddFeed' and method 'skipAddFeed'");
    target.txtAddFeed = finder.castView(view, R.id.txt_addFeed, "field 'txtAddFeed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.skipAddFeed();
      }
    });
    target.listContract = finder.castView(finder.findRequiredView(source, R.id.list_contract, "field 'listContract'"), R.id.list_contract, "field 'listContract'");
    target.llQuality = finder.castView(finder.findRequiredView(source, R.id.ll_quality, "field 'llQuality'"), R.id.ll_quality, "field 'llQuality'");
    target.llWeight = finder.castView(finder.findRequiredView(source, R.id.ll_weight, "field 'llWeight'"), R.id.ll_weight, "field 'llWeight'");
    target.editQuality = finder.castView(finder.findRequiredView(source, R.id.edit_quality, "field 'editQuality'"), R.id.edit_quality, "field 'editQuality'");
    target.editWeight = finder.castView(finder.findRequiredView(source, R.id.edit_weight, "field 'editWeight'"), R.id.edit_weight, "field 'editWeight'");
  }

  /**
   * Calls the base unbind first, then nulls exactly the fields assigned in bind; the click
   * listeners set on the views are left in place.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbar = null;
    target.txtSubmit = null;
    target.spinnerBatch = null;
    target.txtStage = null;
    target.txtPigQuantity = null;
    target.txtDate = null;
    target.editDay = null;
    target.txtSwitchUnit = null;
    target.txtAddFeed = null;
    target.listContract = null;
    target.llQuality = null;
    target.llWeight = null;
    target.editQuality = null;
    target.editWeight = null;
  }
}

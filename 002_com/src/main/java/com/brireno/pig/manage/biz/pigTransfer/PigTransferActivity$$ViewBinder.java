/*
 * Binds the pig transfer activity's views to its fields and wires five click handlers, after the
 * base binder has bound the fields the base activity declares. Every lookup here is required, so
 * bind can only run once the activity's content view contains all these ids. Each click goes
 * straight to a method on the activity. unbind later clears the same fields so the activity stops
 * referencing its views.
 */
package com.brireno.pig.manage.biz.pigTransfer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class PigTransferActivity$$ViewBinder<T extends PigTransferActivity> extends AppBaseActivity$$ViewBinder<T> {
  /**
   * findRequiredView throws an error carrying the quoted description when an id is absent from
   * source, so layout ids and field names must stay in step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Binds the base activity's fields before this class binds its own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'commitPigTransfer'");
    target.txtSubmit = finder.castView(view, R.id.txt_submit, "field 'txtSubmit'");
    // The debouncing listener drops a click that arrives while a previous click is still being
    // dispatched, which limits repeated submits from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commitPigTransfer();
      }
    });
    target.spPch = finder.castView(finder.findRequiredView(source, R.id.sp_pch, "field 'spPch'"), R.id.sp_pch, "field 'spPch'");
    view = finder.findRequiredView(source, R.id.txt_doDate, "field 'txtDoDate' and method 'setTime'");
    target.txtDoDate = finder.castView(view, R.id.txt_doDate, "field 'txtDoDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // setTime receives the clicked view itself, unlike the other handlers here, which take no
        // argument.
        target.setTime(p0);
      }
    });
    target.txtMbyh = finder.castView(finder.findRequiredView(source, R.id.txt_mbyh, "field 'txtMbyh'"), R.id.txt_mbyh, "field 'txtMbyh'");
    // The handler name Addarmers must match a method on the activity exactly, as written.
    view = finder.findRequiredView(source, R.id.rl_farms, "field 'rlFarms' and method 'Addarmers'");
    target.rlFarms = finder.castView(view, R.id.rl_farms, "field 'rlFarms'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.Addarmers();
      }
    });
    target.spMbpch = finder.castView(finder.findRequiredView(source, R.id.sp_mbpc, "field 'spMbpch'"), R.id.sp_mbpc, "field 'spMbpch'");
    target.editQuantity = finder.castView(finder.findRequiredView(source, R.id.edit_quantity, "field 'editQuantity'"), R.id.edit_quantity, "field 'editQuantity'");
    target.editWeight = finder.castView(finder.findRequiredView(source, R.id.edit_weight, "field 'editWeight'"), R.id.edit_weight, "field 'editWeight'");
    target.editAvgWeight = finder.castView(finder.findRequiredView(source, R.id.edit_avgWeight, "field 'editAvgWeight'"), R.id.edit_avgWeight, "field 'editAvgWeight'");
    target.editRemarks = finder.castView(finder.findRequiredView(source, R.id.edit_Remarks, "field 'editRemarks'"), R.id.edit_Remarks, "field 'editRemarks'");
    target.linearNewBatch = finder.castView(finder.findRequiredView(source, R.id.linear_newBatch, "field 'linearNewBatch'"), R.id.linear_newBatch, "field 'linearNewBatch'");
    target.llBatch = finder.castView(finder.findRequiredView(source, R.id.ll_batch, "field 'llBatch'"), R.id.ll_batch, "field 'llBatch'");
    target.llContract = finder.castView(finder.findRequiredView(source, R.id.ll_contract, "field 'llContract'"), R.id.ll_contract, "field 'llContract'");
    // The out row and the in row call different methods, addFragment and addFragmentIn, so both
    // must exist on the activity.
    view = finder.findRequiredView(source, R.id.ll_out_add, "field 'llOutAdd' and method 'addFragment'");
    target.llOutAdd = finder.castView(view, R.id.ll_out_add, "field 'llOutAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addFragment();
      }
    });
    target.llOutPigpen = finder.castView(finder.findRequiredView(source, R.id.ll_out_pigpen, "field 'llOutPigpen'"), R.id.ll_out_pigpen, "field 'llOutPigpen'");
    view = finder.findRequiredView(source, R.id.ll_in_add, "field 'llInAdd' and method 'addFragmentIn'");
    target.llInAdd = finder.castView(view, R.id.ll_in_add, "field 'llInAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addFragmentIn();
      }
    });
    target.llInPigpen = finder.castView(finder.findRequiredView(source, R.id.ll_in_pigpen, "field 'llInPigpen'"), R.id.ll_in_pigpen, "field 'llInPigpen'");
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
  }

  /**
   * Clears the base fields first and then nulls each field bound above; the click listeners stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mToolbar = null;
    target.txtSubmit = null;
    target.spPch = null;
    target.txtDoDate = null;
    target.txtMbyh = null;
    target.rlFarms = null;
    target.spMbpch = null;
    target.editQuantity = null;
    target.editWeight = null;
    target.editAvgWeight = null;
    target.editRemarks = null;
    target.linearNewBatch = null;
    target.llBatch = null;
    target.llContract = null;
    target.llOutAdd = null;
    target.llOutPigpen = null;
    target.llInAdd = null;
    target.llInPigpen = null;
    target.scrollView = null;
  }
}

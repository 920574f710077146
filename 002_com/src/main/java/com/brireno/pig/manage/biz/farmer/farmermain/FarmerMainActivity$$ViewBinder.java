/*
 * Wires FarmerMainActivity's views into its fields and click handlers through ButterKnife's
 * Finder. bind looks up each required view by resource id, casts it to the field's type and stores
 * it on the target, then attaches debouncing click listeners that forward to target methods. It
 * must run after the layout is inflated, because findRequiredView fails on an id that is absent.
 * unbind clears the six fields so the activity no longer holds those views.
 */
package com.brireno.pig.manage.biz.farmer.farmermain;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class FarmerMainActivity$$ViewBinder<T extends FarmerMainActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binding runs first, so base-class views are set before this subclass's fields.
    super.bind(finder, target, source);

    // One local is reused for each lookup; the quoted descriptions only appear in the error raised
    // when a view is missing.
    View view;
    view = finder.findRequiredView(source,
        R.id.list_contract, "field 'list_contract'");
    target.list_contract = finder.castView(view, R.id.list_contract, "field 'list_contract'");
    view = finder.findRequiredView(source,
        R.id.tv_farmer_history, "field 'tv_farmer_history'");
    target.tv_farmer_history = finder.castView(view, R.id.tv_farmer_history, "field 'tv_farmer_history'");
    view = finder.findRequiredView(source,
        R.id.sp_common_spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.sp_common_spinner, "field 'spinner'");
    view = finder.findRequiredView(source,
        R.id.toolbar_farmerMain, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_farmerMain, "field 'toolbar'");
    view = finder.findRequiredView(source,
        R.id.tv_blacklist, "field 'tvBlacklist'");
    target.tvBlacklist = finder.castView(view, R.id.tv_blacklist, "field 'tvBlacklist'");
    view = finder.findRequiredView(source,
        R.id.ll_blacklist, "field 'llBlacklist'");
    target.llBlacklist = finder.castView(view, R.id.ll_blacklist, "field 'llBlacklist'");
    // ll_history is not stored in a field; it only gets a click handler, and
    // DebouncingOnClickListener drops clicks that arrive in quick succession.
    view = finder.findRequiredView(source,
        R.id.ll_history, "method 'onHistoryClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.onHistoryClick();
      }
    });
    view = finder.findRequiredView(source,
        R.id.ll_materiel_history, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View v
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The fields are nulled after the parent unbind; the click listeners stay attached to their
    // views.
    super.unbind(target);

    target.list_contract = null;
    target.tv_farmer_history = null;
    target.spinner = null;
    target.toolbar = null;
    target.tvBlacklist = null;
    target.llBlacklist = null;
  }
}

/*
 * Binds the activity's toolbar, submit text and expandable list from the inflated layout onto its
 * fields and wires the submit click to txtSubmit; unbind clears the same fields.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.immuneRequest.additionalImmune;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;

public class AdditionalImmuneActivity$$ViewBinder<T extends com.brireno.pig.manage.biz.parter.data.materielRequest.immuneRequest.additionalImmune.AdditionalImmuneActivity> extends com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so the inherited views are set before these.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.mToolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.txt_submit, "field 'txt_submit' and method 'txtSubmit'");
    target.txt_submit = finder.castView(view, R.id.txt_submit, "field 'txt_submit'");
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so
    // one tap calls txtSubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.txtSubmit();
      }
    });
    view = finder.findRequiredView(source, R.id.Expandable_List, "field 'listContract'");
    target.listContract = finder.castView(view, R.id.Expandable_List, "field 'listContract'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Clearing the references lets the views be collected once the activity no longer uses them.
    target.toolbar = null;
    target.txt_submit = null;
    target.listContract = null;
  }
}

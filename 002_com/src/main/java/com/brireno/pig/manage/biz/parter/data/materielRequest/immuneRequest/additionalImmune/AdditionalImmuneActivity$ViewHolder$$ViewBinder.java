/*
 * Binds the remark field and the type spinner from the list header view onto a ViewHolder, and
 * nulls them on unbind; the ViewHolder constructor reaches this through ButterKnife.bind.
 */
package com.brireno.pig.manage.biz.parter.data.materielRequest.immuneRequest.additionalImmune;

import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class AdditionalImmuneActivity$ViewHolder$$ViewBinder<T extends com.brireno.pig.manage.biz.parter.data.materielRequest.immuneRequest.additionalImmune.AdditionalImmuneActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Both views are required, so a header layout missing either id fails at bind time.
    view = finder.findRequiredView(source, R.id.edit_remarks, "field 'editRemarks'");
    target.editRemarks = finder.castView(view, R.id.edit_remarks, "field 'editRemarks'");
    view = finder.findRequiredView(source, R.id.spinner_type, "field 'spinnerType'");
    target.spinnerType = finder.castView(view, R.id.spinner_type, "field 'spinnerType'");
  }

  @Override
  public void unbind(T target) {

    target.editRemarks = null;
    target.spinnerType = null;
  }
}

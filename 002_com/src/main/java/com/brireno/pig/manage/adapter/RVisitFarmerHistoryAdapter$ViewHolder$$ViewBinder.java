/*
 * Binds the six views of a visit history row to RVisitFarmerHistoryAdapter.ViewHolder through the
 * ButterKnife Finder, and nulls them in unbind. Each id is required, so an absent id or a wrong
 * widget type throws with the quoted field name.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class RVisitFarmerHistoryAdapter$ViewHolder$$ViewBinder<T extends RVisitFarmerHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'");
    target.imgDelete = finder.castView(view, R.id.img_delete, "field 'imgDelete'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.txt_org_name, "field 'txtOrgName'");
    target.txtOrgName = finder.castView(view, R.id.txt_org_name, "field 'txtOrgName'");
    view = finder.findRequiredView(source, R.id.tv_scale, "field 'tvScale'");
    target.tvScale = finder.castView(view, R.id.tv_scale, "field 'tvScale'");
    view = finder.findRequiredView(source, R.id.tv_remarks, "field 'tvRemarks'");
    target.tvRemarks = finder.castView(view, R.id.tv_remarks, "field 'tvRemarks'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same six fields that bind assigns; both methods must change together.
    target.tvDate = null;
    target.imgDelete = null;
    target.tvState = null;
    target.txtOrgName = null;
    target.tvScale = null;
    target.tvRemarks = null;
  }
}

/*
 * Fills a RequestImmuneAdapter.GroupHolder with the seven views of a group row, matched by id in
 * the source. Each lookup is required, so a layout without one of these ids fails with the quoted
 * field name. unbind reverses this by nulling the same fields, so the holder no longer holds the
 * row's views. The field list must match the @Bind fields declared in GroupHolder.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class RequestImmuneAdapter$GroupHolder$$ViewBinder<T extends RequestImmuneAdapter.GroupHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.txt_immuneType, "field 'txtimmuneType'");
    target.txtimmuneType = finder.castView(view, R.id.txt_immuneType, "field 'txtimmuneType'");
    view = (View) finder.findRequiredView(source, R.id.txt_immuneName, "field 'txtimmuneName'");
    target.txtimmuneName = finder.castView(view, R.id.txt_immuneName, "field 'txtimmuneName'");
    view = (View) finder.findRequiredView(source, R.id.isAdditional, "field 'isAdditional'");
    target.isAdditional = finder.castView(view, R.id.isAdditional, "field 'isAdditional'");
    view = (View) finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'");
    target.imgDelete = finder.castView(view, R.id.img_delete, "field 'imgDelete'");
    view = (View) finder.findRequiredView(source, R.id.txt_drugQuantity, "field 'txtDrugQuantity'");
    target.txtDrugQuantity = finder.castView(view, R.id.txt_drugQuantity, "field 'txtDrugQuantity'");
    view = (View) finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'");
    target.imgArrow = finder.castView(view, R.id.img_arrow, "field 'imgArrow'");
    view = (View) finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
  }

  /**
   * Clears the same seven fields bind set.
   */
  @Override
  public void unbind(T target) {
    target.txtimmuneType = null;
    target.txtimmuneName = null;
    target.isAdditional = null;
    target.imgDelete = null;
    target.txtDrugQuantity = null;
    target.imgArrow = null;
    target.checkbox = null;
  }
}

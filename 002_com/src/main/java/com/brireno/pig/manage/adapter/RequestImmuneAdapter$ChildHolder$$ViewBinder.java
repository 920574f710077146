/*
 * Binds the four unit and quantity views of a child row into a RequestImmuneAdapter.ChildHolder.
 * bind finds each view by id in the source and stores it in the matching field, failing with the
 * quoted field name if a view is missing. unbind clears the same fields.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class RequestImmuneAdapter$ChildHolder$$ViewBinder<T extends RequestImmuneAdapter.ChildHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rb_unit, "field 'rbUnit'");
    target.rbUnit = finder.castView(view, R.id.rb_unit, "field 'rbUnit'");
    view = (View) finder.findRequiredView(source, R.id.rb_secondaryUnit, "field 'rbSecondaryUnit'");
    target.rbSecondaryUnit = finder.castView(view, R.id.rb_secondaryUnit, "field 'rbSecondaryUnit'");
    view = (View) finder.findRequiredView(source, R.id.radios_unit, "field 'radiosUnit'");
    target.radiosUnit = finder.castView(view, R.id.radios_unit, "field 'radiosUnit'");
    view = (View) finder.findRequiredView(source, R.id.edit_quantity, "field 'editQuantity'");
    target.editQuantity = finder.castView(view, R.id.edit_quantity, "field 'editQuantity'");
  }

  /**
   * Nulling every bound field drops the holder's references to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.rbUnit = null;
    target.rbSecondaryUnit = null;
    target.radiosUnit = null;
    target.editQuantity = null;
  }
}

/*
 * Fills SmartIntoPigExAdapter.GroupViewHolder.checkContracts from a group row's check_contracts
 * view and sets it back to null on unbind. findRequiredView is used, so the group layout must
 * contain that id.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class SmartIntoPigExAdapter$GroupViewHolder$$ViewBinder<T extends SmartIntoPigExAdapter.GroupViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_contracts, "field 'checkContracts'");
    target.checkContracts = finder.castView(view, R.id.check_contracts, "field 'checkContracts'");
  }

  @Override
  public void unbind(T target) {
    target.checkContracts = null;
  }
}

/*
 * Fills SmartIntoPigExAdapter.ChildViewHolder.checkPigPlan from a child row's check_pigPlan view
 * and sets it back to null on unbind. findRequiredView is used, so the child layout must contain
 * that id.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class SmartIntoPigExAdapter$ChildViewHolder$$ViewBinder<T extends SmartIntoPigExAdapter.ChildViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_pigPlan, "field 'checkPigPlan'");
    target.checkPigPlan = finder.castView(view, R.id.check_pigPlan, "field 'checkPigPlan'");
  }

  @Override
  public void unbind(T target) {
    target.checkPigPlan = null;
  }
}

/*
 * Binds the two views Child1Fragment needs from its inflated layout into the fragment's
 * package-private fields, and clears them on unbind. bind uses findRequiredView for both ids.
 * After unbind both fields are null, so any later use of them throws.
 */
package com.brireno.pig.manage.biz.main.warnning.wqrOrders.fragments.f1;

import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class Child1Fragment$$ViewBinder<T extends Child1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_data, "field 'mRvData'");
    target.mRvData = finder.castView(view, R.id.rv_data, "field 'mRvData'");
    view = finder.findRequiredView(source, R.id.no_data_ll, "field 'no_data_ll'");
    target.no_data_ll = finder.castView(view, R.id.no_data_ll, "field 'no_data_ll'");
  }

  @Override
  public void unbind(T target) {
    target.mRvData = null;
    target.no_data_ll = null;
  }
}

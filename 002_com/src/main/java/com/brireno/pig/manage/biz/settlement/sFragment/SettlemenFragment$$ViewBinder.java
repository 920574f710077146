/*
 * Binds the error layout and the settlement list by id onto a SettlemenFragment and clears both on
 * unbind. It has no parent binder and no click handlers.
 */
package com.brireno.pig.manage.biz.settlement.sFragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.view.PullableListView;

public class SettlemenFragment$$ViewBinder<T extends com.brireno.pig.manage.biz.settlement.sFragment.SettlemenFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required, so a layout missing either id fails at bind time instead of leaving
    // a null field.
    view = finder.findRequiredView(source, R.id.layout_error, "field 'layout_error'");
    target.layout_error = finder.castView(view, R.id.layout_error, "field 'layout_error'");
    view = finder.findRequiredView(source, R.id.list_settlement, "field 'list_settlement'");
    target.list_settlement = finder.castView(view, R.id.list_settlement, "field 'list_settlement'");
  }

  @Override public void unbind(T target) {
    target.layout_error = null;
    target.list_settlement = null;
  }
}

/*
 * Binds the activity's toolbar, batch spinner, sales list and add button from the layout onto its
 * fields, after the base binder has bound its own views, and clears the same fields on unbind.
 * Each lookup is required, so a layout lacking any of these ids fails at bind time instead of
 * leaving a field null.
 */
package com.brireno.pig.manage.biz.history.sellinfo;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class HistorySellInfoActivity$$ViewBinder<T extends HistorySellInfoActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.mToolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.sp_common_spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.sp_common_spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.Recycler_sell, "field 'RecyclerSell'");
    target.RecyclerSell = finder.castView(view, R.id.Recycler_sell, "field 'RecyclerSell'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add'");
    target.tv_add = finder.castView(view, R.id.tv_add, "field 'tv_add'");
  }

  @Override
  public void unbind(T target) {
    // Only the four fields set in bind are cleared here, so the activity must not use them after
    // unbind.
    super.unbind(target);

    target.toolbar = null;
    target.spinner = null;
    target.RecyclerSell = null;
    target.tv_add = null;
  }
}

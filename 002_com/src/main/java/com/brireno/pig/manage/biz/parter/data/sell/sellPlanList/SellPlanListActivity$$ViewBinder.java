/*
 * Binds the sale plan screen's spinner, toolbar, add control and pull-to-refresh list to the
 * activity's fields after the base binder runs, and routes clicks on the add control to
 * onSkipEdit. Every view is looked up as required, so a missing id fails binding with the field
 * named; unbind clears all four fields.
 */
package com.brireno.pig.manage.biz.parter.data.sell.sellPlanList;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class SellPlanListActivity$$ViewBinder<T extends SellPlanListActivity> extends AppBaseActivity$$ViewBinder<T> {
  /**
   * target is final because the click listener below captures it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.sp_common_spinner, "field 'spinner'");
    target.spinner = finder.castView(view, R.id.sp_common_spinner, "field 'spinner'");
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.mToolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tv_add' and method 'onSkipEdit'");
    target.tv_add = finder.castView(view, R.id.tv_add, "field 'tv_add'");
    // DebouncingOnClickListener drops a click that comes too soon after another, so a quick double
    // tap calls onSkipEdit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onSkipEdit(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.spinner = null;
    target.toolbar = null;
    target.tv_add = null;
    target.listView = null;
  }
}

/*
 * Binds ListPlanActivity's views by ID after the base activity binding, and wires its click
 * handlers. bind stores the list, the two date labels and the toolbar in the activity's fields. It
 * routes debounced clicks on the date labels and the search view to setStartTime, setEndTime and
 * onSearchPlan. unbind clears those fields again after the base unbind.
 */
package com.brireno.pig.manage.biz.parter.data.listPlan;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class ListPlanActivity$$ViewBinder<T extends ListPlanActivity> extends AppBaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base class fields are bound first, so this binder only handles the views declared on
    // ListPlanActivity.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this ID, so every ID
    // here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.tv_startDate, "field 'tvStartDate' and method 'setStartTime'");
    target.tvStartDate = finder.castView(view, R.id.tv_startDate, "field 'tvStartDate'");
    // The debouncing listener drops clicks that arrive while a previous click is still being
    // dispatched, so one quick double tap opens one date dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setStartTime(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_endDate, "field 'tvEndDate' and method 'setEndTime'");
    target.tvEndDate = finder.castView(view, R.id.tv_endDate, "field 'tvEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setEndTime(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.myToolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.myToolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onSearchPlan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSearchPlan();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the references stops the activity from holding on to views after it has been
    // unbound.
    target.listView = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.toolbar = null;
  }
}

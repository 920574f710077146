/*
 * Fills the eight view fields of an ApplyTaskListInfoActivity from views looked up by resource ID,
 * after the base binder has bound the fields it owns. It also routes back-button clicks to the
 * activity's onClick. unbind runs the base unbind and then nulls the same eight fields. bind needs
 * the activity's layout to be set already, because every lookup is required and fails on a missing
 * view.
 */
package com.brireno.pig.manage.biz.parter.data.feeding;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class ApplyTaskListInfoActivity$$ViewBinder<T extends ApplyTaskListInfoActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds first, so fields declared in AppBaseActivity are ready before this
    // class binds its own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the ID is absent from the layout, and
    // castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_left_title, "field 'tv_left_title'");
    target.tv_left_title = finder.castView(view, R.id.tv_left_title, "field 'tv_left_title'");
    view = finder.findRequiredView(source, R.id.tv_batch_info, "field 'tv_batch_info'");
    target.tv_batch_info = finder.castView(view, R.id.tv_batch_info, "field 'tv_batch_info'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tv_level'");
    target.tv_level = finder.castView(view, R.id.tv_level, "field 'tv_level'");
    view = finder.findRequiredView(source, R.id.tv_count_info, "field 'tv_count_info'");
    target.tv_count_info = finder.castView(view, R.id.tv_count_info, "field 'tv_count_info'");
    view = finder.findRequiredView(source, R.id.tv_level_title, "field 'tv_level_title'");
    target.tv_level_title = finder.castView(view, R.id.tv_level_title, "field 'tv_level_title'");
    view = finder.findRequiredView(source, R.id.tv_task_hint, "field 'tv_task_hint'");
    target.tv_task_hint = finder.castView(view, R.id.tv_task_hint, "field 'tv_task_hint'");
    view = finder.findRequiredView(source, R.id.rv_task_list, "field 'rv_task_list'");
    target.rv_task_list = finder.castView(view, R.id.rv_task_list, "field 'rv_task_list'");
    view = finder.findRequiredView(source, R.id.smart_refresh, "field 'smart_refresh'");
    target.smart_refresh = finder.castView(view, R.id.smart_refresh, "field 'smart_refresh'");
    // The back button gets no field here, only a click listener, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // The debouncing listener drops rapid repeat taps, so a double tap does not call finish
      // twice.
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared; the listener set on iv_back stays on that view.
    target.tv_left_title = null;
    target.tv_batch_info = null;
    target.tv_level = null;
    target.tv_count_info = null;
    target.tv_level_title = null;
    target.tv_task_hint = null;
    target.rv_task_list = null;
    target.smart_refresh = null;
  }
}

/*
 * Binds the pigpen detail screen's layout to its activity: it looks up the toolbar and five text
 * views by resource id and assigns them to the activity's fields. It also attaches debounced click
 * listeners to the delete and edit buttons, and both call the activity's onViewClicked. unbind
 * reverses this by nulling the six view fields after the base binder releases its own views.
 */
package com.brireno.pig.manage.biz.pigpen.pigpenInfo;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class PigpenInfoActivity$$ViewBinder<T extends PigpenInfoActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder binds the views shared by every AppBaseActivity before this screen's views
    // are added.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails if an id is missing from activity_pigpen_info, so the layout must
    // define all eight ids used in this method.
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.mToolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_scale, "field 'tvScale'");
    target.tvScale = finder.castView(view, R.id.tv_scale, "field 'tvScale'");
    view = finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort'");
    target.tvSort = finder.castView(view, R.id.tv_sort, "field 'tvSort'");
    view = finder.findRequiredView(source, R.id.tv_dataStatus, "field 'tvDataStatus'");
    target.tvDataStatus = finder.castView(view, R.id.tv_dataStatus, "field 'tvDataStatus'");
    view = finder.findRequiredView(source, R.id.btn_delete, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap triggers the
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_edit, "method 'onViewClicked'");
    // Both buttons route to the same handler, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the view fields are cleared here; the button listeners are left in place.
    target.mToolbar = null;
    target.tvCode = null;
    target.tvName = null;
    target.tvScale = null;
    target.tvSort = null;
    target.tvDataStatus = null;
  }
}

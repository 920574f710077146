/*
 * Connects the activity's view fields and click handling to its layout. bind looks up each
 * required view by id on the source and casts it into the matching field. For the four clickable
 * views it also installs a debouncing listener that passes the view to the target's onClick, which
 * branches on the view id. The superclass binds first, so its views are in place before these.
 * unbind calls the superclass and then nulls the same six fields, so the views are no longer
 * referenced after teardown.
 */
package com.brireno.pig.manage.biz.salepigweight;

import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class SalePigWeightListActivity$$ViewBinder<T extends com.brireno.pig.manage.biz.salepigweight.SalePigWeightListActivity> extends com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout, so every
    // id listed here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.smart_refresh, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_content, "field 'rv_content'");
    target.rv_content = finder.castView(view, R.id.rv_content, "field 'rv_content'");
    view = finder.findRequiredView(source, R.id.fl_add_month, "field 'fl_add_month' and method 'onClick'");
    target.fl_add_month = finder.castView(view, R.id.fl_add_month, "field 'fl_add_month'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_add_week, "field 'fl_add_week' and method 'onClick'");
    target.fl_add_week = finder.castView(view, R.id.fl_add_week, "field 'fl_add_week'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_batch_info, "field 'tv_batch_info' and method 'onClick'");
    target.tv_batch_info = finder.castView(view, R.id.tv_batch_info, "field 'tv_batch_info'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_left_title, "field 'tv_left_title'");
    target.tv_left_title = finder.castView(view, R.id.tv_left_title, "field 'tv_left_title'");
    // The back button is bound only for clicks; it has no field to fill, so unbind has nothing of
    // it to clear.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.smartRefreshLayout = null;
    target.rv_content = null;
    target.fl_add_month = null;
    target.fl_add_week = null;
    target.tv_batch_info = null;
    target.tv_left_title = null;
  }
}

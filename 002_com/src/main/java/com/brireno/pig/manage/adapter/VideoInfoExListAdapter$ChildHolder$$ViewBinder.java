/*
 * Fills the two TextViews of VideoInfoExListAdapter.ChildHolder by id from a child row view, using
 * findRequiredView so a missing view fails at bind time, and sets both fields back to null in
 * unbind.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class VideoInfoExListAdapter$ChildHolder$$ViewBinder<T extends VideoInfoExListAdapter.ChildHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes the target field's name, so a missing or wrongly typed view can be
    // reported against that field.
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
  }

  @Override
  public void unbind(T target) {
    target.tvCount = null;
    target.tvDate = null;
  }
}

/*
 * Fills the time and count TextViews and the arrow ImageView of VideoInfoExListAdapter.GroupHolder
 * by id when ButterKnife.bind runs on a group view. unbind sets the same three fields back to null
 * so the holder drops its view references.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class VideoInfoExListAdapter$GroupHolder$$ViewBinder<T extends VideoInfoExListAdapter.GroupHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView looks up the id in the source view, and castView converts the result to the
    // field's type. Both take the field name for error messages.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'");
    target.imgArrow = finder.castView(view, R.id.img_arrow, "field 'imgArrow'");
  }

  @Override
  public void unbind(T target) {
    target.tvTime = null;
    target.tvCount = null;
    target.imgArrow = null;
  }
}

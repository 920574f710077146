/*
 * Fills the four view fields of an InputColumnListAdapter.MasonryView from a row layout and clears
 * them again. bind looks up each view by resource id and casts it to the field's type, passing a
 * field description that names the field if the view is missing. unbind sets the same four fields
 * back to null.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class InputColumnListAdapter$MasonryView$$ViewBinder<T extends InputColumnListAdapter.MasonryView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking tv_date, tv_count, img_delete or img_edit fails
   * here rather than leaving a null field for the adapter.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = (View) finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = (View) finder.findRequiredView(source, R.id.img_delete, "field 'imgDelete'");
    target.imgDelete = finder.castView(view, R.id.img_delete, "field 'imgDelete'");
    view = (View) finder.findRequiredView(source, R.id.img_edit, "field 'imgEdit'");
    target.imgEdit = finder.castView(view, R.id.img_edit, "field 'imgEdit'");
  }

  public void unbind(T target) {
    target.tvDate = null;
    target.tvCount = null;
    target.imgDelete = null;
    target.imgEdit = null;
  }
}

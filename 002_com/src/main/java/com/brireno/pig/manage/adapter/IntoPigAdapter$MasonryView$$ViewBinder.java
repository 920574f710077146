/*
 * Finds the type label and the three input fields of a row by id and assigns them to a
 * MasonryView, with the finder failing if any id is missing from the layout. unbind clears the
 * same four fields.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.view.ExtendedEditText;

public class IntoPigAdapter$MasonryView$$ViewBinder<T extends IntoPigAdapter.MasonryView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_jinmiao_type, "field 'tvJinmiaoType'");
        // castView takes its return type from the target field, so the three input fields come
        // back as ExtendedEditText with no explicit cast.
        target.tvJinmiaoType = finder.castView(view, R.id.tv_jinmiao_type, "field 'tvJinmiaoType'");
    view = finder.findRequiredView(source, R.id.tv_type_count, "field 'tvTypeCount'");
        target.tvTypeCount = finder.castView(view, R.id.tv_type_count, "field 'tvTypeCount'");
    view = finder.findRequiredView(source, R.id.tv_type_quality, "field 'tvTypeQuality'");
        target.tvTypeQuality = finder.castView(view, R.id.tv_type_quality, "field 'tvTypeQuality'");
    view = finder.findRequiredView(source, R.id.tv_type_average, "field 'tvTypeAverage'");
    target.tvTypeAverage = finder.castView(view, R.id.tv_type_average, "field 'tvTypeAverage'");
  }

  /**
   * Nulls every reference that bind assigned, so the holder keeps no row views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvJinmiaoType = null;
    target.tvTypeCount = null;
    target.tvTypeQuality = null;
    target.tvTypeAverage = null;
  }
}

/*
 * Looks up the four TextViews of an intention-farmer row by id and stores each in the matching
 * field of the ViewHolder, with the finder failing if any id is absent from the row. unbind nulls
 * the same four fields.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class IntentionFarmerAdapter$ViewHolder$$ViewBinder<T extends IntentionFarmerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view = finder.findRequiredView(source, R.id.tv_scale1, "field 'tvScale1'");
    target.tvScale1 = finder.castView(view, R.id.tv_scale1, "field 'tvScale1'");
    view = finder.findRequiredView(source, R.id.tv_plan, "field 'tvPlan'");
    target.tvPlan = finder.castView(view, R.id.tv_plan, "field 'tvPlan'");
  }

  /**
   * Clears exactly the fields that bind filled, so the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvArea = null;
    target.tvScale1 = null;
    target.tvPlan = null;
  }
}

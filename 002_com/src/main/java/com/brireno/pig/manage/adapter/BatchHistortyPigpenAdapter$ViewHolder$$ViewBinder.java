/*
 * Wires a pen row's pen, herd and biosafety text views into the adapter's ViewHolder by id, and
 * clears them on unbind.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class BatchHistortyPigpenAdapter$ViewHolder$$ViewBinder<T extends com.brireno.pig.manage.adapter.BatchHistortyPigpenAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Throws, naming the field, when the row layout lacks one of the three ids or holds a view of
   * another type there.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pigpen, "field 'tvPigpen'");
    target.tvPigpen = finder.castView(view, R.id.tv_pigpen, "field 'tvPigpen'");
    view = finder.findRequiredView(source, R.id.tv_quality, "field 'tvQuality'");
    target.tvQuality = finder.castView(view, R.id.tv_quality, "field 'tvQuality'");
    view = finder.findRequiredView(source, R.id.tv_biosafetyStatus, "field 'tvBiosafetyStatus'");
    target.tvBiosafetyStatus = finder.castView(view, R.id.tv_biosafetyStatus, "field 'tvBiosafetyStatus'");
  }

  /**
   * Clears the same three fields that bind sets.
   */
  @Override
  public void unbind(T target) {
    target.tvPigpen = null;
    target.tvQuality = null;
    target.tvBiosafetyStatus = null;
  }
}

/*
 * Fills four fields of StateAdapter.ViewHolder from an item_state row: the state icon, the state
 * title, the footer text and the time text. unbind clears all four fields. Each lookup uses
 * findRequiredView, so the layout must contain every id, or bind fails with a message naming the
 * missing field.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class StateAdapter$ViewHolder$$ViewBinder<T extends StateAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_state, "field 'imageState'");
    target.imageState = finder.castView(view, R.id.image_state, "field 'imageState'");
    view = finder.findRequiredView(source, R.id.tv_main_state, "field 'tvMainState'");
    target.tvMainState = finder.castView(view, R.id.tv_main_state, "field 'tvMainState'");
    view = finder.findRequiredView(source, R.id.tv_main_statefooter, "field 'tvMainStatefooter'");
    target.tvMainStatefooter = finder.castView(view, R.id.tv_main_statefooter, "field 'tvMainStatefooter'");
    view = finder.findRequiredView(source, R.id.tv_statetime, "field 'tvStatetime'");
    target.tvStatetime = finder.castView(view, R.id.tv_statetime, "field 'tvStatetime'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references means the holder no longer points at the row's views.
    target.imageState = null;
    target.tvMainState = null;
    target.tvMainStatefooter = null;
    target.tvStatetime = null;
  }
}

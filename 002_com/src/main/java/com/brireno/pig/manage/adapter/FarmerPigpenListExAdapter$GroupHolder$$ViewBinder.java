/*
 * Fills a GroupHolder's four view fields from a pigpen group row and nulls them on unbind; it
 * matches the child binder except that it binds the arrow image where the child binds tv_zanwei.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class FarmerPigpenListExAdapter$GroupHolder$$ViewBinder<T extends FarmerPigpenListExAdapter.GroupHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail with the quoted field name in its message, so the
   * group layout must contain all four ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'llBg'");
    target.llBg = finder.castView(view, R.id.ll_bg, "field 'llBg'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_dataStatus, "field 'tvDataStatus'");
    target.tvDataStatus = finder.castView(view, R.id.tv_dataStatus, "field 'tvDataStatus'");
    view = finder.findRequiredView(source, R.id.img_arrow, "field 'imgArrow'");
    target.imgArrow = finder.castView(view, R.id.img_arrow, "field 'imgArrow'");
  }

  @Override public void unbind(T target) {
    target.llBg = null;
    target.tvName = null;
    target.tvDataStatus = null;
    target.imgArrow = null;
  }
}

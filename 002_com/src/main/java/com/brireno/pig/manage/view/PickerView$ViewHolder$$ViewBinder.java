/*
 * Connects the picker's ViewHolder fields to the views of its inflated layout. bind finds the
 * cancel icon, the title, the OK text and the four wheels by id and casts each one to its field
 * type, and unbind nulls all seven.
 */
package com.brireno.pig.manage.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.contrarywind.view.WheelView;
import com.brireno.pig.manage.R;

public class PickerView$ViewHolder$$ViewBinder<T extends PickerView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root view passed to ButterKnife.bind in the ViewHolder constructor. A
   * missing id or a wrong view type makes the lookup fail, and the message names the quoted field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'");
    view = finder.findRequiredView(source, R.id.wheelview01, "field 'wheelview01'");
    target.wheelview01 = finder.castView(view, R.id.wheelview01, "field 'wheelview01'");
    view = finder.findRequiredView(source, R.id.wheelview02, "field 'wheelview02'");
    target.wheelview02 = finder.castView(view, R.id.wheelview02, "field 'wheelview02'");
    view = finder.findRequiredView(source, R.id.wheelview03, "field 'wheelview03'");
    target.wheelview03 = finder.castView(view, R.id.wheelview03, "field 'wheelview03'");
    view = finder.findRequiredView(source, R.id.wheelview04, "field 'wheelview04'");
    target.wheelview04 = finder.castView(view, R.id.wheelview04, "field 'wheelview04'");
  }

  /**
   * Once this runs, the holder's fields are null, so no PickerView method that reads them may run
   * afterwards.
   */
  @Override public void unbind(T target) {
    target.tvCancel = null;
    target.tvTitle = null;
    target.tvOk = null;
    target.wheelview01 = null;
    target.wheelview02 = null;
    target.wheelview03 = null;
    target.wheelview04 = null;
  }
}

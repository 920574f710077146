/*
 * Fills the five view fields of an IntoPigPartenerAdapter.MasonryView from its row layout and
 * clears them again. Each view is looked up by id, required to exist, and cast to the field's
 * declared type, and the field name is passed along for the error message.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class IntoPigPartenerAdapter$MasonryView$$ViewBinder<T extends IntoPigPartenerAdapter.MasonryView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_intopig_type, "field 'tvIntopigType'");
    target.tvIntopigType = finder.castView(view, R.id.tv_intopig_type, "field 'tvIntopigType'");
    view = finder.findRequiredView(source, R.id.tv_intopig_count, "field 'tvIntopigCount'");
    target.tvIntopigCount = finder.castView(view, R.id.tv_intopig_count, "field 'tvIntopigCount'");
    view = finder.findRequiredView(source, R.id.tv_intoavg_weight, "field 'tvIntoavgWeight'");
    target.tvIntoavgWeight = finder.castView(view, R.id.tv_intoavg_weight, "field 'tvIntoavgWeight'");
    view = finder.findRequiredView(source, R.id.lv_pigpen, "field 'lvPigpen'");
    target.lvPigpen = finder.castView(view, R.id.lv_pigpen, "field 'lvPigpen'");
    view = finder.findRequiredView(source, R.id.tv_pigpen, "field 'tvPigpen'");
    target.tvPigpen = finder.castView(view, R.id.tv_pigpen, "field 'tvPigpen'");
  }

  @Override
  public void unbind(T target) {
    target.tvIntopigType = null;
    target.tvIntopigCount = null;
    target.tvIntoavgWeight = null;
    target.lvPigpen = null;
    target.tvPigpen = null;
  }
}

/*
 * Fills the three TextView fields of HistorySellInfoItemAdapter.MasonryView from a row view by
 * resource id, and clears them again on unbind. ButterKnife.bind in MasonryView's constructor
 * finds and runs this binder.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class HistorySellInfoItemAdapter$MasonryView$$ViewBinder<T extends HistorySellInfoItemAdapter.MasonryView> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field if a view id is absent from the layout;
   * castView then casts the view it found to TextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvIntopigType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_intopig_type, "field 'tvIntopigType'"), R.id.tv_intopig_type, "field 'tvIntopigType'");
    target.tvIntopigCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_intopig_count, "field 'tvIntopigCount'"), R.id.tv_intopig_count, "field 'tvIntopigCount'");
    target.tvIntoavgWeight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_intoavg_weight, "field 'tvIntoavgWeight'"), R.id.tv_intoavg_weight, "field 'tvIntoavgWeight'");
  }

  /**
   * Sets the references to null so the holder no longer points at the row's views.
   */
  @Override public void unbind(T target) {
    target.tvIntopigType = null;
    target.tvIntopigCount = null;
    target.tvIntoavgWeight = null;
  }
}

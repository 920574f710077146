/*
 * Finds the this_time_layout and now_num_tv views in the source and stores them in a title
 * holder's fields. It fails with the field name if either view is absent or of another type;
 * unbind sets both fields to null.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class InspectionDailyAdapter$TitleViewHolder$$ViewBinder<T extends InspectionDailyAdapter.TitleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.this_time_layout, "field 'thisTimeLayout'");
    target.thisTimeLayout = finder.<LinearLayout>castView(view, R.id.this_time_layout, "field 'thisTimeLayout'");
    view = finder.findRequiredView(source, R.id.now_num_tv, "field 'nowNumTv'");
    target.nowNumTv = finder.<TextView>castView(view, R.id.now_num_tv, "field 'nowNumTv'");
  }

  @Override
  public void unbind(T target) {
    // The holder's fields stay null from here until bind runs again.
    target.thisTimeLayout = null;
    target.nowNumTv = null;
  }
}

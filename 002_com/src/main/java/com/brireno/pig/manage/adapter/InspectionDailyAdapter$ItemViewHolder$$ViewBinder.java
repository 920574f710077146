/*
 * Looks up the view with id row and stores it as an ExpandableLayoutItem in the holder's row
 * field; unbind clears it. A missing view or one of another type stops bind with an error naming
 * the field.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.andexert.expandablelayout.library.ExpandableLayoutItem;
import com.brireno.pig.manage.R;

public class InspectionDailyAdapter$ItemViewHolder$$ViewBinder<T extends InspectionDailyAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.row, "field 'row'");
    target.row = finder.<ExpandableLayoutItem>castView(view, R.id.row, "field 'row'");
  }

  @Override
  public void unbind(T target) {
    target.row = null;
  }
}

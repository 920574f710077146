/*
 * Wires the fields of MyWorkListPlanAdapter.ViewHolder to the views of an item_myworklistplan row,
 * and clears them again. ButterKnife.bind in the holder's constructor finds this class by its name
 * and runs bind on the inflated row. Every view is required: a missing id fails during the lookup,
 * and a view of the wrong type fails in castView. Either error names the quoted field. unbind
 * nulls all nine fields.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class MyWorkListPlanAdapter$ViewHolder$$ViewBinder<T extends MyWorkListPlanAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_batchName, "field 'tvBatchName'");
    target.tvBatchName = (TextView) finder.castView(view, R.id.tv_batchName, "field 'tvBatchName'");
    view = (View) finder.findRequiredView(source, R.id.tv_doneNumber, "field 'tvDoneNumber'");
    target.tvDoneNumber = (TextView) finder.castView(view, R.id.tv_doneNumber, "field 'tvDoneNumber'");
    view = (View) finder.findRequiredView(source, R.id.tv_noDoneNumber, "field 'tvNoDoneNumber'");
    target.tvNoDoneNumber = (TextView) finder.castView(view, R.id.tv_noDoneNumber, "field 'tvNoDoneNumber'");
    view = (View) finder.findRequiredView(source, R.id.tv_farmerName, "field 'tvFarmerName'");
    target.tvFarmerName = (TextView) finder.castView(view, R.id.tv_farmerName, "field 'tvFarmerName'");
    view = (View) finder.findRequiredView(source, R.id.tv_FeedDay, "field 'tvFeedDay'");
    target.tvFeedDay = (TextView) finder.castView(view, R.id.tv_FeedDay, "field 'tvFeedDay'");
    view = (View) finder.findRequiredView(source, R.id.tv_AllDay, "field 'tvAllDay'");
    target.tvAllDay = (TextView) finder.castView(view, R.id.tv_AllDay, "field 'tvAllDay'");
    // The edit container is cast to LinearLayout, so ll_SkipEdit in the layout must be one; every
    // other view here must be a TextView.
    view = (View) finder.findRequiredView(source, R.id.ll_SkipEdit, "field 'llSkipEdit'");
    target.llSkipEdit = (LinearLayout) finder.castView(view, R.id.ll_SkipEdit, "field 'llSkipEdit'");
    view = (View) finder.findRequiredView(source, R.id.tv_SkipEdit, "field 'tv_SkipEdit'");
    target.tv_SkipEdit = (TextView) finder.castView(view, R.id.tv_SkipEdit, "field 'tv_SkipEdit'");
    view = (View) finder.findRequiredView(source, R.id.tv_PlanDate, "field 'tv_PlanDate'");
    target.tv_PlanDate = (TextView) finder.castView(view, R.id.tv_PlanDate, "field 'tv_PlanDate'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views; a holder used after this
   * sees null in every field.
   */
  @Override
  public void unbind(T target) {
    target.tvBatchName = null;
    target.tvDoneNumber = null;
    target.tvNoDoneNumber = null;
    target.tvFarmerName = null;
    target.tvFeedDay = null;
    target.tvAllDay = null;
    target.llSkipEdit = null;
    target.tv_SkipEdit = null;
    target.tv_PlanDate = null;
  }
}

/*
 * Binds the five text views of a SaleOut2InfoAdapter.ViewHolder from a row view. Each id is looked
 * up as required and cast into the matching field, failing with the quoted field name if the
 * layout lacks it. unbind nulls the same fields so the holder lets go of the row's views.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class SaleOut2InfoAdapter$ViewHolder$$ViewBinder<T extends SaleOut2InfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_timeDay, "field 'tvTimeDay'");
    target.tvTimeDay = finder.castView(view, R.id.tv_timeDay, "field 'tvTimeDay'");
    view = (View) finder.findRequiredView(source, R.id.tv_saleCount, "field 'tvSaleCount'");
    target.tvSaleCount = finder.castView(view, R.id.tv_saleCount, "field 'tvSaleCount'");
    view = (View) finder.findRequiredView(source, R.id.tv_avgWeight, "field 'tvAvgWeight'");
    target.tvAvgWeight = finder.castView(view, R.id.tv_avgWeight, "field 'tvAvgWeight'");
  }

  /**
   * Clears every field bind assigned, in the same order.
   */
  @Override
  public void unbind(T target) {
    target.tvName = null;
    target.tvTime = null;
    target.tvTimeDay = null;
    target.tvSaleCount = null;
    target.tvAvgWeight = null;
  }
}

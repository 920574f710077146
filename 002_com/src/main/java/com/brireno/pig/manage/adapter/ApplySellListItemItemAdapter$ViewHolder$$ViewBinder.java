/*
 * Binds the five text views of one sale detail line to an ApplySellListItemItemAdapter.ViewHolder;
 * ButterKnife finds this class by its name when the holder calls ButterKnife.bind. Each lookup
 * throws an exception naming the field if the id is missing from the row or the view cannot be
 * cast to TextView. unbind nulls the same five fields so the holder drops its references.
 */
package com.brireno.pig.manage.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class ApplySellListItemItemAdapter$ViewHolder$$ViewBinder<T extends ApplySellListItemItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_pigCount, "field 'tvPigCount'");
    target.tvPigCount = finder.castView(view, R.id.tv_pigCount, "field 'tvPigCount'");
    view = finder.findRequiredView(source, R.id.tv_pigWeight, "field 'tvPigWeight'");
    target.tvPigWeight = finder.castView(view, R.id.tv_pigWeight, "field 'tvPigWeight'");
    view = finder.findRequiredView(source, R.id.tv_sumWeight, "field 'tvSumWeight'");
    target.tvSumWeight = finder.castView(view, R.id.tv_sumWeight, "field 'tvSumWeight'");
    view = finder.findRequiredView(source, R.id.tv_sumWeightTwo, "field 'tvSumWeightTwo'");
    target.tvSumWeightTwo = finder.castView(view, R.id.tv_sumWeightTwo, "field 'tvSumWeightTwo'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
  }

  @Override public void unbind(T target) {
    target.tvPigCount = null;
    target.tvPigWeight = null;
    target.tvSumWeight = null;
    target.tvSumWeightTwo = null;
    target.tvLevel = null;
  }
}

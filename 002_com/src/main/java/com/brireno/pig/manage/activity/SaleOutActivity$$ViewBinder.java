/*
 * Connects the sale-out screen's layout to its activity. bind looks up each required view in the
 * source by id, casts it and stores it in the matching field of the target. It also attaches
 * debounced click handlers that forward taps on the type label to toClick and taps on the "more"
 * icon to onSkipMore. unbind clears the stored view fields.
 */
package com.brireno.pig.manage.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.mikephil.charting.charts.PieChart;
import com.brireno.pig.manage.R;
import com.brireno.pig.manage.view.NoScrollListView;

/**
 * Typed on SaleOutActivity so the package-private view fields and the two click methods can be
 * reached directly.
 */
public class SaleOutActivity$$ViewBinder<T extends SaleOutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is absent from the layout,
    // so a renamed id fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.pieChart, "field 'mChart'");
    target.mChart = (PieChart) finder.castView(view, R.id.pieChart, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.myToolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.myToolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.txt_clType, "field 'txtClType' and method 'toClick'");
    target.txtClType = (TextView) finder.castView(view, R.id.txt_clType, "field 'txtClType'");
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap toggles the menu only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClick();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_menu, "field 'lvMenu'");
    target.lvMenu = (NoScrollListView) finder.castView(view, R.id.lv_menu, "field 'lvMenu'");
    view = finder.findRequiredView(source, R.id.rl_menu, "field 'rlMenu'");
    target.rlMenu = (RelativeLayout) finder.castView(view, R.id.rl_menu, "field 'rlMenu'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (NoScrollListView) finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = (TextView) finder.castView(view, R.id.tv_count, "field 'tvCount'");
    // This view is looked up only for its listener; no field keeps it, which is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.img_more, "method 'onSkipMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkipMore(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are nulled; the listeners set in bind stay on the views.
    target.mChart = null;
    target.mToolbar = null;
    target.txtClType = null;
    target.lvMenu = null;
    target.rlMenu = null;
    target.listView = null;
    target.scrollView = null;
    target.tvCount = null;
  }
}

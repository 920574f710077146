/*
 * Connects InspectionFragment's view fields to the views of its layout and sends clicks on five of
 * those views to onViewClicked. bind must run against the inflated view before the fragment
 * touches any of these fields. unbind sets the fields back to null, so the fragment may not use
 * them after that call.
 */
package com.brireno.pig.manage.biz.main.inspection;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brireno.pig.manage.R;

public class InspectionFragment$$ViewBinder<T extends InspectionFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView looks up the id in source and fails with the quoted description when the
   * view is absent, so every id here must exist in the fragment's layout. castView then casts the
   * view to the field's declared type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.searchEt = finder.<EditText>castView((View) finder.findRequiredView(source, R.id.search_et, "field 'searchEt'"), R.id.search_et, "field 'searchEt'");
    View view;
    // del_text_bt is both stored as a field and given a click handler, which is why its
    // description names both. The same view variable is reused for each later listener.
    view = (View) finder.findRequiredView(source, R.id.del_text_bt, "field 'delTextBt' and method 'onViewClicked'");
    target.delTextBt = finder.<ImageView>castView(view, R.id.del_text_bt, "field 'delTextBt'");
    // DebouncingOnClickListener drops clicks that arrive while a previous one is still being
    // handled. It passes the clicked view on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.farmersTv = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.farmers_tv, "field 'farmersTv'"), R.id.farmers_tv, "field 'farmersTv'");
    target.farmersView = (View) finder.findRequiredView(source, R.id.farmers_view, "field 'farmersView'");
    target.seedlingTv = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.seedling_tv, "field 'seedlingTv'"), R.id.seedling_tv, "field 'seedlingTv'");
    target.seedlingView = (View) finder.findRequiredView(source, R.id.seedling_view, "field 'seedlingView'");
    target.deathTv = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.death_tv, "field 'deathTv'"), R.id.death_tv, "field 'deathTv'");
    target.deathIvUp = finder.<ImageView>castView((View) finder.findRequiredView(source, R.id.death_iv_up, "field 'deathIvUp'"), R.id.death_iv_up, "field 'deathIvUp'");
    target.deathIvDown = finder.<ImageView>castView((View) finder.findRequiredView(source, R.id.death_iv_down, "field 'deathIvDown'"), R.id.death_iv_down, "field 'deathIvDown'");
    target.deviationTv = finder.<TextView>castView((View) finder.findRequiredView(source, R.id.deviation_tv, "field 'deviationTv'"), R.id.deviation_tv, "field 'deviationTv'");
    target.deviationIvUp = finder.<ImageView>castView((View) finder.findRequiredView(source, R.id.deviation_iv_up, "field 'deviationIvUp'"), R.id.deviation_iv_up, "field 'deviationIvUp'");
    target.deviationIvDown = finder.<ImageView>castView((View) finder.findRequiredView(source, R.id.deviation_iv_down, "field 'deviationIvDown'"), R.id.deviation_iv_down, "field 'deviationIvDown'");
    target.deathDeviationLayout = finder.<LinearLayout>castView((View) finder.findRequiredView(source, R.id.death_deviation_layout, "field 'deathDeviationLayout'"), R.id.death_deviation_layout, "field 'deathDeviationLayout'");
    target.noSearchLayout = finder.<LinearLayout>castView((View) finder.findRequiredView(source, R.id.no_search_layout, "field 'noSearchLayout'"), R.id.no_search_layout, "field 'noSearchLayout'");
    target.dataList = finder.<PullToRefreshListView>castView((View) finder.findRequiredView(source, R.id.data_list, "field 'dataList'"), R.id.data_list, "field 'dataList'");
    // The four tab and sort buttons below have no fields; they are looked up only to attach a
    // listener, and all of them share the onViewClicked entry point.
    view = (View) finder.findRequiredView(source, R.id.farmers_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.seedling_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.death_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.deviation_btn, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Clears the fifteen fields set in bind but leaves the click listeners attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.searchEt = null;
    target.delTextBt = null;
    target.farmersTv = null;
    target.farmersView = null;
    target.seedlingTv = null;
    target.seedlingView = null;
    target.deathTv = null;
    target.deathIvUp = null;
    target.deathIvDown = null;
    target.deviationTv = null;
    target.deviationIvUp = null;
    target.deviationIvDown = null;
    target.deathDeviationLayout = null;
    target.noSearchLayout = null;
    target.dataList = null;
  }
}

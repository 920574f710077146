/*
 * Connects the fragment's fields to the views in its layout and wires four containers to click
 * handlers. bind finds each id with findRequiredView, casts it to the field's declared type and
 * assigns it, so a missing id or a wrong view type fails during binding and the error quotes the
 * description string. unbind later clears the same fields. Two containers are stored in fields and
 * are also clickable, while two others only get a listener. unbind is meant to follow bind, so the
 * fragment drops its view references when its view goes away.
 */
package com.brireno.pig.manage.biz.main.mywork.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.view.DashboardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The binder is generic over the fragment type, so it also accepts any subclass of
 * MyWorkIndexFragment. It has no fields of its own, so one instance holds no state between bind
 * calls.
 */
public class MyWorkIndexFragment$$ViewBinder<T extends com.brireno.pig.manage.biz.main.mywork.index.MyWorkIndexFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. Each pair of lines finds a view by id and then
    // casts it into the target field, and the quoted text names the field, or method, that the
    // thrown error will mention.
    View view;
    view = finder.findRequiredView(source, R.id.ll_index, "field 'll_index'");
    target.ll_index = finder.castView(view, R.id.ll_index, "field 'll_index'");
    // Several ids differ from their field names, such as smart_refresh to smartRefreshLayout and
    // tv_farmer to tv_index_farmer. Renaming either side means updating the id, the field and the
    // description string together.
    view = finder.findRequiredView(source, R.id.smart_refresh, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_farmer, "field 'tv_index_farmer'");
    target.tv_index_farmer = finder.castView(view, R.id.tv_farmer, "field 'tv_index_farmer'");
    view = finder.findRequiredView(source, R.id.tv_scale1, "field 'tv_scale1'");
    target.tv_scale1 = finder.castView(view, R.id.tv_scale1, "field 'tv_scale1'");
    view = finder.findRequiredView(source, R.id.tv_scale, "field 'tv_scale'");
    target.tv_scale = finder.castView(view, R.id.tv_scale, "field 'tv_scale'");
    view = finder.findRequiredView(source, R.id.tv_sell, "field 'tv_sell'");
    target.tv_sell = finder.castView(view, R.id.tv_sell, "field 'tv_sell'");
    view = finder.findRequiredView(source, R.id.table_sell, "field 'table_sell'");
    target.table_sell = finder.castView(view, R.id.table_sell, "field 'table_sell'");
    view = finder.findRequiredView(source, R.id.index_list, "field 'index_list'");
    target.index_list = finder.castView(view, R.id.index_list, "field 'index_list'");
    view = finder.findRequiredView(source, R.id.tv_actual, "field 'tv_actual'");
    target.tv_actual = finder.castView(view, R.id.tv_actual, "field 'tv_actual'");
    view = finder.findRequiredView(source, R.id.tv_mywork_7plan, "field 'tv_mywork_7plan'");
    target.tv_mywork_7plan = finder.castView(view, R.id.tv_mywork_7plan, "field 'tv_mywork_7plan'");
    view = finder.findRequiredView(source, R.id.tv_mywork_30plan, "field 'tv_mywork_30plan'");
    target.tv_mywork_30plan = finder.castView(view, R.id.tv_mywork_30plan, "field 'tv_mywork_30plan'");
    view = finder.findRequiredView(source, R.id.tv_mywork_7work, "field 'tv_mywork_7work'");
    target.tv_mywork_7work = finder.castView(view, R.id.tv_mywork_7work, "field 'tv_mywork_7work'");
    view = finder.findRequiredView(source, R.id.tv_mywork_30work, "field 'tv_mywork_30work'");
    target.tv_mywork_30work = finder.castView(view, R.id.tv_mywork_30work, "field 'tv_mywork_30work'");
    view = finder.findRequiredView(source, R.id.ll_control_web_tower, "field 'll_control_web_tower'");
    target.ll_control_web_tower = finder.castView(view, R.id.ll_control_web_tower, "field 'll_control_web_tower'");
    // The dashboard views dash_01 to dash_04 and the status texts txt_isNormal1 to txt_isNormal4
    // are bound as matching numbered sets.
    view = finder.findRequiredView(source, R.id.dash_01, "field 'dash_01'");
    target.dash_01 = finder.castView(view, R.id.dash_01, "field 'dash_01'");
    view = finder.findRequiredView(source, R.id.dash_02, "field 'dash_02'");
    target.dash_02 = finder.castView(view, R.id.dash_02, "field 'dash_02'");
    view = finder.findRequiredView(source, R.id.dash_03, "field 'dash_03'");
    target.dash_03 = finder.castView(view, R.id.dash_03, "field 'dash_03'");
    view = finder.findRequiredView(source, R.id.dash_04, "field 'dash_04'");
    target.dash_04 = finder.castView(view, R.id.dash_04, "field 'dash_04'");
    view = finder.findRequiredView(source, R.id.txt_isNormal1, "field 'txtNormal1'");
    target.txtNormal1 = finder.castView(view, R.id.txt_isNormal1, "field 'txtNormal1'");
    view = finder.findRequiredView(source, R.id.txt_isNormal2, "field 'txtNormal2'");
    target.txtNormal2 = finder.castView(view, R.id.txt_isNormal2, "field 'txtNormal2'");
    view = finder.findRequiredView(source, R.id.txt_isNormal3, "field 'txtNormal3'");
    target.txtNormal3 = finder.castView(view, R.id.txt_isNormal3, "field 'txtNormal3'");
    view = finder.findRequiredView(source, R.id.txt_isNormal4, "field 'txtNormal4'");
    target.txtNormal4 = finder.castView(view, R.id.txt_isNormal4, "field 'txtNormal4'");
    view = finder.findRequiredView(source, R.id.tv_planCount, "field 'tvPlanCount'");
    target.tvPlanCount = finder.castView(view, R.id.tv_planCount, "field 'tvPlanCount'");
    view = finder.findRequiredView(source, R.id.tv_PigTransferCount, "field 'tvPigTransferCount'");
    target.tvPigTransferCount = finder.castView(view, R.id.tv_PigTransferCount, "field 'tvPigTransferCount'");
    view = finder.findRequiredView(source, R.id.tv_meeting_Count, "field 'tv_meeting_Count'");
    target.tv_meeting_Count = finder.castView(view, R.id.tv_meeting_Count, "field 'tv_meeting_Count'");
    // This view is both a field and a click target, so its description names both. The found view
    // is cast into llListPlan first, and then the same instance gets the listener.
    view = finder.findRequiredView(source, R.id.ll_ListPlan, "field 'llListPlan' and method 'onSkipPlan'");
    target.llListPlan = finder.castView(view, R.id.ll_ListPlan, "field 'llListPlan'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after a handled
    // click, so a fast double tap calls onSkipPlan once. The clicked view is forwarded to the
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSkipPlan(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_meeting_count, "field 'll_meeting_count' and method 'startPendingActivity'");
    target.ll_meeting_count = finder.castView(view, R.id.ll_meeting_count, "field 'll_meeting_count'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // startPendingActivity takes no argument, so the clicked view is not passed on.
        target.startPendingActivity();
      }
    });
    // Only a listener is attached here, and no field keeps this view. Because of that, unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ll_ListPigTransfer, "method 'onSkipPigTransfer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSkipPigTransfer();
      }
    });
    // As with the pig transfer container, this view is click-only. skipFarmerList receives the
    // clicked view.
    view = finder.findRequiredView(source, R.id.ll_farmerlist, "method 'skipFarmerList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.skipFarmerList(clicked);
      }
    });
  }

  /**
   * Sets every field that bind assigned back to null, in the same order. The click listeners set
   * in bind are not removed, because they belong to the views rather than the fragment. Any access
   * to these fields after unbind sees null.
   */
  @Override
  public void unbind(T target) {
    target.ll_index = null;
    target.smartRefreshLayout = null;
    target.tv_index_farmer = null;
    target.tv_scale1 = null;
    target.tv_scale = null;
    target.tv_sell = null;
    target.table_sell = null;
    target.index_list = null;
    target.tv_actual = null;
    target.tv_mywork_7plan = null;
    target.tv_mywork_30plan = null;
    target.tv_mywork_7work = null;
    target.tv_mywork_30work = null;
    target.ll_control_web_tower = null;
    target.dash_01 = null;
    target.dash_02 = null;
    target.dash_03 = null;
    target.dash_04 = null;
    target.txtNormal1 = null;
    target.txtNormal2 = null;
    target.txtNormal3 = null;
    target.txtNormal4 = null;
    target.tvPlanCount = null;
    target.tvPigTransferCount = null;
    target.tv_meeting_Count = null;
    target.llListPlan = null;
    target.ll_meeting_count = null;
  }
}

/*
 * Wires a WarnnigFragment to its layout through ButterKnife. bind looks up each view by resource
 * id in source, casts it to the type of the matching fragment field and stores it there. It also
 * attaches debounced click listeners that forward to tofarmer, tofarmer2 or orderClick. unbind
 * later clears each of the 33 fields that bind set. The fields are assigned directly from this
 * class, so they must not be private, and bind must run before the fragment reads any of them.
 */
package com.brireno.pig.manage.biz.main.warnning;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;

/**
 * The bound on T lets this binder also serve subclasses of WarnnigFragment while reaching the
 * fragment's fields by plain assignment.
 */
public class WarnnigFragment$$ViewBinder<T extends com.brireno.pig.manage.biz.main.warnning.WarnnigFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the Finder searches. findRequiredView throws an exception naming the
   * description string when an id is absent, so a layout missing any of these ids makes bind fail
   * at the first one it cannot find.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds one view and stores it before
    // the next lookup starts.
    View view;
    view = finder.findRequiredView(source, R.id.tv_warninguser, "field 'tvWarninguser'");
    // castView casts to the declared field type, so changing a widget's type in the layout without
    // changing its field makes bind throw here.
    target.tvWarninguser = finder.castView(view, R.id.tv_warninguser, "field 'tvWarninguser'");
    view = finder.findRequiredView(source, R.id.tv_history, "field 'tvHistory'");
    target.tvHistory = finder.castView(view, R.id.tv_history, "field 'tvHistory'");
    view = finder.findRequiredView(source, R.id.tv_tipsmore, "field 'tvTipsmore'");
    target.tvTipsmore = finder.castView(view, R.id.tv_tipsmore, "field 'tvTipsmore'");
    view = finder.findRequiredView(source, R.id.tv_deathmore, "field 'tvDeathmore'");
    target.tvDeathmore = finder.castView(view, R.id.tv_deathmore, "field 'tvDeathmore'");
    view = finder.findRequiredView(source, R.id.tv_infomore, "field 'tvInfomore'");
    target.tvInfomore = finder.castView(view, R.id.tv_infomore, "field 'tvInfomore'");
    view = finder.findRequiredView(source, R.id.img_farmer, "field 'img_farmer'");
    target.img_farmer = finder.castView(view, R.id.img_farmer, "field 'img_farmer'");
    view = finder.findRequiredView(source, R.id.img_death, "field 'img_death'");
    target.img_death = finder.castView(view, R.id.img_death, "field 'img_death'");
    view = finder.findRequiredView(source, R.id.img_dhh, "field 'img_dhh'");
    target.img_dhh = finder.castView(view, R.id.img_dhh, "field 'img_dhh'");
    view = finder.findRequiredView(source, R.id.img_warnnings, "field 'img_warnnings'");
    target.img_warnnings = finder.castView(view, R.id.img_warnnings, "field 'img_warnnings'");
    view = finder.findRequiredView(source, R.id.ll_partWarnnings, "field 'll_partWarnnings'");
    target.ll_partWarnnings = finder.castView(view, R.id.ll_partWarnnings, "field 'll_partWarnnings'");
    view = finder.findRequiredView(source, R.id.ll_partDHH, "field 'll_partDHH'");
    target.ll_partDHH = finder.castView(view, R.id.ll_partDHH, "field 'll_partDHH'");
    view = finder.findRequiredView(source, R.id.ll_partinfo, "field 'll_partinfo'");
    target.ll_partinfo = finder.castView(view, R.id.ll_partinfo, "field 'll_partinfo'");
    view = finder.findRequiredView(source, R.id.ll_deathData, "field 'll_deathData'");
    target.ll_deathData = finder.castView(view, R.id.ll_deathData, "field 'll_deathData'");
    view = finder.findRequiredView(source, R.id.ll_jmzlcData, "field 'll_jmzlcData'");
    target.ll_jmzlcData = finder.castView(view, R.id.ll_jmzlcData, "field 'll_jmzlcData'");
    view = finder.findRequiredView(source, R.id.ll_dhhData, "field 'll_dhhData'");
    target.ll_dhhData = finder.castView(view, R.id.ll_dhhData, "field 'll_dhhData'");
    view = finder.findRequiredView(source, R.id.ll_hehu, "field 'll_hehu'");
    target.ll_hehu = finder.castView(view, R.id.ll_hehu, "field 'll_hehu'");
    view = finder.findRequiredView(source, R.id.ll_dhh, "field 'll_dhh'");
    target.ll_dhh = finder.castView(view, R.id.ll_dhh, "field 'll_dhh'");
    view = finder.findRequiredView(source, R.id.ll_warningData, "field 'll_warningData'");
    target.ll_warningData = finder.castView(view, R.id.ll_warningData, "field 'll_warningData'");
    view = finder.findRequiredView(source, R.id.listView_warning, "field 'listView_warning'");
    target.listView_warning = finder.castView(view, R.id.listView_warning, "field 'listView_warning'");
    // The field name listViewWait differs from its id listView_info. The description string names
    // the field, so any error message will mention listViewWait.
    view = finder.findRequiredView(source, R.id.listView_info, "field 'listViewWait'");
    target.listViewWait = finder.castView(view, R.id.listView_info, "field 'listViewWait'");
    view = finder.findRequiredView(source, R.id.listView_highdeath, "field 'listView_highdeath'");
    target.listView_highdeath = finder.castView(view, R.id.listView_highdeath, "field 'listView_highdeath'");
    view = finder.findRequiredView(source, R.id.txt_num1, "field 'txt_num1' and method 'tofarmer'");
    target.txt_num1 = finder.castView(view, R.id.txt_num1, "field 'txt_num1'");
    // ButterKnife's debouncing listener ignores further clicks on debounced views until a reset
    // posted after the first click runs. A fast double tap therefore calls tofarmer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured when bind runs, so clicks keep reaching this fragment instance for as
        // long as the view holds the listener.
        target.tofarmer();
      }
    });
    // txt_num2 has its own handler, tofarmer2, rather than sharing tofarmer with txt_num1.
    view = finder.findRequiredView(source, R.id.txt_num2, "field 'txt_num2' and method 'tofarmer2'");
    target.txt_num2 = finder.castView(view, R.id.txt_num2, "field 'txt_num2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tofarmer2();
      }
    });
    view = finder.findRequiredView(source, R.id.show_more_btn, "field 'show_more_btn'");
    target.show_more_btn = finder.castView(view, R.id.show_more_btn, "field 'show_more_btn'");
    view = finder.findRequiredView(source, R.id.cl_order, "field 'cl_order'");
    target.cl_order = finder.castView(view, R.id.cl_order, "field 'cl_order'");
    view = finder.findRequiredView(source, R.id.tv_work_order_num, "field 'tv_work_order_num'");
    target.tv_work_order_num = finder.castView(view, R.id.tv_work_order_num, "field 'tv_work_order_num'");
    view = finder.findRequiredView(source, R.id.tv_order_await_num, "field 'tv_order_await_num'");
    target.tv_order_await_num = finder.castView(view, R.id.tv_order_await_num, "field 'tv_order_await_num'");
    view = finder.findRequiredView(source, R.id.tv_order_complete_num, "field 'tv_order_complete_num'");
    target.tv_order_complete_num = finder.castView(view, R.id.tv_order_complete_num, "field 'tv_order_complete_num'");
    // Four views route to orderClick: this one, plus tv_order_complete, tv_order_await and
    // ll_order_total further down. The clicked view p0 is passed on so orderClick can tell them
    // apart, for example by its id.
    view = finder.findRequiredView(source, R.id.ll_partWqrOrders, "field 'll_partWqrOrders' and method 'orderClick'");
    target.ll_partWqrOrders = finder.castView(view, R.id.ll_partWqrOrders, "field 'll_partWqrOrders'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_wqrOrders, "field 'll_wqrOrders'");
    target.ll_wqrOrders = finder.castView(view, R.id.ll_wqrOrders, "field 'll_wqrOrders'");
    view = finder.findRequiredView(source, R.id.img_wqrOrders, "field 'img_wqrOrders'");
    target.img_wqrOrders = finder.castView(view, R.id.img_wqrOrders, "field 'img_wqrOrders'");
    view = finder.findRequiredView(source, R.id.listView_wqrOrders, "field 'listView_wqrOrders'");
    target.listView_wqrOrders = finder.castView(view, R.id.listView_wqrOrders, "field 'listView_wqrOrders'");
    view = finder.findRequiredView(source, R.id.tv_wqrOrdersNum, "field 'tv_wqrOrdersNum'");
    target.tv_wqrOrdersNum = finder.castView(view, R.id.tv_wqrOrdersNum, "field 'tv_wqrOrdersNum'");
    // The last three lookups attach only a listener and set no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.tv_order_complete, "method 'orderClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_await, "method 'orderClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_order_total, "method 'orderClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderClick(p0);
      }
    });
  }

  /**
   * Nulls each field assigned in bind so the fragment stops referring to the old views. The click
   * listeners set in bind stay on those views. Any field read after this returns null until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.tvWarninguser = null;
    target.tvHistory = null;
    target.tvTipsmore = null;
    target.tvDeathmore = null;
    target.tvInfomore = null;
    target.img_farmer = null;
    target.img_death = null;
    target.img_dhh = null;
    target.img_warnnings = null;
    target.ll_partWarnnings = null;
    target.ll_partDHH = null;
    target.ll_partinfo = null;
    target.ll_deathData = null;
    target.ll_jmzlcData = null;
    target.ll_dhhData = null;
    target.ll_hehu = null;
    target.ll_dhh = null;
    target.ll_warningData = null;
    target.listView_warning = null;
    target.listViewWait = null;
    target.listView_highdeath = null;
    target.txt_num1 = null;
    target.txt_num2 = null;
    target.show_more_btn = null;
    target.cl_order = null;
    target.tv_work_order_num = null;
    target.tv_order_await_num = null;
    target.tv_order_complete_num = null;
    target.ll_partWqrOrders = null;
    target.ll_wqrOrders = null;
    target.img_wqrOrders = null;
    target.listView_wqrOrders = null;
    target.tv_wqrOrdersNum = null;
  }
}

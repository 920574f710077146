/*
 * Wires the piglet-intake screen's views to the activity's fields and routes its two action
 * buttons to one shared click handler, then clears those fields on teardown. bind runs the parent
 * binder first, then looks up each view by resource id in the given source and casts it to the
 * field's declared type. unbind mirrors this: the parent unbind runs first, then every field
 * assigned in bind is set back to null. The activity can only use these fields between bind and
 * unbind.
 */
package com.brireno.pig.manage.biz.parter.data.intopig.SmartPigInto;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class SmartPigIntoActivity$$ViewBinder<T extends SmartPigIntoActivity> extends AppBaseActivity$$ViewBinder<T> {
  /**
   * Every lookup here is required: if the inflated layout lacks one of these ids, findRequiredView
   * fails with the quoted description. Renaming an id in the layout therefore means updating it
   * here as well.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the base activity's own bindings are in place before this
    // screen's fields are assigned.
    super.bind(finder, target, source);

    // A single local view is reused for each lookup. It only has to live until the cast and, for
    // the two buttons, until the listener is registered.
    View view;
    // The layout id is mToolbar while the field is toolbarIntopigDetail. The quoted description
    // names the field, so a lookup failure points at the activity member.
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'toolbarIntopigDetail'");
    target.toolbarIntopigDetail = finder.castView(view, R.id.mToolbar, "field 'toolbarIntopigDetail'");
    view = finder.findRequiredView(source, R.id.exListView, "field 'exListView'");
    target.exListView = finder.castView(view, R.id.exListView, "field 'exListView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.fragment_layout, "field 'fragmentLayout'");
    target.fragmentLayout = finder.castView(view, R.id.fragment_layout, "field 'fragmentLayout'");
    view = finder.findRequiredView(source, R.id.tv_farmName, "field 'tvFarmName'");
    target.tvFarmName = finder.castView(view, R.id.tv_farmName, "field 'tvFarmName'");
    view = finder.findRequiredView(source, R.id.tv_ageDays, "field 'tvAgeDays'");
    target.tvAgeDays = finder.castView(view, R.id.tv_ageDays, "field 'tvAgeDays'");
    view = finder.findRequiredView(source, R.id.tv_Alevel, "field 'tvAlevel'");
    target.tvAlevel = finder.castView(view, R.id.tv_Alevel, "field 'tvAlevel'");
    view = finder.findRequiredView(source, R.id.tv_AlevelInfo, "field 'tvAlevelInfo'");
    target.tvAlevelInfo = finder.castView(view, R.id.tv_AlevelInfo, "field 'tvAlevelInfo'");
    view = finder.findRequiredView(source, R.id.tv_Blevel, "field 'tvBlevel'");
    target.tvBlevel = finder.castView(view, R.id.tv_Blevel, "field 'tvBlevel'");
    view = finder.findRequiredView(source, R.id.tv_BlevelInfo, "field 'tvBlevelInfo'");
    target.tvBlevelInfo = finder.castView(view, R.id.tv_BlevelInfo, "field 'tvBlevelInfo'");
    view = finder.findRequiredView(source, R.id.tv_stockingDate, "field 'tvStockingDate'");
    target.tvStockingDate = finder.castView(view, R.id.tv_stockingDate, "field 'tvStockingDate'");
    view = finder.findRequiredView(source, R.id.tv_pigletTypeName, "field 'tvPigletTypeName'");
    target.tvPigletTypeName = finder.castView(view, R.id.tv_pigletTypeName, "field 'tvPigletTypeName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    // The return and commit buttons both forward to the same onViewClicked, so that method has to
    // tell them apart by the clicked view. The debouncing listener drops a repeat click that
    // arrives before the previous one has been handled.
    view = finder.findRequiredView(source, R.id.btn_return, "field 'btnReturn' and method 'onViewClicked'");
    target.btnReturn = finder.castView(view, R.id.btn_return, "field 'btnReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three radio buttons and their group are bound as plain fields. No listener is attached
    // here, so the activity reads or listens to the selection itself.
    view = finder.findRequiredView(source, R.id.radio_1, "field 'radio1'");
    target.radio1 = finder.castView(view, R.id.radio_1, "field 'radio1'");
    view = finder.findRequiredView(source, R.id.radio_2, "field 'radio2'");
    target.radio2 = finder.castView(view, R.id.radio_2, "field 'radio2'");
    view = finder.findRequiredView(source, R.id.radio_3, "field 'radio3'");
    target.radio3 = finder.castView(view, R.id.radio_3, "field 'radio3'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
  }

  /**
   * The parent unbind runs first, then each field bound above is set to null, so the activity
   * holds no view references after teardown.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbarIntopigDetail = null;
    target.exListView = null;
    target.listView = null;
    target.fragmentLayout = null;
    target.tvFarmName = null;
    target.tvAgeDays = null;
    target.tvAlevel = null;
    target.tvAlevelInfo = null;
    target.tvBlevel = null;
    target.tvBlevelInfo = null;
    target.tvStockingDate = null;
    target.tvPigletTypeName = null;
    target.tvSex = null;
    target.btnReturn = null;
    target.btnCommit = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radioGroup = null;
    target.llEmpty = null;
  }
}

/*
 * Wires the orders screen's layout to the activity's fields. Each field is looked up by resource
 * id and cast to its declared type. The three tab labels also get click listeners that forward to
 * the activity's onClick. unbind clears the same fields so the activity stops holding the views.
 */
package com.brireno.pig.manage.biz.main.warnning.wqrOrders;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class WqrOrdersActivity$$ViewBinder<T extends com.brireno.pig.manage.biz.main.warnning.wqrOrders.WqrOrdersActivity>  extends AppBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Binds the base activity's fields before this class adds its own.
    super.bind(finder, target, source);
    View view;
    // findRequiredView throws when the layout lacks the id, so every view listed here must exist
    // in the inflated layout.
    target.toolbar_wqrOrders = finder.castView(finder.findRequiredView(source, R.id.toolbar_wqrOrders, "field 'toolbar_wqrOrders'"), R.id.toolbar_wqrOrders, "field 'toolbar_wqrOrders'");
    target.spinner = finder.castView(finder.findRequiredView(source, R.id.sp_common_spinner, "field 'spinner'"), R.id.sp_common_spinner, "field 'spinner'");
    // The found view is kept in view because it is both cast into the field and given a click
    // listener; the same variable is reused for each tab label.
    view = finder.findRequiredView(source, R.id.tv_wqr, "field 'tv_wqr' and method 'onClick'");
    target.tv_wqr = finder.castView(view, R.id.tv_wqr, "field 'tv_wqr'");
    // The debounced listener drops a tap that follows too quickly after one just delivered;
    // onClick tells the three labels apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.v_line_wqr = finder.findRequiredView(source, R.id.v_line_wqr, "field 'v_line_wqr'");
    // Same pattern as tv_wqr: bind the label, then route its taps to onClick.
    view = finder.findRequiredView(source, R.id.tv_dqx, "field 'tv_dqx' and method 'onClick'");
    target.tv_dqx = finder.castView(view, R.id.tv_dqx, "field 'tv_dqx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.v_line_dqx = finder.findRequiredView(source, R.id.v_line_dqx, "field 'v_line_dqx'");
    // Third tab label, bound and routed to onClick like the other two.
    view = finder.findRequiredView(source, R.id.tv_fsyc, "field 'tv_fsyc' and method 'onClick'");
    target.tv_fsyc = finder.castView(view, R.id.tv_fsyc, "field 'tv_fsyc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.v_line_fsyc = finder.findRequiredView(source, R.id.v_line_fsyc, "field 'v_line_fsyc'");
    target.tv_wqr_num = finder.castView(finder.findRequiredView(source, R.id.tv_wqr_num, "field 'tv_wqr_num'"), R.id.tv_wqr_num, "field 'tv_wqr_num'");
    target.tv_dqx_num = finder.castView(finder.findRequiredView(source, R.id.tv_dqx_num, "field 'tv_dqx_num'"), R.id.tv_dqx_num, "field 'tv_dqx_num'");
    target.tv_fsyc_num = finder.castView(finder.findRequiredView(source, R.id.tv_fsyc_num, "field 'tv_fsyc_num'"), R.id.tv_fsyc_num, "field 'tv_fsyc_num'");
    target.mTabs = finder.castView(finder.findRequiredView(source, R.id.tabs, "field 'mTabs'"), R.id.tabs, "field 'mTabs'");
    target.mPager = finder.castView(finder.findRequiredView(source, R.id.pager, "field 'mPager'"), R.id.pager, "field 'mPager'");
  }

  @Override
  public void unbind(T target) {
    // Lets the base class release its own fields, then nulls every field bound above so the views
    // can be collected.
    super.unbind(target);
    target.toolbar_wqrOrders = null;
    target.spinner = null;
    target.tv_wqr = null;
    target.v_line_wqr = null;
    target.tv_dqx = null;
    target.v_line_dqx = null;
    target.tv_fsyc = null;
    target.v_line_fsyc = null;
    target.tv_wqr_num = null;
    target.tv_dqx_num = null;
    target.tv_fsyc_num = null;
    target.mTabs = null;
    target.mPager = null;
  }
}

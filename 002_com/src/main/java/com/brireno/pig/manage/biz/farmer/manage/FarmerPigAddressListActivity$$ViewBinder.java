/*
 * Binds FarmerPigAddressListActivity's views: it finds the title, list and refresh views by id and
 * assigns them to the activity's fields. It sends clicks on the back and add buttons to viewClick,
 * through ButterKnife's debouncing listener, which drops rapid repeat clicks. findRequiredView
 * fails if an id is missing from the layout. unbind clears the three view fields after the base
 * class unbinds.
 */
package com.brireno.pig.manage.biz.farmer.manage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FarmerPigAddressListActivity$$ViewBinder<T extends FarmerPigAddressListActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_left_title, "field 'tvLeftTitle'");
    target.tvLeftTitle = finder.castView(view, R.id.tv_left_title, "field 'tvLeftTitle'");
    view = finder.findRequiredView(source, R.id.rv_address_list, "field 'rv_address_list'");
    target.rv_address_list = finder.castView(view, R.id.rv_address_list, "field 'rv_address_list'");
    view = finder.findRequiredView(source, R.id.smart_refresh, "field 'smart_refresh'");
    target.smart_refresh = finder.castView(view, R.id.smart_refresh, "field 'smart_refresh'");
    // Both buttons share viewClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_add, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    // Only the field references are cleared; the click listeners stay on the views.
    target.tvLeftTitle = null;
    target.rv_address_list = null;
    target.smart_refresh = null;
  }
}

/*
 * Binds SaleOut2InfoActivity's toolbar, pull-to-refresh list and search field from the inflated
 * layout, wires the search button to OnFarmerSearch, and clears the three fields again on unbind.
 * The parent binder runs first in both directions, so the base activity's own bindings are handled
 * before these.
 */
package com.brireno.pig.manage.activity.saleout2info;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class SaleOut2InfoActivity$$ViewBinder<T extends SaleOut2InfoActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.myToolbar, "field 'myToolbar'");
    target.myToolbar = finder.castView(view, R.id.myToolbar, "field 'myToolbar'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.et_farmer_search, "field 'etFarmerSearch'");
    target.etFarmerSearch = finder.castView(view, R.id.et_farmer_search, "field 'etFarmerSearch'");
    // The button is looked up only to attach its listener and is not kept as a field; the
    // debouncing listener drops rapid repeated clicks.
    view = finder.findRequiredView(source, R.id.btn_farmer_search, "method 'OnFarmerSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.OnFarmerSearch(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are nulled; the click listener stays on the button view.
    target.myToolbar = null;
    target.listView = null;
    target.etFarmerSearch = null;
  }
}

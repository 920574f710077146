/*
 * Wires MyFarmerActivity's three view fields to views in its layout by ID after the base class
 * binds its own, and clears them again on unbind.
 */
package com.brireno.pig.manage.biz.myfarmer;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.SearchView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class MyFarmerActivity$$ViewBinder<T extends MyFarmerActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the ID is absent from the layout, and the quoted field name
    // appears in that error.
    view = finder.findRequiredView(source, R.id.list_searchresult, "field 'list'");
    target.list = finder.castView(view, R.id.list_searchresult, "field 'list'");
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.exlv_infeed, "field 'exlvInfeed'");
    target.exlvInfeed = finder.castView(view, R.id.exlv_infeed, "field 'exlvInfeed'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The fields are null after unbind, so activity code that touches them afterwards would fail.
    target.list = null;
    target.search = null;
    target.exlvInfeed = null;
  }
}

/*
 * Binds the activity's toolbar and list view fields to views found by id, and clears them again on
 * unbind.
 */
package com.brireno.pig.manage.biz.intentionFarmer.history;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class IntentionFarmerHistoryActivity$$ViewBinder<T extends IntentionFarmerHistoryActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the layout lacks this id, and the quoted string names the field in
    // that failure.
    view = finder.findRequiredView(source, R.id.myToolbar, "field 'myToolbar'");
    target.myToolbar = finder.castView(view, R.id.myToolbar, "field 'myToolbar'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields drops the references to the views so that they are not touched after
    // unbinding.
    target.myToolbar = null;
    target.listview = null;
  }
}

/*
 * Looks up the toolbar, search box and contact list view of ChoiceFarmActivity by resource id and
 * casts them into the activity's package-private fields, after the base activity binder has bound
 * its own fields. Unbind clears the same three references, also after the base class has run.
 */
package com.brireno.pig.manage.biz.theBalance.farms;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;
import com.brireno.pig.manage.biz.theBalance.farms.choiceFarm.widget.ContactListViewImpl;

public class ChoiceFarmActivity$$ViewBinder<T extends com.brireno.pig.manage.biz.theBalance.farms.ChoiceFarmActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base fields are bound first. Each lookup here is required, so a layout without one of these
    // ids fails, and the quoted field name appears in the message.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.mToolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.mToolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.et_farmer_search_name, "field 'searchBox'");
    target.searchBox = (EditText) finder.castView(view, R.id.et_farmer_search_name, "field 'searchBox'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = (ContactListViewImpl) finder.castView(view, R.id.listview, "field 'listView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.toolbar = null;
    target.searchBox = null;
    target.listView = null;
  }
}

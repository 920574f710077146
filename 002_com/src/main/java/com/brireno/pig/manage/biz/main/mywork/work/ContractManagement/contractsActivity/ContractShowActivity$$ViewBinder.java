/*
 * Connects ContractShowActivity's toolbar and search box fields to their layout views when bound.
 * It also routes clicks on R.id.btn_farmer_search to OnFarmerSearch, and clears both fields on
 * unbind.
 */
package com.brireno.pig.manage.biz.main.mywork.work.ContractManagement.contractsActivity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class ContractShowActivity$$ViewBinder<T extends com.brireno.pig.manage.biz.main.mywork.work.ContractManagement.contractsActivity.ContractShowActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.myToolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.myToolbar, "field 'toolbar'");
    // Like the toolbar, this lookup fails with an error naming the field if the id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.et_farmer_search, "field 'edit_farmer_scale'");
    target.edit_farmer_scale = finder.castView(view, R.id.et_farmer_search, "field 'edit_farmer_scale'");
    view = finder.findRequiredView(source, R.id.btn_farmer_search, "method 'OnFarmerSearch'");
    // DebouncingOnClickListener ignores a second click that arrives before the first one has been
    // handled, so a double tap does not run OnFarmerSearch twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Calls OnFarmerSearch with the view that was clicked.
          target.OnFarmerSearch(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    
    // Only the two fields are cleared; the click listener stays attached to its view.
    target.toolbar = null;
    target.edit_farmer_scale = null;
  }
}

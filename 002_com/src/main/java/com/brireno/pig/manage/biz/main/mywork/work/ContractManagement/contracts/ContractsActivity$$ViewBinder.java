/*
 * Connects ContractsActivity's toolbar field to the R.id.myToolbar view when the activity is
 * bound, and clears the field again on unbind.
 */
package com.brireno.pig.manage.biz.main.mywork.work.ContractManagement.contracts;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class ContractsActivity$$ViewBinder<T extends com.brireno.pig.manage.biz.main.mywork.work.ContractManagement.contracts.ContractsActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the field if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.myToolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.myToolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    
    // Runs after the superclass unbind, so the base fields are released first.
    target.toolbar = null;
  }
}

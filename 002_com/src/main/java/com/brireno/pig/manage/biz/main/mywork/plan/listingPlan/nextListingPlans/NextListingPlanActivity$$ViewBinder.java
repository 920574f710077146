/*
 * Generated ButterKnife binder that fills the activity's toolbar field from R.id.myToolbar after
 * the base class binds its own views, and clears it again on unbind.
 */
package com.brireno.pig.manage.biz.main.mywork.plan.listingPlan.nextListingPlans;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class NextListingPlanActivity$$ViewBinder<T extends NextListingPlanActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the layout lacks this view.
    view = finder.findRequiredView(source, R.id.myToolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.myToolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.toolbar = null;
  }
}

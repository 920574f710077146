/*
 * Binds the activity's view fields to their layout views and clears them again. bind first lets
 * the parent binder handle the base activity's views, then looks up each id and casts the result
 * to the field's type. unbind mirrors this: it calls the parent first, then nulls every field so
 * the activity no longer references the views.
 */
package com.brireno.pig.manage.biz.main.mywork.work;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

@SuppressWarnings("unchecked")
public class MyWorkWorkActivity$$ViewBinder<T extends MyWorkWorkActivity> extends AppBaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder,final T target,Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from
    // source, so every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.tv_farmer, "field 'tv_farmer'");
    target.tv_farmer = finder.castView(view, R.id.tv_farmer, "field 'tv_farmer'");
    view = finder.findRequiredView(source, R.id.tv_immune, "field 'tv_immune'");
    target.tv_immune = finder.castView(view, R.id.tv_immune, "field 'tv_immune'");
    view = finder.findRequiredView(source, R.id.tv_intopig, "field 'tv_intopig'");
    target.tv_intopig = finder.castView(view, R.id.tv_intopig, "field 'tv_intopig'");
    view = finder.findRequiredView(source, R.id.tv_outpig, "field 'tv_outpig'");
    target.tv_outpig = finder.castView(view, R.id.tv_outpig, "field 'tv_outpig'");
    view = finder.findRequiredView(source, R.id.tv_fodder, "field 'tv_fodder'");
    target.tv_fodder = finder.castView(view, R.id.tv_fodder, "field 'tv_fodder'");
    view = finder.findRequiredView(source, R.id.tv_death, "field 'tv_death'");
    target.tv_death = finder.castView(view, R.id.tv_death, "field 'tv_death'");
    view = finder.findRequiredView(source, R.id.tv_pact, "field 'tv_pact'");
    target.tv_pact = finder.castView(view, R.id.tv_pact, "field 'tv_pact'");
    // The toolbar field is bound to the id toolbar_mywork_work, which differs from the field name.
    view = finder.findRequiredView(source, R.id.toolbar_mywork_work, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar_mywork_work, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.ll_contractManagement, "field 'll_contractManagement'");
    target.ll_contractManagement = finder.castView(view, R.id.ll_contractManagement, "field 'll_contractManagement'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.tv_farmer = null;
    target.tv_immune = null;
    target.tv_intopig = null;
    target.tv_outpig = null;
    target.tv_fodder = null;
    target.tv_death = null;
    target.tv_pact = null;
    target.toolbar = null;
    target.ll_contractManagement = null;
  }
}

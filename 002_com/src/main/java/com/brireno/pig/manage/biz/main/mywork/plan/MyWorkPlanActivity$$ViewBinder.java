/*
 * Binds eight views of MyWorkPlanActivity from its layout and clears them on unbind. The base
 * binder handles inherited fields first, in both directions. The activity's toolbar setup and
 * click wiring use these fields directly, so binding must finish before that code runs.
 */
package com.brireno.pig.manage.biz.main.mywork.plan;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class MyWorkPlanActivity$$ViewBinder<T extends com.brireno.pig.manage.biz.main.mywork.plan.MyWorkPlanActivity> extends AppBaseActivity$$ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so fields inherited from AppBaseActivity are assigned before
    // this class's fields.
    super.bind(finder, target, source);

    View view;
    // Each lookup is required: a layout missing any of these ids makes binding fail, and the field
    // name in the message shows which view is missing.
    view = finder.findRequiredView(source, R.id.tv_plan_fodder, "field 'tv_plan_fodder'");
    target.tv_plan_fodder = finder.castView(view, R.id.tv_plan_fodder, "field 'tv_plan_fodder'");
    view = finder.findRequiredView(source, R.id.tv_plan_pig, "field 'tv_plan_pig'");
    target.tv_plan_pig = finder.castView(view, R.id.tv_plan_pig, "field 'tv_plan_pig'");
    view = finder.findRequiredView(source, R.id.tv_pig_purchase, "field 'tv_pig_purchase'");
    target.tv_pig_purchase = finder.castView(view, R.id.tv_pig_purchase, "field 'tv_pig_purchase'");
    // The toolbar comes from the same myToolbar id that the transfer-review screen binds.
    view = finder.findRequiredView(source, R.id.myToolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.myToolbar, "field 'toolbar'");
    // The row and icon ids bound here are the same ids that onClick switches on, so the two must
    // stay in step.
    view = finder.findRequiredView(source, R.id.ll_myPlan, "field 'll_myPlan'");
    target.ll_myPlan = finder.castView(view, R.id.ll_myPlan, "field 'll_myPlan'");
    view = finder.findRequiredView(source, R.id.img_myPlan, "field 'img_myPlan'");
    target.img_myPlan = finder.castView(view, R.id.img_myPlan, "field 'img_myPlan'");
    view = finder.findRequiredView(source, R.id.ll_pigPurchasePlan, "field 'll_pigPurchasePlan'");
    target.ll_pigPurchasePlan = finder.castView(view, R.id.ll_pigPurchasePlan, "field 'll_pigPurchasePlan'");
    view = finder.findRequiredView(source, R.id.img_pigPurchasePlan, "field 'img_pigPurchasePlan'");
    target.img_pigPurchasePlan = finder.castView(view, R.id.img_pigPurchasePlan, "field 'img_pigPurchasePlan'");
  }

  @Override public void unbind(T target) {
    // Base fields are cleared first, then each field bound above is set to null so the views can
    // be released.
    super.unbind(target);

    target.tv_plan_fodder = null;
    target.tv_plan_pig = null;
    target.tv_pig_purchase = null;
    target.toolbar = null;
    target.ll_myPlan = null;
    target.img_myPlan = null;
    target.ll_pigPurchasePlan = null;
    target.img_pigPurchasePlan = null;
  }
}

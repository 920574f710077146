/*
 * Fills MyWorkListPlanActivity's toolbar field from the myToolbar view when ButterKnife.bind is
 * called, and clears it again on unbind.
 */
package com.brireno.pig.manage.biz.main.mywork.listPlan.listPlanActivity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;

public class MyWorkListPlanActivity$$ViewBinder<T extends MyWorkListPlanActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws if the layout lacks myToolbar, so initToolbar can rely on a
        // non-null toolbar.
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.myToolbar, "field 'toolbar'"), R.id.myToolbar, "field 'toolbar'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
    }
}

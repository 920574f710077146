/*
 * Binds the contract screen's toolbar and list view from its layout onto the activity's fields. It
 * clears them again on unbind, after the base binder has handled its own fields.
 */
package com.brireno.pig.manage.biz.main.mywork.plan.pigPurchasePlans.SecondePage.PactListInfo;

import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class PactListInfoActivity$$ViewBinder<T extends com.brireno.pig.manage.biz.main.mywork.plan.pigPurchasePlans.SecondePage.PactListInfo.PactListInfoActivity> extends AppBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Base fields are bound first; these two lookups then fail at bind time if the layout
        // lacks either view.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.mToolbar, "field 'toolbarPactDetail'");
        target.toolbarPactDetail = finder.castView(view, R.id.mToolbar, "field 'toolbarPactDetail'");
        view = finder.findRequiredView(source, R.id.rv_pact_detail, "field 'rvPactDetail'");
        target.rvPactDetail = finder.castView(view, R.id.rv_pact_detail, "field 'rvPactDetail'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Dropping both references lets the views be released once the activity unbinds.
        target.toolbarPactDetail = null;
        target.rvPactDetail = null;
    }
}

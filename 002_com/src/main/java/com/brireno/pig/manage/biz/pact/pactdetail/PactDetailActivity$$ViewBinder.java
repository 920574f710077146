/*
 * Binds the contract detail screen's views. After the base binder runs, it looks up the toolbar
 * under mToolbar and the list under rv_pact_detail as required views and casts them into the
 * activity's fields. The error text names each field for when a view is missing. Unbind clears
 * both fields after the base unbind, so the activity must not use them after that point.
 */
package com.brireno.pig.manage.biz.pact.pactdetail;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class PactDetailActivity$$ViewBinder<T extends PactDetailActivity> extends AppBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = (View)finder.findRequiredView(source, R.id.mToolbar, "field 'toolbarPactDetail'");
        target.toolbarPactDetail = (Toolbar) finder.castView(view, R.id.mToolbar, "field 'toolbarPactDetail'");
        view = (View)finder.findRequiredView(source, R.id.rv_pact_detail, "field 'rvPactDetail'");
        target.rvPactDetail = (RecyclerView) finder.castView(view, R.id.rv_pact_detail, "field 'rvPactDetail'");

    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.toolbarPactDetail = null;
        target.rvPactDetail = null;

    }
}

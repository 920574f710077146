/*
 * Wires the detail screen's toolbar and search field to the views in its layout, and routes
 * search-button clicks to the screen's search method. The base binder runs first in both
 * directions, so the inherited fields are bound before these fields and cleared before them as
 * well.
 */
package com.brireno.pig.manage.biz.main.mywork.plan.pigPurchasePlans.SecondePage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.brireno.pig.manage.R;
import com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder;

public class PPSecondActivity$$ViewBinder<T extends com.brireno.pig.manage.biz.main.mywork.plan.pigPurchasePlans.SecondePage.PPSecondActivity>
        extends AppBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder must bind its own fields first, because the subclass adds to them and
        // does not replace them.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.myToolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.myToolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.et_farmer_search, "field 'et_farmer_search'");
        target.et_farmer_search = finder.castView(view, R.id.et_farmer_search, "field 'et_farmer_search'");

        // The debouncing listener drops a repeat click that comes straight after the first, so one
        // tap starts at most one search.
        view = finder.findRequiredView(source, R.id.btn_farmer_search, "method 'doSearch'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.doSearch();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clearing the references after unbinding keeps the released views from being reachable
        // through the activity.
        target.toolbar = null;
        target.et_farmer_search = null;
    }
}

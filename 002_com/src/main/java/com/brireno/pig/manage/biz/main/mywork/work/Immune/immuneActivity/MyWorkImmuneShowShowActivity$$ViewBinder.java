/*
 * Wires the immune data activity's views for ButterKnife. bind lets the base binder run first,
 * then finds the toolbar and search field by id and hooks the search button to OnFarmerSearch.
 * unbind clears the two fields after the base unbind.
 */
package com.brireno.pig.manage.biz.main.mywork.work.Immune.immuneActivity;

import android.view.View;

import com.brireno.pig.manage.R;

public class MyWorkImmuneShowShowActivity$$ViewBinder<T extends com.brireno.pig.manage.biz.main.mywork.work.Immune.immuneActivity.MyWorkImmuneShowShowActivity> extends com.brireno.pig.manage.base.AppBaseActivity$$ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.myToolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.myToolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.et_farmer_search, "field 'edit_farmer_scale'");
        target.edit_farmer_scale = finder.castView(view, R.id.et_farmer_search, "field 'edit_farmer_scale'");
        view = finder.findRequiredView(source, R.id.btn_farmer_search, "method 'OnFarmerSearch'");
        // The debouncing listener ignores rapid repeat clicks, so a double tap runs one search
        // rather than two.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                                          android.view.View p0
            ) {
                target.OnFarmerSearch(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        target.toolbar = null;
        target.edit_farmer_scale = null;
    }
}
